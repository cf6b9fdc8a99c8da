/*
 * Maps the dialog_pet_portrait layout to fields: a ConstraintLayout root with a save button, a
 * close image, a picture image, two RoundedImageView images, a middle LinearLayout and a title.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind. bind
 * checks seven ids in a fixed order and builds the binding only if every one is found; otherwise
 * it throws for the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class DialogPetPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  /**
   * RoundedImageView comes from the makeramen library. The generic findChildViewById result is
   * assigned to this type without a checked cast, so a view of a different class at this id fails
   * with ClassCastException at assignment.
   */
  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final RoundedImageView ivType1;

  /**
   * A container fetched by id like the other views; its children are not bound individually here.
   */
  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvTitle;

  private DialogPetPortraitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicture,
      @NonNull RoundedImageView ivPortrait, @NonNull RoundedImageView ivType1,
      @NonNull LinearLayout llMiddle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.ivPortrait = ivPortrait;
    this.ivType1 = ivType1;
    this.llMiddle = llMiddle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, so bind receives the tree it
    // expects. Manual attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pet_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetPortraitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Seven lookups: btn_save, iv_close, iv_picture, iv_portrait, iv_type1, ll_middle, tv_title.
    // If iv_type1 is absent, id stays R.id.iv_type1 on exit, and ll_middle and tv_title are never
    // searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_type1;
      RoundedImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all seven children are non-null; the root cast requires a
      // ConstraintLayout.
      return new DialogPetPortraitBinding((ConstraintLayout) rootView, btnSave, ivClose, ivPicture,
          ivPortrait, ivType1, llMiddle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the first id that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
