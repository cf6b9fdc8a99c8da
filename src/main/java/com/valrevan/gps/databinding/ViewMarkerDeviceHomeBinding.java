/*
 * Binds view_marker_device_home, a LinearLayout root holding an icon, a triangle image, address,
 * locate-type and time texts, and a RoundCornerView from the app's widget package. Creation always
 * ends in bind: the inflate overloads build the views from the layout resource, and bind resolves
 * each of the six children in turn before the private constructor stores them. The fields are
 * final and set once, so the references cannot be swapped after binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class ViewMarkerDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocateType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundCornerView viewAddress;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ViewMarkerDeviceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivTriangle, @NonNull TextView tvAddress,
      @NonNull TextView tvLocateType, @NonNull TextView tvTime,
      @NonNull RoundCornerView viewAddress) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTriangle = ivTriangle;
    this.tvAddress = tvAddress;
    this.tvLocateType = tvLocateType;
    this.tvTime = tvTime;
    this.viewAddress = viewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root has no container layout params and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when requested, and a true flag
    // with a null parent cannot be served.
    View root = inflater.inflate(R.layout.view_marker_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerDeviceHomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // Six lookups in a row; the first null exits and drops any views found so far. A layout
    // lacking both tv_time and view_address reports tv_time.
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_locate_type;
      TextView tvLocateType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_address;
      // Assigning to RoundCornerView casts the found view, so a different widget type under this
      // ID throws ClassCastException.
      RoundCornerView viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ViewMarkerDeviceHomeBinding((LinearLayout) rootView, ivIcon, ivTriangle, tvAddress,
          tvLocateType, tvTime, viewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
