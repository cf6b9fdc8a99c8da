/*
 * Gives typed access to the views of the item_device_subscribe_plan layout. inflate creates the
 * tree from the layout and delegates to bind. bind looks up eleven children by id, one after
 * another, and stops at the first absent one by throwing a NullPointerException with its resource
 * name. When every lookup succeeds, the root ConstraintLayout and the found views are stored in
 * final fields, with clContent pointing at the root itself.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemDeviceSubscribePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up separately: bind casts the root to ConstraintLayout and stores it both here and
   * as the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivToDetail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHintTime;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvIsRenewal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class carrying view_divider satisfies the lookup; callers get
   * no widget-specific methods.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances only come from bind after all eleven lookups have returned non-null
   * views.
   */
  private ItemDeviceSubscribePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivToDetail, @NonNull RelativeLayout rlHeader, @NonNull TextView tvHintTime,
      @NonNull TextView tvImei, @NonNull TextView tvIsRenewal, @NonNull TextView tvName,
      @NonNull TextView tvPlan, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHeader = ivHeader;
    this.ivToDetail = ivToDetail;
    this.rlHeader = rlHeader;
    this.tvHintTime = tvHintTime;
    this.tvImei = tvImei;
    this.tvIsRenewal = tvIsRenewal;
    this.tvName = tvName;
    this.tvPlan = tvPlan;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSubscribePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSubscribePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce layout params, even though attachment is deferred to
    // the check below.
    View root = inflater.inflate(R.layout.item_device_subscribe_plan, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSubscribePlanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each step records its id first so the shared error path after the block can report which
      // lookup failed. For example, a layout lacking tv_imei passes the first four lookups and
      // then throws naming tv_imei.
      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_to_detail;
      ImageView ivToDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivToDetail == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_hint_time;
      TextView tvHintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTime == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_is_renewal;
      TextView tvIsRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRenewal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. It was already cast once for
      // clContent, so both fields hold the same object.
      return new ItemDeviceSubscribePlanBinding((ConstraintLayout) rootView, clContent, ivHeader,
          ivToDetail, rlHeader, tvHintTime, tvImei, tvIsRenewal, tvName, tvPlan, tvStatus, tvTime,
          viewDivider);
    }
    // Resolves the failing integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
