/*
 * Binds a LinearLayout-rooted dialog layout to a RelativeLayout and four AppCompatTextViews, plus
 * the root itself under the name constantId. bind resolves the five children in a fixed order
 * after either inflate overload; the first absent one stops the walk and is reported by resource
 * name, so later children are never looked up.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root rather than looked up, so it can never be
   * the view reported as absent.
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneDescribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constantId, @NonNull RelativeLayout llContent,
      @NonNull AppCompatTextView tvDealer, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneDescribe, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constantId = constantId;
    this.llContent = llContent;
    this.tvDealer = tvDealer;
    this.tvPhone = tvPhone;
    this.tvPhoneDescribe = tvPhoneDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error report below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout constantId = (LinearLayout) rootView;

      // Lookup order is llContent, tvDealer, tvPhone, tvPhoneDescribe, tvTitle; if several are
      // absent, the first in this order is the one reported.
      id = R.id.p8;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.Hf;
      AppCompatTextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.vj;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.wj;
      AppCompatTextView tvPhoneDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDescribe == null) {
        break missingId;
      }

      // This title id is also used by DialogCommandResultBinding and DialogCouponSelectBinding;
      // since lookups start from this rootView, a matching id in another layout does not satisfy
      // it.
      id = R.id.rm;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonLayoutBinding((LinearLayout) rootView, constantId, llContent, tvDealer,
          tvPhone, tvPhoneDescribe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
