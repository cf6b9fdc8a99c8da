/*
 * Holds typed references to the fragment_alarm_detail layout. Its DrawerLayout root holds a filter
 * ImageView, a RecyclerView, a SmartRefreshLayout, two TextViews and three included sub-layouts.
 * The inflate overloads create the layout and pass it to bind, which finds each view by id. For
 * each included sub-layout, bind hands the found view to that sub-layout's own binding class and
 * stores the resulting binding object rather than the raw view. Callers therefore reach the nested
 * views through fields such as include and includeFilter.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

/**
 * 报警详情 Fragment
 */
public final class FragmentAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlLayout;

  /**
   * This is the binding object made by LayoutStatisticTimeBinding.bind from the included view with
   * id H4, not the view itself.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LayoutAlarmOverviewFilterBinding includeFilter;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvAlarmDetail;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvAlarmNumber;

  @NonNull
  public final TextView tvAlarmTypeTip;

  private FragmentAlarmDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlLayout, @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutAlarmOverviewFilterBinding includeFilter,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rvAlarmDetail, @NonNull SmartRefreshLayout srLayout,
      @NonNull TextView tvAlarmNumber, @NonNull TextView tvAlarmTypeTip) {
    this.rootView = rootView;
    this.dlLayout = dlLayout;
    this.include = include;
    this.includeFilter = includeFilter;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.rvAlarmDetail = rvAlarmDetail;
    this.srLayout = srLayout;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvAlarmTypeTip = tvAlarmTypeTip;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters; attaching is left to the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // dlLayout is the root itself, cast to DrawerLayout. A different root type fails here with
      // ClassCastException before any lookup.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      // Every child follows the same pattern: id is set first, so a break leaves it holding the id
      // not found, and that id is reported by name after the block.
      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. Any exception it throws leaves this
      // method at once, before the lookups below run and without passing through this method's
      // missing-id message.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.K4;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      LayoutAlarmOverviewFilterBinding binding_includeFilter = LayoutAlarmOverviewFilterBinding.bind(includeFilter);

      id = R.id.P4;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.y6;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.oe;
      RecyclerView rvAlarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmDetail == null) {
        break missingId;
      }

      id = R.id.af;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.Ug;
      TextView tvAlarmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView tvAlarmTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTypeTip == null) {
        break missingId;
      }

      return new FragmentAlarmDetailBinding((DrawerLayout) rootView, dlLayout, binding_include,
          binding_includeFilter, binding_includeNoData, ivFilter, rvAlarmDetail, srLayout,
          tvAlarmNumber, tvAlarmTypeTip);
    }
    // Reached only by a break, so id holds the id of the first top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
