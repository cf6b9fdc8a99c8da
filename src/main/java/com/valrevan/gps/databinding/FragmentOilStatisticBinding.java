/*
 * Holds typed references to the views of one inflated layout: a drawer, a line chart with a
 * no-data placeholder, a list, several text views and an included sub-layout. Callers either use
 * one of the inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each required child by id in a fixed order and builds the instance only
 * after every lookup has returned a view. The root must be a LinearLayout, because bind casts it
 * to that type.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.ObservableScrollView;

public final class FragmentOilStatisticBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot, so callers can place it
   * in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final FrameLayout flFullChart;

  /**
   * This is a binding for an included layout, not a plain view; LayoutStatisticTimeBinding.bind
   * resolves the children inside it while this binding is being built.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LineChart lcOilStatistics;

  /**
   * This is also a nested binding, built from the included placeholder view that sits under the
   * same root as the chart.
   */
  @NonNull
  public final LayoutNoDataBinding lineChartNoData;

  @NonNull
  public final LinearLayout llOilList;

  @NonNull
  public final LinearLayout llTotalOil;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView numTv;

  /**
   * The scroll view comes from the app's own widget package and is stored with that concrete type,
   * so its extra methods can be called without a cast.
   */
  @NonNull
  public final ObservableScrollView oSv;

  @NonNull
  public final TextView oilQuantityTv;

  @NonNull
  public final RecyclerView rvOilStatistics;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvNumberOne;

  @NonNull
  public final TextView tvNumberThree;

  @NonNull
  public final TextView tvNumberTwo;

  @NonNull
  public final TextView tvNumberZero;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument; it just stores the references.
   */
  private FragmentOilStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView eventTv,
      @NonNull FrameLayout flFullChart, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivFilter, @NonNull LineChart lcOilStatistics,
      @NonNull LayoutNoDataBinding lineChartNoData, @NonNull LinearLayout llOilList,
      @NonNull LinearLayout llTotalOil, @NonNull TextView locationTv, @NonNull TextView numTv,
      @NonNull ObservableScrollView oSv, @NonNull TextView oilQuantityTv,
      @NonNull RecyclerView rvOilStatistics, @NonNull TextView timeTv,
      @NonNull TextView tvNumberOne, @NonNull TextView tvNumberThree,
      @NonNull TextView tvNumberTwo, @NonNull TextView tvNumberZero) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.eventTv = eventTv;
    this.flFullChart = flFullChart;
    this.include = include;
    this.ivFilter = ivFilter;
    this.lcOilStatistics = lcOilStatistics;
    this.lineChartNoData = lineChartNoData;
    this.llOilList = llOilList;
    this.llTotalOil = llTotalOil;
    this.locationTv = locationTv;
    this.numTv = numTv;
    this.oSv = oSv;
    this.oilQuantityTv = oilQuantityTv;
    this.rvOilStatistics = rvOilStatistics;
    this.timeTv = timeTv;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvNumberZero = tvNumberZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is inflated detached and no parent's layout parameters are applied to
   * its root.
   */
  @NonNull
  public static FragmentOilStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentOilStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for it, but attaching is left
    // to the explicit addView below, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.H3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so when a lookup returns null and the break leaves the
   * labelled block, id still names the missing view. For example, if the chart lookup fails, the
   * drawer, event text, frame, include and filter icon have already been found, id holds the
   * chart's id, and no later lookup runs.
   */
  @NonNull
  public static FragmentOilStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.R2;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.I3;
      FrameLayout flFullChart = ViewBindings.findChildViewById(rootView, id);
      if (flFullChart == null) {
        break missingId;
      }

      id = R.id.H4;
      // The include is found as a plain View and only then wrapped, so a missing include is
      // reported here under this id; a missing child inside it is left to the nested bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any failure inside the included layout happens before
      // the remaining lookups.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.y6;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.L8;
      LineChart lcOilStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcOilStatistics == null) {
        break missingId;
      }

      id = R.id.U8;
      View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

      id = R.id.ia;
      LinearLayout llOilList = ViewBindings.findChildViewById(rootView, id);
      if (llOilList == null) {
        break missingId;
      }

      id = R.id.Ya;
      LinearLayout llTotalOil = ViewBindings.findChildViewById(rootView, id);
      if (llTotalOil == null) {
        break missingId;
      }

      id = R.id.nb;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.Pb;
      ObservableScrollView oSv = ViewBindings.findChildViewById(rootView, id);
      if (oSv == null) {
        break missingId;
      }

      id = R.id.Sb;
      TextView oilQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (oilQuantityTv == null) {
        break missingId;
      }

      id = R.id.ve;
      RecyclerView rvOilStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvOilStatistics == null) {
        break missingId;
      }

      id = R.id.Hf;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.Ml;
      TextView tvNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOne == null) {
        break missingId;
      }

      id = R.id.Nl;
      TextView tvNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberThree == null) {
        break missingId;
      }

      id = R.id.Ol;
      TextView tvNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTwo == null) {
        break missingId;
      }

      id = R.id.Pl;
      TextView tvNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberZero == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentOilStatisticBinding((LinearLayout) rootView, drawerLayout, eventTv,
          flFullChart, binding_include, ivFilter, lcOilStatistics, binding_lineChartNoData,
          llOilList, llTotalOil, locationTv, numTv, oSv, oilQuantityTv, rvOilStatistics, timeTv,
          tvNumberOne, tvNumberThree, tvNumberTwo, tvNumberZero);
    }
    // This runs only after a break; it turns the numeric id into its resource name so the
    // exception message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
