/*
 * Binds view_navigation, a ConstraintLayout root holding back and clean images, a cancel text, two
 * right-hand title texts and a main title, to typed fields. Callers inflate through one of the two
 * inflate overloads or pass an existing root to bind. bind resolves six children in a fixed order,
 * builds the binding only when every one is present, and otherwise throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ViewNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRightTitle1;

  @NonNull
  public final TextView tvRightTitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, and only after all six views are found.
   */
  private ViewNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClean, @NonNull TextView tvCancel, @NonNull TextView tvRightTitle1,
      @NonNull TextView tvRightTitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.tvCancel = tvCancel;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvRightTitle2 = tvRightTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent but attachment waits for addView, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // Six lookups run in order; with tv_cancel and tv_title both absent, the message names
    // tv_cancel, because the first failure leaves the block and later IDs are never tried.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_right_title1;
      // Each TextView assignment casts the generic lookup result, so a widget of another type
      // under one of these IDs throws ClassCastException.
      TextView tvRightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_right_title2;
      TextView tvRightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ViewNavigationBinding((ConstraintLayout) rootView, ivBack, ivClean, tvCancel,
          tvRightTitle1, tvRightTitle2, tvTitle);
    }
    // id still holds the failed lookup's ID here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
