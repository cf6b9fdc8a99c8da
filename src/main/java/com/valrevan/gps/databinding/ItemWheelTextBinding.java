package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * Binds R.layout.i4, whose only view is a TextView root. tvText and getRoot() return the same
 * object.
 */
public final class ItemWheelTextBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;
   @NonNull
   public final TextView tvText;

   private ItemWheelTextBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
      this.rootView = rootView;
      this.tvText = tvText;
   }

   @NonNull
   public static ItemWheelTextBinding bind(@NonNull View view) {
      // No child lookup is done here. Any view that is not a TextView throws ClassCastException on
      // the cast below. A null view instead throws a NullPointerException with the message
      // "rootView".
      if (view != null) {
         // The root view itself is the text view
         TextView textView = (TextView)view;
         return new ItemWheelTextBinding(textView, textView);
      } else {
         String message = "rootView";
         throw new NullPointerException(message);
      }
   }

   @NonNull
   public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.i4, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }
}
