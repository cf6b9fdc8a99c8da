/*
 * Binds the detail row layout R.layout.h4, whose root is a FrameLayout, to seven typed child
 * references. bind checks each child ID in a fixed sequence and stops at the first one it cannot
 * find, raising an exception that names it. Only when all seven are present does it construct the
 * holder. The inflate overloads inflate the layout, optionally attach it, and then delegate to
 * bind, so a view obtained either way passes the same checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemVoltageStatisticsDetailBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final ImageView ivAddress;
   @NonNull
   public final LinearLayout llAddress;
   @NonNull
   public final LinearLayout llVoltageContainer;
   @NonNull
   public final TextView tvAcc;
   @NonNull
   public final TextView tvDeviceName;
   @NonNull
   public final TextView tvNumber;
   @NonNull
   public final TextView tvVoltage;

   /**
    * The views are stored as the instances bind found, so callers writing to these fields change
    * the displayed row directly.
    */
   private ItemVoltageStatisticsDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddress, @NonNull LinearLayout llAddress, @NonNull LinearLayout llVoltageContainer, @NonNull TextView tvAcc, @NonNull TextView tvDeviceName, @NonNull TextView tvNumber, @NonNull TextView tvVoltage) {
      this.rootView = rootView;
      this.ivAddress = ivAddress;
      this.llAddress = llAddress;
      this.llVoltageContainer = llVoltageContainer;
      this.tvAcc = tvAcc;
      this.tvDeviceName = tvDeviceName;
      this.tvNumber = tvNumber;
      this.tvVoltage = tvVoltage;
   }

   @NonNull
   public static ItemVoltageStatisticsDetailBinding bind(@NonNull View view) {
      // Seven nested checks follow. The first null result skips straight to the throw below with
      // id still set to that view's ID; a missing tvAcc, for example, leaves id at R.id.Hd.
      int id = R.id.x4;
      ImageView ivAddress = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivAddress != null) {
         id = R.id.a8;
         LinearLayout llAddress = (LinearLayout)ViewBindings.findChildViewById(view, id);
         if (llAddress != null) {
            id = R.id.M9;
            LinearLayout llVoltageContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (llVoltageContainer != null) {
               id = R.id.Hd;
               TextView tvAcc = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvAcc != null) {
                  id = R.id.Rf;
                  TextView tvDeviceName = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvDeviceName != null) {
                     id = R.id.Mi;
                     TextView tvNumber = (TextView)ViewBindings.findChildViewById(view, id);
                     if (tvNumber != null) {
                        id = R.id.pn;
                        TextView tvVoltage = (TextView)ViewBindings.findChildViewById(view, id);
                        if (tvVoltage != null) {
                           // The lookups above do not check the root's type, so a root other than
                           // a FrameLayout fails here with ClassCastException.
                           return new ItemVoltageStatisticsDetailBinding((FrameLayout)view, ivAddress, llAddress, llVoltageContainer, tvAcc, tvDeviceName, tvNumber, tvVoltage);
                        }
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      // The message is the fixed prefix joined with the resource name of the ID that was not
      // found.
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemVoltageStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemVoltageStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The third argument is false, so the inflater never attaches the view itself. If parent is
      // null, attachToParent must be false or addView below throws.
      View view = inflater.inflate(R.layout.h4, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
