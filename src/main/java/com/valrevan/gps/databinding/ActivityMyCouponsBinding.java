/*
 * Holds direct, typed references to the views of the activity_my_coupons layout, so callers never
 * search the tree themselves. The inflate overloads create the tree and pass it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind runs fourteen id lookups in a fixed order and
 * takes the root itself as main. It builds the instance through the private constructor only when
 * every lookup succeeds. A missing child throws a NullPointerException naming its id, and a root
 * that is not a ConstraintLayout fails its cast, so the layout file and this class must stay in
 * step.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.OrderTabRadioButton;
import com.valrevan.gps.widget.RefreshHeaderView;
import com.valrevan.gps.widget.SubtitleRadioButton;

public final class ActivityMyCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final SubtitleRadioButton historyExpired;

  @NonNull
  public final RadioGroup historyGroup;

  @NonNull
  public final SubtitleRadioButton historyUsed;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final OrderTabRadioButton radioCanUse;

  @NonNull
  public final OrderTabRadioButton radioCouponHistory;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RefreshHeaderView refreshHeader;

  @NonNull
  public final RecyclerView rlCoupons;

  @NonNull
  public final SmartRefreshLayout srlCoupons;

  @NonNull
  public final SubtitleRadioButton timeEarliest;

  @NonNull
  public final RadioGroup timeGroup;

  @NonNull
  public final SubtitleRadioButton timeLatest;

  @NonNull
  public final NavigationView title;

  /**
   * Private so instances come only from bind, after all views were found; every field is final and
   * assigned once.
   */
  private ActivityMyCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTime,
      @NonNull SubtitleRadioButton historyExpired, @NonNull RadioGroup historyGroup,
      @NonNull SubtitleRadioButton historyUsed, @NonNull ConstraintLayout main,
      @NonNull OrderTabRadioButton radioCanUse,
      @NonNull OrderTabRadioButton radioCouponHistory, @NonNull RadioGroup radioGroup,
      @NonNull RefreshHeaderView refreshHeader, @NonNull RecyclerView rlCoupons,
      @NonNull SmartRefreshLayout srlCoupons, @NonNull SubtitleRadioButton timeEarliest,
      @NonNull RadioGroup timeGroup, @NonNull SubtitleRadioButton timeLatest,
      @NonNull NavigationView title) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.historyExpired = historyExpired;
    this.historyGroup = historyGroup;
    this.historyUsed = historyUsed;
    this.main = main;
    this.radioCanUse = radioCanUse;
    this.radioCouponHistory = radioCouponHistory;
    this.radioGroup = radioGroup;
    this.refreshHeader = refreshHeader;
    this.rlCoupons = rlCoupons;
    this.srlCoupons = srlCoupons;
    this.timeEarliest = timeEarliest;
    this.timeGroup = timeGroup;
    this.timeLatest = timeLatest;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the inflater can build layout params that match
    // the parent's type; attaching is done separately with addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first view
    // that was not found. For example, if history_group is missing, the checks stop there and the
    // views after it are never searched.
    missingId: {
      id = R.id.fl_time;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.history_expired;
      SubtitleRadioButton historyExpired = ViewBindings.findChildViewById(rootView, id);
      if (historyExpired == null) {
        break missingId;
      }

      id = R.id.history_group;
      RadioGroup historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_used;
      SubtitleRadioButton historyUsed = ViewBindings.findChildViewById(rootView, id);
      if (historyUsed == null) {
        break missingId;
      }

      // The root view itself is exposed as "main"
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radio_can_use;
      OrderTabRadioButton radioCanUse = ViewBindings.findChildViewById(rootView, id);
      if (radioCanUse == null) {
        break missingId;
      }

      id = R.id.radio_coupon_history;
      OrderTabRadioButton radioCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (radioCouponHistory == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RefreshHeaderView refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.rl_coupons;
      RecyclerView rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.srl_coupons;
      SmartRefreshLayout srlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (srlCoupons == null) {
        break missingId;
      }

      id = R.id.time_earliest;
      SubtitleRadioButton timeEarliest = ViewBindings.findChildViewById(rootView, id);
      if (timeEarliest == null) {
        break missingId;
      }

      id = R.id.time_group;
      RadioGroup timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.time_latest;
      SubtitleRadioButton timeLatest = ViewBindings.findChildViewById(rootView, id);
      if (timeLatest == null) {
        break missingId;
      }

      id = R.id.title;
      NavigationView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here and is the same instance as main, so the rootView and main
      // fields always refer to one object.
      return new ActivityMyCouponsBinding((ConstraintLayout) rootView, flTime, historyExpired,
          historyGroup, historyUsed, main, radioCanUse, radioCouponHistory, radioGroup, refreshHeader,
          rlCoupons, srlCoupons, timeEarliest, timeGroup, timeLatest, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, e.g. one ending in id/rl_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
