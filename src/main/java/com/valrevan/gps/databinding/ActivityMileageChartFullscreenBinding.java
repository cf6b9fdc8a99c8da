/*
 * Binds a layout rooted in a LinearLayout with a BarChart from the MPAndroidChart library, a
 * FrameLayout and a TextView. inflate builds the tree and passes it to bind. bind resolves the
 * three IDs in order and throws a NullPointerException naming the first absent one; otherwise the
 * private constructor stores the views as final fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gps.R;

public final class ActivityMileageChartFullscreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvMileage;

  private ActivityMileageChartFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull FrameLayout flBack, @NonNull TextView tvMileage) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.flBack = flBack;
    this.tvMileage = tvMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached and any later attaching is up to
    // the caller; with true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageChartFullscreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.l;
      // The BarChart is checked first, so if it is missing the error names its ID even when flBack
      // or tvMileage is also absent.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.D3;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.kl;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, matching the return type of getRoot.
      return new ActivityMileageChartFullscreenBinding((LinearLayout) rootView, barChart, flBack,
          tvMileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
