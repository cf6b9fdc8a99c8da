/*
 * Binds the view_captcha layout: a ClearEditText, an ImageView and a CaptchaTextView under a
 * ConstraintLayout root. Inflate always goes through bind. bind either returns a holder with all
 * three views or throws NullPointerException naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCaptchaBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ClearEditText, so the view with id edt_content must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  private ViewCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull ImageView ivIcon,
      @NonNull CaptchaTextView tvCaptcha) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivIcon = ivIcon;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root, not parent; attaching, if asked,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.view_captcha, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptchaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.edt_content;
      ClearEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Checked last, so tv_captcha is reported missing only when edt_content and iv_icon were
      // both found.
      id = R.id.tv_captcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewCaptchaBinding((ConstraintLayout) rootView, edtContent, ivIcon, tvCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
