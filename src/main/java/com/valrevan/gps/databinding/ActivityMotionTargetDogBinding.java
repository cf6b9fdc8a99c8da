/*
 * Holds direct, typed references to the views of the activity_motion_target_dog layout, so callers
 * never search the tree themselves. Either inflate overload builds the view tree and passes it to
 * bind, or a caller that already has the tree calls bind directly. bind looks up each required
 * child by id in a fixed order and only then calls the private constructor, so a finished instance
 * has every field set. The root must be a ConstraintLayout, and any child missing from the layout
 * stops binding with a NullPointerException that names its id, so this class and the layout file
 * must change together.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityMotionTargetDogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private so the only way to get an instance is through bind, after every view has been found;
   * each field is final and set once here.
   */
  private ActivityMotionTargetDogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull SeekBar seekBar, @NonNull TextView tv2,
      @NonNull TextView tvHint, @NonNull TextView tvText1, @NonNull TextView tvValue,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHeader = ivHeader;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.seekBar = seekBar;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvText1 = tvText1;
    this.tvValue = tvValue;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionTargetDogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionTargetDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the inflater can build layout params suited to
    // the parent's type; attaching is done separately with addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_motion_target_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionTargetDogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found. For example, if seek_bar is absent the checks stop there, and tv_2 and the later
    // views are never looked up.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMotionTargetDogBinding((ConstraintLayout) rootView, btnAdd, ivHeader, ll1,
          ll2, ll3, seekBar, tv2, tvHint, tvText1, tvValue, viewNavigation);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends in something like id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
