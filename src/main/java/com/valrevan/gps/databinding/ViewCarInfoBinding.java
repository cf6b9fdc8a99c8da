/*
 * Binds the view_car_info layout. bind finds eleven child views under a ConstraintLayout root in a
 * fixed order and stores them in final fields, or throws NullPointerException naming the first id
 * it could not find. Both inflate overloads route through bind, and getRoot returns the root bind
 * was given, so the binding and the view tree stay paired for the holder's lifetime.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BatteryView;

public final class ViewCarInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChange;

  /**
   * Required like every other field: a layout without iv_close makes bind throw rather than
   * leaving this null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDevice;

  /**
   * Typed as BatteryView, so the view with id tv_electricity must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BatteryView tvElectricity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private; reached only from bind after every lookup returned non-null.
   */
  private ViewCarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView ivArrow, @NonNull ImageView ivChange,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlDevice, @NonNull TextView tvAddress,
      @NonNull TextView tvDevice, @NonNull BatteryView tvElectricity, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivArrow = ivArrow;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.rlDevice = rlDevice;
    this.tvAddress = tvAddress;
    this.tvDevice = tvDevice;
    this.tvElectricity = tvElectricity;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root returned has no parent-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns this layout's root for bind; attaching, if asked,
    // happens explicitly below.
    View root = inflater.inflate(R.layout.view_car_info, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if tv_status and
      // tv_wifi are both absent, the message names tv_status.
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      BatteryView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even
      // though all eleven children were found.
      return new ViewCarInfoBinding((ConstraintLayout) rootView, clInfo, ivArrow, ivChange, ivClose,
          rlDevice, tvAddress, tvDevice, tvElectricity, tvStatus, tvTime, tvWifi);
    }
    // The message uses the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
