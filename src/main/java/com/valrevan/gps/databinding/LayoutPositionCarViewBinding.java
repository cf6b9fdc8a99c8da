/*
 * Binds the car-position view: a FrameLayout root that is also exposed as flFindCar, plus the
 * ivPositionCar ImageView. inflate creates the tree and calls bind, which casts the root and looks
 * up the image before constructing. Callers therefore hold the root under two names, and the two
 * always refer to the same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutPositionCarViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFindCar;

  @NonNull
  public final ImageView ivPositionCar;

  private LayoutPositionCarViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindCar, @NonNull ImageView ivPositionCar) {
    this.rootView = rootView;
    this.flFindCar = flFindCar;
    this.ivPositionCar = ivPositionCar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_position_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionCarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // flFindCar comes from casting the root, not from a lookup, so it never triggers the
      // missing-view path; a root that is not a FrameLayout fails here.
      FrameLayout flFindCar = (FrameLayout) rootView;

      id = R.id.iv_position_car;
      ImageView ivPositionCar = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionCar == null) {
        break missingId;
      }

      return new LayoutPositionCarViewBinding((FrameLayout) rootView, flFindCar, ivPositionCar);
    }
    // Only iv_position_car can be missing here, so it is the one ID this message can ever name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
