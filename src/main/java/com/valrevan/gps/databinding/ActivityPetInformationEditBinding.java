/*
 * Wraps the inflated pet information edit screen: two images, nine text views and nine
 * ConstraintLayout rows, all exposed as final fields. inflate builds the tree and hands its root
 * to bind. bind looks up the twenty children in a fixed order and calls the private constructor
 * only when every one is present, so a built instance has no null field. A missing child stops the
 * search at once, and bind throws NullPointerException naming the missing id.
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
 * Views of R.layout.activity_pet_information_edit: the portrait and one row per pet attribute.
 */
public final class ActivityPetInformationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLength1;

  @NonNull
  public final TextView tvLength2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * The view* fields are ConstraintLayouts; bind casts each one, so a different view class under
   * these ids throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewBirthday;

  @NonNull
  public final ConstraintLayout viewCategory;

  @NonNull
  public final ConstraintLayout viewHeight;

  @NonNull
  public final ConstraintLayout viewLength1;

  @NonNull
  public final ConstraintLayout viewLength2;

  @NonNull
  public final ConstraintLayout viewName;

  @NonNull
  public final ConstraintLayout viewSex;

  @NonNull
  public final ConstraintLayout viewType;

  @NonNull
  public final ConstraintLayout viewWeight;

  /**
   * Private; only bind calls it, with twenty non-null children plus the root.
   */
  private ActivityPetInformationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivPortrait, @NonNull TextView tvBirthday,
      @NonNull TextView tvCategory, @NonNull TextView tvHeight, @NonNull TextView tvLength1,
      @NonNull TextView tvLength2, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvType, @NonNull TextView tvWeight, @NonNull ConstraintLayout viewBirthday,
      @NonNull ConstraintLayout viewCategory, @NonNull ConstraintLayout viewHeight,
      @NonNull ConstraintLayout viewLength1, @NonNull ConstraintLayout viewLength2,
      @NonNull ConstraintLayout viewName, @NonNull ConstraintLayout viewSex,
      @NonNull ConstraintLayout viewType, @NonNull ConstraintLayout viewWeight) {
    // The assignments keep the parameter order, which matches the order in which bind looks the
    // views up.
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPortrait = ivPortrait;
    this.tvBirthday = tvBirthday;
    this.tvCategory = tvCategory;
    this.tvHeight = tvHeight;
    this.tvLength1 = tvLength1;
    this.tvLength2 = tvLength2;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
    this.viewBirthday = viewBirthday;
    this.viewCategory = viewCategory;
    this.viewHeight = viewHeight;
    this.viewLength1 = viewLength1;
    this.viewLength2 = viewLength2;
    this.viewName = viewName;
    this.viewSex = viewSex;
    this.viewType = viewType;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, which bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityPetInformationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInformationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root for bind to wrap.
    View root = inflater.inflate(R.layout.activity_pet_information_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a child is missing, the exception comes with the root
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPetInformationEditBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can still read the
    // id that failed.
    int id;
    // Every lookup below assigns id first and breaks out on null, so the first absent view decides
    // the message. For example, with tv_height missing, ivEdit through tvCategory are found, id
    // holds R.id.tv_height, and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_length1;
      TextView tvLength1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength1 == null) {
        break missingId;
      }

      id = R.id.tv_length2;
      TextView tvLength2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // From here the nine row containers are looked up in the same order as their text views
      // above.
      id = R.id.view_birthday;
      ConstraintLayout viewBirthday =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_category;
      ConstraintLayout viewCategory =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      id = R.id.view_height;
      ConstraintLayout viewHeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_length1;
      ConstraintLayout viewLength1 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLength1 == null) {
        break missingId;
      }

      id = R.id.view_length2;
      ConstraintLayout viewLength2 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLength2 == null) {
        break missingId;
      }

      id = R.id.view_name;
      ConstraintLayout viewName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_sex;
      ConstraintLayout viewSex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      id = R.id.view_type;
      ConstraintLayout viewType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // This is the last lookup; passing it falls through to the return.
      id = R.id.view_weight;
      ConstraintLayout viewWeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; casting rootView assumes the layout's top
      // element is a ConstraintLayout, and any other class throws ClassCastException.
      return new ActivityPetInformationEditBinding((ConstraintLayout) rootView, ivEdit, ivPortrait,
          tvBirthday, tvCategory, tvHeight, tvLength1, tvLength2, tvName, tvSex, tvType, tvWeight,
          viewBirthday, viewCategory, viewHeight, viewLength1, viewLength2, viewName, viewSex,
          viewType, viewWeight);
    }
    // Only reached through a break; getResourceName gives the full name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
