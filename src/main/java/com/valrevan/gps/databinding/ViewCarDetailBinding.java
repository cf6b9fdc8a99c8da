/*
 * Binds the view_car_detail layout. bind finds eleven child views under a ConstraintLayout root
 * and stores them in final fields, or throws naming the first id it could not find. Lookups are
 * limited to views under this root, so ids such as tv_address or cl_info that also appear in other
 * layouts cannot pick up a view from elsewhere. Both inflate overloads end in bind, and getRoot
 * returns the root bind was given.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BatteryView;

public final class ViewCarDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView. Both share one type, so passing one where
   * the other is meant compiles but targets a different view.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDevice;

  /**
   * Typed as BatteryView, so the view with id tv_electricity must be that class or a subclass; any
   * other type fails in bind with ClassCastException.
   */
  @NonNull
  public final BatteryView tvElectricity;

  @NonNull
  public final TextView tvMultipleContent;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewElectricity;

  /**
   * Private; bind is the only caller and passes it eleven children already checked for null.
   */
  private ViewCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView ivArrow, @NonNull ImageView ivChange,
      @NonNull RelativeLayout rlDevice, @NonNull TextView tvAddress, @NonNull TextView tvDevice,
      @NonNull BatteryView tvElectricity, @NonNull TextView tvMultipleContent,
      @NonNull TextView tvSignal, @NonNull TextView tvTime, @NonNull LinearLayout viewElectricity) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivArrow = ivArrow;
    this.ivChange = ivChange;
    this.rlDevice = rlDevice;
    this.tvAddress = tvAddress;
    this.tvDevice = tvDevice;
    this.tvElectricity = tvElectricity;
    this.tvMultipleContent = tvMultipleContent;
    this.tvSignal = tvSignal;
    this.tvTime = tvTime;
    this.viewElectricity = viewElectricity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the returned root has no layout params built from a parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root and not parent; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.view_car_detail, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Ids are tried in this order and the first failure ends the search. For example, with
      // tv_signal and view_electricity both absent, only tv_signal is named.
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
      // The generic lookup is cast to BatteryView at this assignment, so a wrong view type throws
      // ClassCastException before the null check.
      BatteryView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_multiple_content;
      TextView tvMultipleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleContent == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_electricity;
      LinearLayout viewElectricity = ViewBindings.findChildViewById(rootView, id);
      if (viewElectricity == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new ViewCarDetailBinding((ConstraintLayout) rootView, clInfo, ivArrow, ivChange,
          rlDevice, tvAddress, tvDevice, tvElectricity, tvMultipleContent, tvSignal, tvTime,
          viewElectricity);
    }
    // Turns the last failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
