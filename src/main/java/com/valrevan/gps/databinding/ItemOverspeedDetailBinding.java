/*
 * Gives typed access to the item_overspeed_detail layout: a LinearLayout root and four TextViews
 * found by id. inflate inflates the layout and hands the root to bind. bind reuses the root itself
 * as llSpeedingItemContainer instead of searching for it. It then looks up the text views in order
 * and throws NullPointerException naming the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemOverspeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root that getRoot returns, not a separate child, so changes to one are
   * changes to the other.
   */
  @NonNull
  public final LinearLayout llSpeedingItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTipAddress;

  private ItemOverspeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeedingItemContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvSpeed, @NonNull TextView tvTipAddress) {
    this.rootView = rootView;
    this.llSpeedingItemContainer = llSpeedingItemContainer;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvSpeed = tvSpeed;
    this.tvTipAddress = tvTipAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overspeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverspeedDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the container; the root view is cast directly, so a root that is not
      // a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout llSpeedingItemContainer = (LinearLayout) rootView;

      // id is set before each lookup from here on and is never set for the container, so a failure
      // can only report one of the four text-view ids.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip_address;
      TextView tvTipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAddress == null) {
        break missingId;
      }

      // Passes the root twice: once as the root and once as the container field.
      return new ItemOverspeedDetailBinding((LinearLayout) rootView, llSpeedingItemContainer,
          tvAddress, tvDate, tvSpeed, tvTipAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
