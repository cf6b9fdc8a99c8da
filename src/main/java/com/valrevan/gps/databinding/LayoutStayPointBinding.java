/*
 * Binds the stay-point layout, a LinearLayout root holding five TextViews and one ImageView that
 * show a stop's title, address, start and end times and stay duration. The inflate overloads
 * create the tree and call bind, which resolves all six children in a fixed order and constructs
 * the binding only when every one is present. Callers fill these fields directly, and a layout
 * lacking any of them stops at the first missing ID, so later IDs are never checked.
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

import com.valrevan.gps.R;

public final class LayoutStayPointBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView carNameIv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView stayTimeTv;

  @NonNull
  public final TextView titleTv;

  private LayoutStayPointBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView carNameIv, @NonNull TextView endTv, @NonNull TextView startTv,
      @NonNull TextView stayTimeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNameIv = carNameIv;
    this.endTv = endTv;
    this.startTv = startTv;
    this.stayTimeTv = stayTimeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stay_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStayPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Lookup order is address_tv, car_name_iv, end_tv, start_tv, stay_time_tv, then title_tv. For
    // example, if address_tv and car_name_iv exist but end_tv does not, the block exits with id
    // set to R.id.end_tv, and the last three views are never searched.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.car_name_iv;
      // car_name_iv is bound as an ImageView, unlike the other five, which are TextViews.
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stay_time_tv;
      TextView stayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutStayPointBinding((LinearLayout) rootView, addressTv, carNameIv, endTv,
          startTv, stayTimeTv, titleTv);
    }
    // id holds whichever of the six IDs failed, and getResourceName converts it to its qualified
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
