/*
 * Wraps the fragment_trip_detail layout. Its root is a DrawerLayout holding three nested bindings
 * (statistic time, stay filter and no-data), a filter image, a ClassicsHeader, a
 * SmartRefreshLayout, a RecyclerView and a count text view. inflate creates the root and calls
 * bind. bind takes the drawer from the root by cast, then resolves H4, K4, P4, y6, Bd, Ad, ze and
 * vg in that order, and throws naming the first one missing. The returned instance exposes the
 * same DrawerLayout through both getRoot and drawerLayout.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

public final class FragmentTripDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * Binding of the K4 view; among these bindings, only this one uses
   * LayoutStayingStatisticsFilterBinding.
   */
  @NonNull
  public final LayoutStayingStatisticsFilterBinding includeFilter;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaying;

  @NonNull
  public final TextView tvAccumulatedNumberOfStays;

  /**
   * Arguments are positional, so the order in bind's return call must match this parameter list
   * exactly.
   */
  private FragmentTripDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutStayingStatisticsFilterBinding includeFilter,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivFilter,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStaying, @NonNull TextView tvAccumulatedNumberOfStays) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.includeFilter = includeFilter;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvAccumulatedNumberOfStays = tvAccumulatedNumberOfStays;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root, and addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.fragment_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block, leaving the id it was searching for in id for the
    // message below.
    missingId: {
      // The cast runs before id is first assigned but cannot break, so the throw after the block
      // never sees an unassigned id. A root that is not a DrawerLayout ends in ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.K4;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      // Built only after K4 resolved, and before P4 is searched, so a failure inside this nested
      // bind surfaces first.
      LayoutStayingStatisticsFilterBinding binding_includeFilter = LayoutStayingStatisticsFilterBinding.bind(includeFilter);

      id = R.id.P4;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      // The same y6 id that ivFilter uses in FragmentTemperatureStatisticBinding.
      id = R.id.y6;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.Bd;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.Ad;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ze;
      RecyclerView rvStaying = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      id = R.id.vg;
      TextView tvAccumulatedNumberOfStays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfStays == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new FragmentTripDetailBinding((DrawerLayout) rootView, drawerLayout, binding_include,
          binding_includeFilter, binding_includeNoData, ivFilter, refreshHeader, refreshLayout,
          rvStaying, tvAccumulatedNumberOfStays);
    }
    // Reports the full resource name of the first id in lookup order that returned no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
