/*
 * Binds the speed layout, whose root is a single TextView that the binding exposes twice, through
 * getRoot and as tvSpeed. inflate builds the view and calls bind, which only checks for null and
 * casts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class LayoutSpeedBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpeed;

  private LayoutSpeedBinding(@NonNull TextView rootView, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure reported by name; a non-TextView
    // root fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSpeed is the root under a second name, so text set through either reference shows in the
    // same view.
    TextView tvSpeed = (TextView) rootView;

    return new LayoutSpeedBinding((TextView) rootView, tvSpeed);
  }
}
