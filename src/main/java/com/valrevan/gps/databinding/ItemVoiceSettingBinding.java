/*
 * Holds the checkbox and label of a list item inflated from R.layout.g4, with a ConstraintLayout
 * root. inflate builds the view and passes it to bind, which finds both children by ID and throws
 * if either is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemVoiceSettingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final CheckBox cbStatus;
   @NonNull
   public final TextView tvName;

   private ItemVoiceSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbStatus, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.cbStatus = cbStatus;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemVoiceSettingBinding bind(@NonNull View view) {
      // Lookups run in order and id keeps the last ID tried, so a missing cbStatus reports R.id.y1
      // and a missing tvName reports R.id.Ai.
      int id = R.id.y1;
      CheckBox cbStatus = (CheckBox)ViewBindings.findChildViewById(view, id);
      if (cbStatus != null) {
         id = R.id.Ai;
         TextView tvName = (TextView)ViewBindings.findChildViewById(view, id);
         if (tvName != null) {
            return new ItemVoiceSettingBinding((ConstraintLayout)view, cbStatus, tvName);
         }
      }

      String message = "Missing required view with ID: ";
      throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; the view is added to it below only when
      // attachToParent is true.
      View view = inflater.inflate(R.layout.g4, parent, false);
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
