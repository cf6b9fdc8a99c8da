/*
 * Gives typed access to the views of the activity_pet_weight layout, so callers need not look each
 * one up by id. Both inflate methods build the view tree and then call bind, and a caller that
 * already holds an inflated root can call bind directly. bind finds each required child by id,
 * throws at the first one that is missing, and otherwise builds the binding through the private
 * constructor. As a result, every public field refers to a view in the same tree as the root. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.WheelSelectView;

public final class ActivityPetWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final WheelSelectView wheelView;

  /**
   * Private, so bind is the only place an instance is made, and bind calls it only after all nine
   * lookups returned a view.
   */
  private ActivityPetWeightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView ivInfo, @NonNull RelativeLayout rlMiddle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull NavigationView viewNavigation, @NonNull WheelSelectView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivInfo = ivInfo;
    this.rlMiddle = rlMiddle;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.viewNavigation = viewNavigation;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false lets the inflater build layout parameters that suit parent,
    // while the flag below decides whether to attach. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_pet_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeightBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the views beneath rootView. A view with this id but of another
      // type makes this assignment throw ClassCastException rather than reach the missing-view
      // message.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelSelectView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a child view instead of the layout's root.
      return new ActivityPetWeightBinding((ConstraintLayout) rootView, btnSave, ivInfo, rlMiddle,
          tvInfo, tvInfo1, tvText1, tvText2, viewNavigation, wheelView);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // btn_save and iv_info are found but rl_middle is not, the message names rl_middle, and the
    // later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
