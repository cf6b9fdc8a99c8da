/*
 * Wraps the inflated pet detail screen and exposes its nine child views as final fields. inflate
 * creates the tree and passes its root to bind. bind looks the children up one at a time in
 * declaration order and reaches the private constructor only when all are found, so no field of a
 * built instance is null. The first missing child ends the search with a NullPointerException
 * naming that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_pet_detail: the friend/alarm tab pair over a ViewPager.
 */
public final class ActivityPetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final TextView rbAlarm;

  @NonNull
  public final TextView rbFriend;

  /**
   * Plain Views with no subtype cast, so any view class in the layout satisfies these two.
   */
  @NonNull
  public final View viewAlarm;

  @NonNull
  public final View viewFriend;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it calls it only after every lookup has succeeded.
   */
  private ActivityPetDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAlarm, @NonNull LinearLayout llFriend, @NonNull TextView rbAlarm,
      @NonNull TextView rbFriend, @NonNull View viewAlarm, @NonNull View viewFriend,
      @NonNull LinearLayout viewGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAlarm = llAlarm;
    this.llFriend = llFriend;
    this.rbAlarm = rbAlarm;
    this.rbFriend = rbFriend;
    this.viewAlarm = viewAlarm;
    this.viewFriend = viewFriend;
    this.viewGroup = viewGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the layout root itself rather than parent, which bind
    // needs; attaching then happens below.
    View root = inflater.inflate(R.layout.activity_pet_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first absent
    // view. For example, if ll_alarm is missing, id holds R.id.ll_alarm and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.rb_alarm;
      TextView rbAlarm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbAlarm == null) {
        break missingId;
      }

      id = R.id.rb_friend;
      TextView rbFriend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbFriend == null) {
        break missingId;
      }

      id = R.id.view_alarm;
      View viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.view_friend;
      View viewFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewFriend == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ActivityPetDetailBinding((ConstraintLayout) rootView, ivBack, llAlarm, llFriend,
          rbAlarm, rbFriend, viewAlarm, viewFriend, viewGroup, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
