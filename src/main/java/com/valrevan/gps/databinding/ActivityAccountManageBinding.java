/*
 * Binds the account-management layout to eleven typed fields under a ConstraintLayout root.
 * inflate builds the tree from R.layout.activity_account_manage, may add it to a parent, and
 * delegates to bind. bind finds each child in field order and calls the private constructor only
 * when every one exists. As a result, any binding handed out holds the same view objects that sit
 * in the inflated tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, yet bind still requires it to exist under this id.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llTutelage;

  @NonNull
  public final TextView rbMaster;

  @NonNull
  public final TextView rbTutelage;

  /**
   * viewAlarm and viewFriend are typed as plain View, so the layout may use any view class for
   * these ids without breaking a cast.
   */
  @NonNull
  public final View viewAlarm;

  @NonNull
  public final View viewFriend;

  /**
   * Despite its name this field is a LinearLayout, not an android ViewGroup reference. bind casts
   * the view found for view_group to LinearLayout.
   */
  @NonNull
  public final LinearLayout viewGroup;

  /**
   * androidx ViewPager. bind requires its id and casts to this class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llMaster, @NonNull LinearLayout llTutelage, @NonNull TextView rbMaster,
      @NonNull TextView rbTutelage, @NonNull View viewAlarm, @NonNull View viewFriend,
      @NonNull LinearLayout viewGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llMaster = llMaster;
    this.llTutelage = llTutelage;
    this.rbMaster = rbMaster;
    this.rbTutelage = rbTutelage;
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
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView separately, gives the same result as
    // attaching but lets bind run on the root view itself rather than the parent. addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below the block.
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_master;
      LinearLayout llMaster = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.ll_tutelage;
      LinearLayout llTutelage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTutelage == null) {
        break missingId;
      }

      id = R.id.rb_master;
      TextView rbMaster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbMaster == null) {
        break missingId;
      }

      id = R.id.rb_tutelage;
      TextView rbTutelage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbTutelage == null) {
        break missingId;
      }

      id = R.id.view_alarm;
      // No cast is needed for plain View fields, so any view found under this id passes as long as
      // it exists.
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

      // Runs only after all eleven lookups succeed. It needs rootView to be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, guidelineTop, ivBack,
          ivHelp, llMaster, llTutelage, rbMaster, rbTutelage, viewAlarm, viewFriend, viewGroup,
          viewPager);
    }
    // id holds the first failed lookup. For example, with iv_help and view_pager both missing, the
    // message names iv_help, because the block stops at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
