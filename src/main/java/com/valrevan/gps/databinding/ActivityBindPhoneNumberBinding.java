/*
 * Binds the phone-number screen: two ClearEditText inputs, a CaptchaTextView, a confirm button,
 * three ImageViews, a hint TextView and two RoundCornerView containers, plus the root exposed
 * again as main. bind resolves ten ids one after another and stops at the first absent one,
 * throwing with its resource name. Only when all ten are present does it build the binding. Both
 * inflate overloads go through bind, so every returned instance has all eleven fields set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.RoundCornerView;

/**
 * Binding for layout R.layout.j with eleven views. main is the root LinearLayout itself, so main
 * and getRoot() return the same object.
 */
public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvBindHint;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewPsw;

  /**
   * Several parameters share a type: the two ClearEditTexts, the three ImageViews and the two
   * RoundCornerViews. Swapping such arguments would still compile, so the call in bind must keep
   * this exact order.
   */
  private ActivityBindPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComfirm, @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtPhone,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEmail, @NonNull ImageView ivPsw,
      @NonNull LinearLayout main, @NonNull TextView tvBindHint, @NonNull CaptchaTextView tvCaptcha,
      @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewPsw) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.edtCaptcha = edtCaptcha;
    this.edtPhone = edtPhone;
    this.ivArrow = ivArrow;
    this.ivEmail = ivEmail;
    this.ivPsw = ivPsw;
    this.main = main;
    this.tvBindHint = tvBindHint;
    this.tvCaptcha = tvCaptcha;
    this.viewAccount = viewAccount;
    this.viewPsw = viewPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not converted into layout params, and
    // the caller must provide them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params, and attaching happens by hand
    // below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming it. For example, if the first six lookups
    // resolve but R.id.ze is absent, the exception names R.id.ze and the last three ids are never
    // checked.
    missingId: {
      id = R.id.L;
      Button btnComfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.C2;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.M2;
      ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.y5;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.H6;
      ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      // main comes from the root and not from a lookup, so it can never be reported missing. id
      // keeps R.id.H6 here until the next assignment.
      LinearLayout main = (LinearLayout) rootView;

      // The root has already been cast for main at this point. A root that is not a LinearLayout
      // therefore throws ClassCastException before this lookup runs, even if later ids are also
      // missing.
      id = R.id.ze;
      TextView tvBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.Pe;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.On;
      RoundCornerView viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.Mp;
      RoundCornerView viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      return new ActivityBindPhoneNumberBinding((LinearLayout) rootView, btnComfirm, edtCaptcha,
          edtPhone, ivArrow, ivEmail, ivPsw, main, tvBindHint, tvCaptcha, viewAccount, viewPsw);
    }
    // Only the first missing id is reported, because the block is left at the first null. Fixing
    // one missing view in the layout can reveal the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
