/*
 * Binds the dialog_pet_type layout into final fields: a ConstraintLayout root with a save button,
 * a frame, a close image, a title and a WheelView. It has the same field set and lookup order as
 * DialogPetCategoryBinding but inflates a different layout resource. The inflate overloads flow
 * into bind, which either returns a binding with every field set or throws for the first missing
 * child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.wheel.WheelView;

public final class DialogPetTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the picker reference is exposed; items, selection and listeners are not set here.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogPetTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout flData, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flData = flData;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflate call always returns the layout root because it never attaches. Attaching
    // happens separately, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Lookups go btn_save, fl_data, iv_close, tv_title, wheel_view. If iv_close alone is missing,
    // the first two succeed, id becomes R.id.iv_close, and the block exits there.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Runs only after all five lookups passed; the root must be a ConstraintLayout.
      return new DialogPetTypeBinding((ConstraintLayout) rootView, btnSave, flData, ivClose,
          tvTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the first id that failed, which was resolved to its resource name
    // just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
