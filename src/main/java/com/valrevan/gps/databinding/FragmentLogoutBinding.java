/*
 * Binds a layout with two Buttons and a plain View under a ConstraintLayout root. bind looks up
 * R.id.H, R.id.l0 and R.id.cp in that order and stops at the first one that is missing, throwing a
 * NullPointerException with its resource name. If all three are found, it stores them with the
 * root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentLogoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnCancel;
   @NonNull
   public final Button btnLogout;
   /**
    * Typed as plain View and not cast, so any view class with id R.id.cp satisfies bind.
    */
   @NonNull
   public final View viewLine;

   private FragmentLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnLogout, @NonNull View viewLine) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnLogout = btnLogout;
      this.viewLine = viewLine;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.G2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static FragmentLogoutBinding bind(@NonNull View rootView) {
      // id follows the current lookup; if R.id.H is found but R.id.l0 is not, id holds R.id.l0
      // when control reaches the throw.
      int id = R.id.H;
      Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnCancel != null) {
         id = R.id.l0;
         Button btnLogout = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnLogout != null) {
            id = R.id.cp;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine != null) {
               // The root cast to ConstraintLayout runs only after all three lookups succeed.
               return new FragmentLogoutBinding((ConstraintLayout)rootView, btnCancel, btnLogout, viewLine);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
