/*
 * Binds the view_marker_device_bg layout, a ConstraintLayout root holding one background
 * ImageView, to a typed field. Both inflate overloads pass their root to bind, which looks up
 * iv_bg under the root and throws if it is absent, so ivBg is never null on a built binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMarkerDeviceBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  private ViewMarkerDeviceBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerDeviceBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerDeviceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the inflater does not attach; addView does that only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_marker_device_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerDeviceBgBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // Only iv_bg can fail here, so any error from this method names that ID.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ViewMarkerDeviceBgBinding((ConstraintLayout) rootView, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
