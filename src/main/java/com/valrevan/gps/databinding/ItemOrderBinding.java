/*
 * Binds the item_order layout to eight typed fields under a ConstraintLayout root, one of them the
 * app's CountDownTextView. inflate creates the view tree and forwards it to bind, which finds each
 * child by id in a set order. The first id that yields no view stops the search and raises
 * NullPointerException with that id's resource name. Otherwise all eight references go to the
 * private constructor, and callers read the public fields directly.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CountDownTextView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * Typed as CountDownTextView, so the view at tvCountDown must be of that class; any other widget
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackMonth;

  @NonNull
  public final TextView tvPayOut;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as ImageView, so callers set an image or visibility on it, not text.
   */
  @NonNull
  public final ImageView tvWait;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvName, @NonNull TextView tvPackMonth,
      @NonNull TextView tvPayOut, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull ImageView tvWait) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvPackMonth = tvPackMonth;
    this.tvPayOut = tvPayOut;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView after inflating rather than letting the inflater attach, so the returned
   * root is the item's own ConstraintLayout; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here, leaving id on the failing view's id for the
    // message below.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pack_month;
      TextView tvPackMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPackMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay_out;
      TextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOut == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      ImageView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the result is null.
      return new ItemOrderBinding((ConstraintLayout) rootView, btnPay, tvCountDown, tvName,
          tvPackMonth, tvPayOut, tvPrice, tvStatus, tvWait);
    }
    // For example, a layout that lacks tv_status but has every earlier id produces a message
    // ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
