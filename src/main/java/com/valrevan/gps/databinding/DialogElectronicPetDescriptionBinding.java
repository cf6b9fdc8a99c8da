/*
 * Binds the electronic-pet description dialog layout to typed references: a ConstraintLayout root
 * with two required children, the ivClose image and the tvGoToWalkPet text. inflate builds the
 * tree and passes it to bind. bind returns a binding only when both IDs are found, and otherwise
 * throws an exception naming the missing one.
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

/**
 * Views of R.layout.dialog_electronic_pet_description.
 */
public final class DialogElectronicPetDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGoToWalkPet;

  private DialogElectronicPetDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvGoToWalkPet) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGoToWalkPet = tvGoToWalkPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectronicPetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectronicPetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, so bind's ConstraintLayout
    // cast applies to it. Passing parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_electronic_pet_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectronicPetDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first. A break therefore reaches the exception code with
    // id naming the view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Trace: if iv_close is missing, the break happens before this line, so tv_go_to_walk_pet is
      // never searched and the message ends in id/iv_close.
      id = R.id.tv_go_to_walk_pet;
      TextView tvGoToWalkPet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToWalkPet == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog layout's top view is not a
      // ConstraintLayout.
      return new DialogElectronicPetDescriptionBinding((ConstraintLayout) rootView, ivClose,
          tvGoToWalkPet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
