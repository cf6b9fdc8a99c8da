/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding holds that one view twice, as
 * rootView and recyclerView, without any child lookup.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentListViewBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;
   /**
    * Same object as rootView, so this field and getRoot return one instance.
    */
   @NonNull
   public final RecyclerView recyclerView;

   private FragmentListViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false, so the cast in bind requires the layout's root to be a
      // RecyclerView; attachToParent true needs a non-null parent for addView.
      View view = inflater.inflate(R.layout.F2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * There is no child lookup. rootView itself is cast to RecyclerView, which throws
    * ClassCastException for any other view type. A null rootView throws a NullPointerException
    * with the text "rootView" instead of being cast.
    */
   @NonNull
   public static FragmentListViewBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         RecyclerView recyclerView = (RecyclerView)rootView;
         return new FragmentListViewBinding((RecyclerView)rootView, recyclerView);
      }
   }
}
