/*
 * Gives typed access to the eleven views of the dialog_weight_picker layout, including a
 * WheelSelectView and the containers around it. Both inflate overloads inflate the layout and pass
 * its root to bind. bind searches below that root for each child in a fixed order and throws on
 * the first one it cannot find. When every child is present, the private constructor stores them
 * in final fields alongside the root, and getRoot later returns that same root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.WheelSelectView;

/**
 * Callers use the public final fields to reach children. Nothing in this class changes them after
 * construction.
 */
public final class DialogWeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout flWheel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvInfo;

  /**
   * tv_info1 is a separate id from tv_info, so each has its own lookup and its own field; one
   * cannot stand in for the other.
   */
  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as WheelSelectView, so the view under wheel_view must be that class for the assignment
   * in bind to hold.
   */
  @NonNull
  public final WheelSelectView wheelView;

  /**
   * Private, so every instance comes through bind with all eleven children already checked
   * non-null.
   */
  private DialogWeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull FrameLayout flWheel, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull RelativeLayout rlMiddle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvTitle, @NonNull WheelSelectView wheelView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flWheel = flWheel;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.rlMiddle = rlMiddle;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no container to apply to, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives parent-appropriate layout params but still
    // returns the root, which is what bind must search.
    View root = inflater.inflate(R.layout.dialog_weight_picker, parent, false);
    // Attaching by hand here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Example: if iv_info is missing, btn_confirm, fl_wheel and iv_close are found, then id
    // becomes R.id.iv_info and the break skips the remaining seven lookups. A layout missing both
    // tv_text2 and wheel_view reports tv_text2, because it is checked earlier.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_wheel;
      FrameLayout flWheel = ViewBindings.findChildViewById(rootView, id);
      if (flWheel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // The result is assigned straight to a WheelSelectView variable, so a view of another class
      // under this id fails with ClassCastException rather than reaching the null check.
      WheelSelectView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // even after all lookups succeed.
      return new DialogWeightPickerBinding((ConstraintLayout) rootView, btnConfirm, flWheel,
          ivClose, ivInfo, rlMiddle, tvInfo, tvInfo1, tvText1, tvText2, tvTitle, wheelView);
    }
    // id holds the lookup that broke out. Its package:type/entry name makes the message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
