/*
 * Holds typed references to the views of the dialog_location layout, whose ConstraintLayout root
 * contains three check boxes, three TextViews, a LinearLayout and a plain View. Both inflate
 * overloads expand the layout and pass the root to bind. bind looks up each child by id in a fixed
 * order. Only when all eight are found does it build the holder through the private constructor.
 * Otherwise it throws, so a caller gets either a complete binding or an exception.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogLocationBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same View that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGps;

  @NonNull
  public final CheckBox cbSatellite;

  @NonNull
  public final CheckBox cbWifi;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCheck;

  @NonNull
  public final View viewLine;

  private DialogLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbGps,
      @NonNull CheckBox cbSatellite, @NonNull CheckBox cbWifi, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull LinearLayout viewCheck,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbGps = cbGps;
    this.cbSatellite = cbSatellite;
    this.cbWifi = cbWifi;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewCheck = viewCheck;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root has no parent and gets no layout params
   * from one.
   */
  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With a non-null parent it still uses that parent to
    // build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // The first view not found jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.cb_gps;
      CheckBox cbGps = ViewBindings.findChildViewById(rootView, id);
      if (cbGps == null) {
        break missingId;
      }

      id = R.id.cb_satellite;
      CheckBox cbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cbSatellite == null) {
        break missingId;
      }

      id = R.id.cb_wifi;
      CheckBox cbWifi = ViewBindings.findChildViewById(rootView, id);
      if (cbWifi == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_check;
      LinearLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new DialogLocationBinding((ConstraintLayout) rootView, cbGps, cbSatellite, cbWifi,
          tvCancel, tvConfirm, tvTitle, viewCheck, viewLine);
    }
    // id still holds the lookup that failed. For example, if cb_gps and cb_wifi are both absent,
    // the first check breaks out and the message names cb_gps, in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
