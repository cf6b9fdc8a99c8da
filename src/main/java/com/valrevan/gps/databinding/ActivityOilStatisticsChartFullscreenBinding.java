/*
 * Wraps an inflated oil chart screen. inflate builds the view tree and hands its root to bind,
 * which looks up each required child in turn and calls the private constructor only then, so an
 * instance always holds every view. A missing child ends the lookup, and bind throws
 * NullPointerException naming the id it was seeking.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_oil_statistics_chart_fullscreen: the oil chart and its back button.
 */
public final class ActivityOilStatisticsChartFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LineChart lcOilStatistics;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityOilStatisticsChartFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LineChart lcOilStatistics) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.lcOilStatistics = lcOilStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_oil_statistics_chart_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilStatisticsChartFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so breaking out leaves it holding the id that
    // failed.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.lc_oil_statistics;
      LineChart lcOilStatistics = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lcOilStatistics == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOilStatisticsChartFullscreenBinding((ConstraintLayout) rootView, flBack,
          lcOilStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
