/*
 * Wraps the fragment_temperature_statistic layout, a LinearLayout root that holds a DrawerLayout,
 * a LineChart, a FlexboxLayout and a FrameLayout. It also holds four image views, five
 * LinearLayouts, six text views and two nested bindings. inflate produces the root and calls bind,
 * and bind can also take an existing view. bind runs twenty lookups in a fixed order and converts
 * the two include views into their own bindings as they are found. It stops at the first absent id
 * and throws with that id's resource name, so when several views are absent only the first one in
 * the order is reported. A fully resolved layout yields an instance whose final fields are passed
 * positionally to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;

/**
 * Binds R.layout.T3. The no-data include lives under id Zd here rather than P4 as in the other
 * bindings, hence the field name rlNoData.
 */
public final class FragmentTemperatureStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R2 below the root. In FragmentTripDetailBinding, by contrast, the drawer is the
   * root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFullChart;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  /**
   * Built from the H4 view, the same include id that the other statistic bindings use.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final ImageView ivChartZoom;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHighestTemperature;

  @NonNull
  public final ImageView ivLowestTemperature;

  @NonNull
  public final LineChart lcTemperatureStatistics;

  /**
   * The llTemp fields, like the tvTemperature fields, are ordered One, Three, Two, Zero rather
   * than by number, and bind checks them in that same order.
   */
  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final LinearLayout llTemperatureStatistics;

  /**
   * Reach the no-data views through this binding's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final TextView tvHighestTemperature;

  @NonNull
  public final TextView tvLowestTemperature;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  /**
   * All arguments are positional. Swapping two of the same type, such as two TextViews in the call
   * at the end of bind, would compile and silently mix up the fields.
   */
  private FragmentTemperatureStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flFullChart,
      @NonNull FlexboxLayout flLegendContainer, @NonNull LayoutStatisticTimeBinding include,
      @NonNull ImageView ivChartZoom, @NonNull ImageView ivFilter,
      @NonNull ImageView ivHighestTemperature, @NonNull ImageView ivLowestTemperature,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llTempOne,
      @NonNull LinearLayout llTempThree, @NonNull LinearLayout llTempTwo,
      @NonNull LinearLayout llTempZero, @NonNull LinearLayout llTemperatureStatistics,
      @NonNull LayoutNoDataBinding rlNoData, @NonNull TextView tvHighestTemperature,
      @NonNull TextView tvLowestTemperature, @NonNull TextView tvTemperatureOne,
      @NonNull TextView tvTemperatureThree, @NonNull TextView tvTemperatureTwo,
      @NonNull TextView tvTemperatureZero) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flFullChart = flFullChart;
    this.flLegendContainer = flLegendContainer;
    this.include = include;
    this.ivChartZoom = ivChartZoom;
    this.ivFilter = ivFilter;
    this.ivHighestTemperature = ivHighestTemperature;
    this.ivLowestTemperature = ivLowestTemperature;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.llTemperatureStatistics = llTemperatureStatistics;
    this.rlNoData = rlNoData;
    this.tvHighestTemperature = tvHighestTemperature;
    this.tvLowestTemperature = tvLowestTemperature;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below attaches the root when attachToParent
    // is true, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_temperature_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id to the throw
    // after the block.
    missingId: {
      id = R.id.R2;
      // A view of another class under R2 makes this cast throw ClassCastException rather than the
      // missing-view error; the same holds for every cast lookup below.
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.I3;
      FrameLayout flFullChart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFullChart == null) {
        break missingId;
      }

      id = R.id.K3;
      FlexboxLayout flLegendContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so a failure inside it surfaces before
      // ids such as R5 or Zd are checked.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.R5;
      ImageView ivChartZoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChartZoom == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.N6;
      ImageView ivHighestTemperature = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighestTemperature == null) {
        break missingId;
      }

      id = R.id.f7;
      ImageView ivLowestTemperature = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowestTemperature == null) {
        break missingId;
      }

      id = R.id.M8;
      LineChart lcTemperatureStatistics = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      // The rows are checked One, Three, Two, Zero under Na, Oa, Pa and Qa. If llTempOne and
      // llTempZero were both absent, the error would name Na.
      id = R.id.Na;
      LinearLayout llTempOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempOne == null) {
        break missingId;
      }

      id = R.id.Oa;
      LinearLayout llTempThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempThree == null) {
        break missingId;
      }

      id = R.id.Pa;
      LinearLayout llTempTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempTwo == null) {
        break missingId;
      }

      id = R.id.Qa;
      LinearLayout llTempZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.Ra;
      LinearLayout llTemperatureStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.Zd;
      // Looked up as a plain View because only LayoutNoDataBinding.bind needs it; no cast is done
      // here.
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.Yj;
      TextView tvHighestTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTemperature == null) {
        break missingId;
      }

      id = R.id.el;
      TextView tvLowestTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTemperature == null) {
        break missingId;
      }

      // The tvTemperature lookups follow the same One, Three, Two, Zero order, with ids mp, np, op
      // and pp.
      id = R.id.mp;
      TextView tvTemperatureOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOne == null) {
        break missingId;
      }

      id = R.id.np;
      TextView tvTemperatureThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureThree == null) {
        break missingId;
      }

      id = R.id.op;
      TextView tvTemperatureTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTwo == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView tvTemperatureZero = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list, and the root cast requires a
      // LinearLayout root.
      return new FragmentTemperatureStatisticBinding((LinearLayout) rootView, drawerLayout,
          flFullChart, flLegendContainer, binding_include, ivChartZoom, ivFilter,
          ivHighestTemperature, ivLowestTemperature, lcTemperatureStatistics, llTempOne,
          llTempThree, llTempTwo, llTempZero, llTemperatureStatistics, binding_rlNoData,
          tvHighestTemperature, tvLowestTemperature, tvTemperatureOne, tvTemperatureThree,
          tvTemperatureTwo, tvTemperatureZero);
    }
    // Turns the last id assigned into its resource name, so the message points at the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
