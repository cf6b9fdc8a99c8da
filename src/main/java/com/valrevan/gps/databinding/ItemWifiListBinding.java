/*
 * Binds a list row from R.layout.j4 with a ConstraintLayout root to two images, an AddressTextView
 * and two text views. bind resolves the five child IDs one after another and builds the holder
 * only if each exists; otherwise it throws, naming the first missing ID. The inflate overloads
 * create the layout and run it through bind.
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
import com.valrevan.gps.widget.AddressTextView;

public final class ItemWifiListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivArrow;
   @NonNull
   public final ImageView ivIcon;
   /**
    * Typed as the app's AddressTextView, so the layout must declare that class for R.id.ae or the
    * cast in bind fails.
    */
   @NonNull
   public final AddressTextView tvAddress;
   @NonNull
   public final TextView tvName;
   @NonNull
   public final TextView tvState;

   private ItemWifiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull AddressTextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvState) {
      this.rootView = rootView;
      this.ivArrow = ivArrow;
      this.ivIcon = ivIcon;
      this.tvAddress = tvAddress;
      this.tvName = tvName;
      this.tvState = tvState;
   }

   @NonNull
   public static ItemWifiListBinding bind(@NonNull View view) {
      // R.id.A4, R.id.V5 and R.id.Ai are the same IDs that ItemWifiSearchBinding looks up, so both
      // layouts must keep them on views of matching types.
      int id = R.id.A4;
      ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivArrow != null) {
         id = R.id.V5;
         ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(view, id);
         if (ivIcon != null) {
            id = R.id.ae;
            AddressTextView tvAddress = (AddressTextView)ViewBindings.findChildViewById(view, id);
            if (tvAddress != null) {
               id = R.id.Ai;
               TextView tvName = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvName != null) {
                  id = R.id.zl;
                  TextView tvState = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvState != null) {
                     return new ItemWifiListBinding((ConstraintLayout)view, ivArrow, ivIcon, tvAddress, tvName, tvState);
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null, with id holding that lookup's ID; for example,
      // it is R.id.zl when only tvState is missing.
      String message = "Missing required view with ID: ";
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent, if given, shapes the root's layout params; attachment is done separately, so bind
      // always runs on the inflated root.
      View view = inflater.inflate(R.layout.j4, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
