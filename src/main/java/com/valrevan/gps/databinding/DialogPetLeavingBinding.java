/*
 * Exposes the views of the dialog_pet_leaving layout: a close image and four text views inside a
 * ConstraintLayout root. Each inflate overload inflates the layout without attaching it, attaches
 * it if asked, and then delegates to bind. bind resolves the children by id one after another and
 * either builds the binding or throws for the first id it cannot find.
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

public final class DialogPetLeavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  /**
   * Like the other text views, this one is exposed as a plain TextView; any click handling is set
   * up by callers.
   */
  @NonNull
  public final TextView tvGoToWalkPet;

  @NonNull
  public final TextView tvPetLeaving;

  @NonNull
  public final TextView tvTitle;

  private DialogPetLeavingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCancel, @NonNull TextView tvGoToWalkPet, @NonNull TextView tvPetLeaving,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvGoToWalkPet = tvGoToWalkPet;
    this.tvPetLeaving = tvPetLeaving;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetLeavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back unattached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetLeavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind expects. Attaching it manually afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pet_leaving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetLeavingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // The order is iv_close, tv_cancel, tv_go_to_walk_pet, tv_pet_leaving, tv_title. If both
    // tv_cancel and tv_title are missing, only tv_cancel is reported, because id is last set
    // before the first break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_to_walk_pet;
      TextView tvGoToWalkPet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToWalkPet == null) {
        break missingId;
      }

      id = R.id.tv_pet_leaving;
      TextView tvPetLeaving = ViewBindings.findChildViewById(rootView, id);
      if (tvPetLeaving == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five found views and the cast root are stored as is, and getRoot later returns this
      // same root instance.
      return new DialogPetLeavingBinding((ConstraintLayout) rootView, ivClose, tvCancel,
          tvGoToWalkPet, tvPetLeaving, tvTitle);
    }
    // The id left over from the failed lookup is converted to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
