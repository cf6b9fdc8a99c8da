/*
 * Binds a work mode option row from R.layout.l4, whose RelativeLayout root holds a checkbox, an
 * icon and three text views. bind looks up the five children by ID and, when all are found, passes
 * the root twice: once as the binding root and once as viewPowerMode. The inflate overloads
 * inflate and optionally attach the layout before running bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemWorkModeBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final CheckBox cbMode;
   @NonNull
   public final ImageView ivModeIcon;
   @NonNull
   public final TextView tvModeMessage;
   @NonNull
   public final TextView tvModeTimeHint;
   @NonNull
   public final TextView tvModeTitle;
   /**
    * Not looked up by ID: bind sets it to the same object as rootView, so changes made through it,
    * such as visibility or a click listener, apply to the whole row.
    */
   @NonNull
   public final RelativeLayout viewPowerMode;

   private ItemWorkModeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMode, @NonNull ImageView ivModeIcon, @NonNull TextView tvModeMessage, @NonNull TextView tvModeTimeHint, @NonNull TextView tvModeTitle, @NonNull RelativeLayout viewPowerMode) {
      this.rootView = rootView;
      this.cbMode = cbMode;
      this.ivModeIcon = ivModeIcon;
      this.tvModeMessage = tvModeMessage;
      this.tvModeTimeHint = tvModeTimeHint;
      this.tvModeTitle = tvModeTitle;
      this.viewPowerMode = viewPowerMode;
   }

   @NonNull
   public static ItemWorkModeBinding bind(@NonNull View view) {
      // Each failed lookup leaves id at that view's ID for the message; for example, a missing
      // ivModeIcon reports R.id.n6.
      int id = R.id.n1;
      CheckBox cbMode = (CheckBox)ViewBindings.findChildViewById(view, id);
      if (cbMode != null) {
         id = R.id.n6;
         ImageView ivModeIcon = (ImageView)ViewBindings.findChildViewById(view, id);
         if (ivModeIcon != null) {
            id = R.id.pi;
            TextView tvModeMessage = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvModeMessage != null) {
               id = R.id.qi;
               TextView tvModeTimeHint = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvModeTimeHint != null) {
                  id = R.id.ri;
                  TextView tvModeTitle = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvModeTitle != null) {
                     // The root layout also serves as viewPowerMode
                     RelativeLayout rootLayout = (RelativeLayout)view;
                     // The cast happens only after all five children are found, so a root that is
                     // not a RelativeLayout is reported as ClassCastException, not as a missing
                     // view.
                     return new ItemWorkModeBinding(rootLayout, cbMode, ivModeIcon, tvModeMessage, tvModeTimeHint, tvModeTitle, rootLayout);
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is passed as false and attachment is handled below, so bind receives the
      // inflated row root rather than parent.
      View view = inflater.inflate(R.layout.l4, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
