/*
 * Wraps the item layout R.layout.f4 in a typed holder of seven child views under a
 * ConstraintLayout root. Either inflate overload creates the layout and hands it to bind, or bind
 * can be called on an existing view. bind looks up each child in a fixed order and builds the
 * instance only when all seven are found. The fields are final, so a holder keeps referring to the
 * views it was bound to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemVaccineBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final CheckBox cbSelect;
   @NonNull
   public final LinearLayout llContent;
   @NonNull
   public final TextView tvBrand;
   @NonNull
   public final TextView tvExpired;
   @NonNull
   public final TextView tvRecordTime;
   @NonNull
   public final TextView tvTime;
   @NonNull
   public final TextView tvType;

   /**
    * Private, so instances come only from bind, which calls this only after every child lookup
    * returned a view.
    */
   private ItemVaccineBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect, @NonNull LinearLayout llContent, @NonNull TextView tvBrand, @NonNull TextView tvExpired, @NonNull TextView tvRecordTime, @NonNull TextView tvTime, @NonNull TextView tvType) {
      this.rootView = rootView;
      this.cbSelect = cbSelect;
      this.llContent = llContent;
      this.tvBrand = tvBrand;
      this.tvExpired = tvExpired;
      this.tvRecordTime = tvRecordTime;
      this.tvTime = tvTime;
      this.tvType = tvType;
   }

   @NonNull
   public static ItemVaccineBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so when a lookup fails it still holds the ID that was
      // missing. For example, if cbSelect is found but llContent is not, the exception names
      // R.id.p8.
      int id = R.id.v1;
      CheckBox cbSelect = (CheckBox)ViewBindings.findChildViewById(view, id);
      if (cbSelect != null) {
         id = R.id.p8;
         LinearLayout llContent = (LinearLayout)ViewBindings.findChildViewById(view, id);
         if (llContent != null) {
            id = R.id.Ee;
            TextView tvBrand = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvBrand != null) {
               id = R.id.tg;
               TextView tvExpired = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvExpired != null) {
                  id = R.id.bk;
                  TextView tvRecordTime = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tvRecordTime != null) {
                     id = R.id.hm;
                     TextView tvTime = (TextView)ViewBindings.findChildViewById(view, id);
                     if (tvTime != null) {
                        id = R.id.Hm;
                        TextView tvType = (TextView)ViewBindings.findChildViewById(view, id);
                        if (tvType != null) {
                           // The root is cast rather than looked up, so a root that is not a
                           // ConstraintLayout throws ClassCastException here even when every child
                           // exists.
                           return new ItemVaccineBinding((ConstraintLayout)view, cbSelect, llContent, tvBrand, tvExpired, tvRecordTime, tvTime, tvType);
                        }
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      // getResourceName turns the integer ID into its package:type/entry name for the message.
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemVaccineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params suited to
      // parent without adding the view. Attaching happens below only when asked, and then parent
      // must not be null.
      View view = inflater.inflate(R.layout.f4, parent, false);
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
