/*
 * Wraps the fragment_stay_statistic layout so callers reach its views through typed fields. The
 * root is a NestedScrollView holding a CustomBarChart, a FrameLayout, a nested
 * LayoutStatisticTimeBinding and three text views. Both inflate overloads inflate the layout and
 * hand the root to bind, and bind can also be called on a view the caller already has. bind looks
 * up each id in a fixed order and either builds the binding from all of them or throws, naming the
 * first id it could not find. The fields are final, so each one keeps the view it was given at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CustomBarChart;

/**
 * Holds the views of layout R.layout.Q3, all found once in bind. Every public field is non-null
 * once an instance exists, so callers need no null checks.
 */
public final class FragmentStayStatisticBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomBarChart bcMileageStatistics;

  @NonNull
  public final FrameLayout flChartZoom;

  /**
   * Holds the binding built from the view found under H4, not that view itself, so the include's
   * own child views are reached through it.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LinearLayout llMileageStatistics;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked for null.
   */
  private FragmentStayStatisticBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomBarChart bcMileageStatistics, @NonNull FrameLayout flChartZoom,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LinearLayout llMileageStatistics,
      @NonNull TextView tvMileage, @NonNull TextView tvTotalMileageNumber,
      @NonNull TextView tvTotalMileageNumberTitle) {
    this.rootView = rootView;
    this.bcMileageStatistics = bcMileageStatistics;
    this.flChartZoom = flChartZoom;
    this.include = include;
    this.llMileageStatistics = llMileageStatistics;
    this.tvMileage = tvMileage;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed only so the inflater can build layout params suited to
    // it. Attaching happens separately through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stay_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while a full pass
    // returns from inside it. Code after the block therefore runs only when a view was not found.
    missingId: {
      id = R.id.n;
      // If a view with this id exists but has another class, the cast throws ClassCastException
      // instead of the missing-view error.
      CustomBarChart bcMileageStatistics = (CustomBarChart) ViewBindings.findChildViewById(rootView, id);
      if (bcMileageStatistics == null) {
        break missingId;
      }

      id = R.id.F3;
      FrameLayout flChartZoom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flChartZoom == null) {
        break missingId;
      }

      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view is known to be non-null.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.ca;
      LinearLayout llMileageStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMileageStatistics == null) {
        break missingId;
      }

      id = R.id.kl;
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.Np;
      TextView tvTotalMileageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.Op;
      TextView tvTotalMileageNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a NestedScrollView throws
      // ClassCastException here even after every lookup succeeded.
      return new FragmentStayStatisticBinding((NestedScrollView) rootView, bcMileageStatistics,
          flChartZoom, binding_include, llMileageStatistics, tvMileage, tvTotalMileageNumber,
          tvTotalMileageNumberTitle);
    }
    // id still holds the last value set before the break, so the message gives the full resource
    // name of the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
