/*
 * Wraps the item_deworming layout in an object holding its checkbox, its content LinearLayout and
 * five text views. inflate builds the view tree and passes it to bind, which finds the seven
 * children by id in declaration order. The first child not found ends binding with a
 * NullPointerException naming it. No field besides the private root refers to the root view, which
 * is cast to ConstraintLayout only when the constructor is called.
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

public final class ItemDewormingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so callers can read or set its checked state directly without casting.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Receives views only after bind has confirmed each one exists.
   */
  private ItemDewormingBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContent, @NonNull TextView tvBrand, @NonNull TextView tvExpired,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContent = llContent;
    this.tvBrand = tvBrand;
    this.tvExpired = tvExpired;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDewormingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDewormingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the return value. Joining the
    // parent is a separate step below that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_deworming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDewormingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is not cast yet, so a root that is not a ConstraintLayout still goes through all
      // lookups and only fails at the constructor call with ClassCastException.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast happens here, after every child was found.
      return new ItemDewormingBinding((ConstraintLayout) rootView, cbSelect, llContent, tvBrand,
          tvExpired, tvRecordTime, tvTime, tvType);
    }
    // id still holds whichever lookup broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
