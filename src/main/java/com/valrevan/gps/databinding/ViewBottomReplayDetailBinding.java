/*
 * Holds references to the sixteen views of the view_bottom_replay_detail layout, looked up once.
 * Both inflate overloads end in bind, which finds each id under the root in a fixed order. It
 * either builds the binding with every view present or throws on the first one it cannot find.
 * Every field is final and set once in the private constructor, and getRoot returns the same
 * ConstraintLayout that bind cast from its argument.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomReplayDetailBinding implements ViewBinding {

  /**
   * Private and final, so callers reach the root only through getRoot, already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, yet bind still requires
   * it and fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrierPlay;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final LinearLayout btnPlayPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar sbPlayPoint;

  @NonNull
  public final SeekBar sbReplay;

  @NonNull
  public final Spinner spinnerSpeed;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvLocationMode;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ViewBottomReplayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPlay, @NonNull LinearLayout btnPlay,
      @NonNull LinearLayout btnPlayPoint, @NonNull ImageView ivBack, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull View line, @NonNull SeekBar sbPlayPoint,
      @NonNull SeekBar sbReplay, @NonNull Spinner spinnerSpeed, @NonNull TextView tvAddress,
      @NonNull TextView tvChangeMode, @NonNull TextView tvLocationMode, @NonNull TextView tvMileage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrierPlay = barrierPlay;
    this.btnPlay = btnPlay;
    this.btnPlayPoint = btnPlayPoint;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.line = line;
    this.sbPlayPoint = sbPlayPoint;
    this.sbReplay = sbReplay;
    this.spinnerSpeed = spinnerSpeed;
    this.tvAddress = tvAddress;
    this.tvChangeMode = tvChangeMode;
    this.tvLocationMode = tvLocationMode;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind cast from its argument; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ViewBottomReplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // caller supplies them when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomReplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach. The parent only supplies
    // layout params here, and inflate with attach true would return the parent rather than the
    // layout root, so bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_bottom_replay_detail, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewBottomReplayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the message names the earliest.
      // For example, with both tv_name and tv_time missing, the exception names tv_name.
      id = R.id.barrier_play;
      // The lookup is generic and its result is cast to the declared type at this assignment. A
      // view with this id that is not a Barrier throws ClassCastException instead of reaching the
      // null check.
      Barrier barrierPlay = ViewBindings.findChildViewById(rootView, id);
      if (barrierPlay == null) {
        break missingId;
      }

      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_point;
      LinearLayout btnPlayPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sb_play_point;
      SeekBar sbPlayPoint = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayPoint == null) {
        break missingId;
      }

      id = R.id.sb_replay;
      SeekBar sbReplay = ViewBindings.findChildViewById(rootView, id);
      if (sbReplay == null) {
        break missingId;
      }

      id = R.id.spinner_speed;
      Spinner spinnerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeed == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      TextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_location_mode;
      TextView tvLocationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMode == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type, even when all
      // sixteen children were found.
      return new ViewBottomReplayDetailBinding((ConstraintLayout) rootView, barrierPlay, btnPlay,
          btnPlayPoint, ivBack, ivNext, ivPlay, line, sbPlayPoint, sbReplay, spinnerSpeed,
          tvAddress, tvChangeMode, tvLocationMode, tvMileage, tvName, tvTime);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the non-null contract that every field
    // declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
