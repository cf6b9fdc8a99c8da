/*
 * Binds a layout with one MapView child under a ConstraintLayout root. inflate builds the views,
 * and bind finds R.id.lp under the root and stores it with the root. If R.id.lp is absent, bind
 * throws a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.valrevan.gps.R;

public final class FragmentGoogleMapBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * The binding only holds this MapView and makes no calls on it.
    */
   @NonNull
   public final MapView viewMap;

   private FragmentGoogleMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView viewMap) {
      this.rootView = rootView;
      this.viewMap = viewMap;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.E2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static FragmentGoogleMapBinding bind(@NonNull View rootView) {
      // With a single lookup, an if/else replaces the nested chain used by the larger bindings,
      // and the root is cast to ConstraintLayout only on the found branch.
      int id = R.id.lp;
      MapView viewMap = (MapView)ViewBindings.findChildViewById(rootView, id);
      if (viewMap != null) {
         return new FragmentGoogleMapBinding((ConstraintLayout)rootView, viewMap);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
   }
}
