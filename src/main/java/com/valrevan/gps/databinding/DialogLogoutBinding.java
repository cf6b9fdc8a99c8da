/*
 * Wraps the dialog_logout layout: a ConstraintLayout root holding a ClearEditText, a
 * CaptchaTextView, four TextViews, a LinearLayout and a separator View. The two inflate overloads
 * expand the layout and defer to bind. bind searches for the children by id in a fixed order and
 * stops at the first absent one, throwing with its resource name. Otherwise it passes all eight
 * views and the cast root to the private constructor. The fields are final, so a binding exposes
 * views but never replaces them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CaptchaTextView;
import com.valrevan.gps.widget.ClearEditText;

public final class DialogLogoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the et_captcha id, not an id that matches the field name. Renaming either the
   * field or the layout id requires changing the lookup in bind to match.
   */
  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CaptchaTextView tvCaptcha;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLinkPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewLine;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtCaptcha,
      @NonNull TextView tvCancel, @NonNull CaptchaTextView tvCaptcha, @NonNull TextView tvConfirm,
      @NonNull TextView tvLinkPhone, @NonNull TextView tvTitle, @NonNull LinearLayout viewContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtCaptcha = edtCaptcha;
    this.tvCancel = tvCancel;
    this.tvCaptcha = tvCaptcha;
    this.tvConfirm = tvConfirm;
    this.tvLinkPhone = tvLinkPhone;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control. A non-null parent still supplies
    // layout params to the root.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    // When true, parent must be non-null, otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The first view not found jumps to the error below with its id.
    int id;
    missingId: {
      // The generic lookup returns whatever view has this id. If that view is not a ClearEditText,
      // this assignment throws ClassCastException instead of breaking to the missing-id error.
      id = R.id.et_captcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      CaptchaTextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLinkPhone;
      TextView tvLinkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, edtCaptcha, tvCancel, tvCaptcha,
          tvConfirm, tvLinkPhone, tvTitle, viewContent, viewLine);
    }
    // Runs only after a break, with id naming the failed lookup. For example, if et_captcha and
    // tv_cancel are present but tvCaptcha is absent, the message ends in id/tvCaptcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
