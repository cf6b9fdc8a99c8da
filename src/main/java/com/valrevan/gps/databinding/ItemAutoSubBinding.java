/*
 * Gives typed access to the item_auto_sub layout, whose ConstraintLayout root holds seventeen
 * required children: three LinearLayouts, two RelativeLayouts, ten TextViews, one ImageView and
 * one plain view. The inflate methods create the view tree, and bind turns any root with those ids
 * into an instance. bind fills the constructor arguments in a fixed sequence and throws as soon as
 * one id cannot be found, so callers either get every field set or get no object at all. The
 * fields are final and public, so adapters read them directly and cannot swap them out.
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

public final class ItemAutoSubBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the root handed to bind after a ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container fields come first in both the constructor and bind, ahead of the TextViews.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPackName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInfo;

  /**
   * Declared as an ImageView, so callers must treat it as an image view even though the names
   * around it belong to text fields.
   */
  @NonNull
  public final ImageView tvServiceName;

  /**
   * A plain View. It is matched by the id view1 and must be present like every other child.
   */
  @NonNull
  public final View view1;

  /**
   * Private, with eighteen parameters whose order must match the argument list in bind. Several of
   * them share a type, so a swapped pair would still compile.
   */
  private ItemAutoSubBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPackName, @NonNull TextView tvDate,
      @NonNull TextView tvDateInfo, @NonNull TextView tvDeviceName, @NonNull TextView tvNameInfo,
      @NonNull TextView tvPackageName, @NonNull TextView tvPay, @NonNull TextView tvPayInfo,
      @NonNull TextView tvPayState, @NonNull TextView tvPrice, @NonNull TextView tvPriceInfo,
      @NonNull ImageView tvServiceName, @NonNull View view1) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llPay = llPay;
    this.llPrice = llPrice;
    this.rlName = rlName;
    this.rlPackName = rlPackName;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvNameInfo = tvNameInfo;
    this.tvPackageName = tvPackageName;
    this.tvPay = tvPay;
    this.tvPayInfo = tvPayInfo;
    this.tvPayState = tvPayState;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvServiceName = tvServiceName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which suits callers that add the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is this layout's
    // root. When parent is non-null, it still provides the layout params.
    View root = inflater.inflate(R.layout.item_auto_sub, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup leaves this labelled block with id still set to the view being searched
    // for. The code after the block then reports that id.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_pack_name;
      RelativeLayout rlPackName = ViewBindings.findChildViewById(rootView, id);
      if (rlPackName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      // A view with this id that is not an ImageView fails with ClassCastException here rather
      // than through the missing-id path.
      ImageView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the target type is View, any view carrying this id satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast still throws if rootView
      // is some other layout class.
      return new ItemAutoSubBinding((ConstraintLayout) rootView, llDate, llPay, llPrice, rlName,
          rlPackName, tvDate, tvDateInfo, tvDeviceName, tvNameInfo, tvPackageName, tvPay, tvPayInfo,
          tvPayState, tvPrice, tvPriceInfo, tvServiceName, view1);
    }
    // Only the first absent id is named. For example, if both ll_pay and tv_price are absent, the
    // message names ll_pay, because it comes earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
