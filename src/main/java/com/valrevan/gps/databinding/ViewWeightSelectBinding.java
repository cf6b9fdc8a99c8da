/*
 * Binds a FrameLayout-rooted layout holding three WheelViews named max, min and unit. inflate
 * feeds the inflated view to bind, which checks each wheel in that order and throws on the first
 * one missing. The root is exposed twice, through getRoot and through the flData field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.wheel.WheelView;

public final class ViewWeightSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a child lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final WheelView max;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView unit;

  private ViewWeightSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flData,
      @NonNull WheelView max, @NonNull WheelView min, @NonNull WheelView unit) {
    this.rootView = rootView;
    this.flData = flData;
    this.max = max;
    this.min = min;
    this.unit = unit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeightSelectBinding bind(@NonNull View rootView) {
    // The root view itself is the fl_data container.
    FrameLayout flData = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing wheel is checked.
    int id;
    missingId: {
      id = R.id.Y9;
      WheelView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.Z9;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.Fn;
      WheelView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Casting rootView again gives the same instance as flData, so getRoot and flData always
      // return the same view.
      return new ViewWeightSelectBinding((FrameLayout) rootView, flData, max, min, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
