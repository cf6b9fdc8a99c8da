/*
 * Binds a search result row from R.layout.k4: a ConstraintLayout root holding an arrow image, an
 * icon and a name label. bind finds the three children in order and constructs the holder only
 * when all exist. The inflate overloads create the layout first and then call bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemWifiSearchBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivArrow;
   @NonNull
   public final ImageView ivIcon;
   @NonNull
   public final TextView tvName;

   private ItemWifiSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.ivArrow = ivArrow;
      this.ivIcon = ivIcon;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemWifiSearchBinding bind(@NonNull View view) {
      // The three lookups short-circuit: when ivArrow is missing, ivIcon and tvName are never
      // searched and the error names R.id.A4.
      int id = R.id.A4;
      ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivArrow != null) {
         id = R.id.V5;
         ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(view, id);
         if (ivIcon != null) {
            id = R.id.Ai;
            TextView tvName = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
               return new ItemWifiSearchBinding((ConstraintLayout)view, ivArrow, ivIcon, tvName);
            }
         }
      }

      String message = "Missing required view with ID: ";
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemWifiSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemWifiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true the view is added to parent after inflation, so parent cannot be
      // null in that case.
      View view = inflater.inflate(R.layout.k4, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same ConstraintLayout that bind cast from its argument.
      return this.rootView;
   }
}
