/*
 * Binds the password-setting layout to typed references: a ConstraintLayout root plus seven
 * required children, made up of two Buttons, two ClearEditText fields, two ImageViews and a
 * ToastView. inflate builds the tree and delegates to bind. bind finds each child by ID in a fixed
 * order and throws at the first absent one. All seven references are non-null in any binding it
 * returns, and the fields are final, so they cannot be reassigned afterwards.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.ToastView;

/**
 * Views of R.layout.activity_setting_psw: the new password pair and its submit and skip buttons.
 */
public final class ActivitySettingPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final Button btnSkip;

  /**
   * ClearEditText and ToastView are project widget classes. The casts in bind require the layout
   * to declare these exact types, or a subclass of them, for the matching IDs.
   */
  @NonNull
  public final ClearEditText edtConfirmPassword;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ImageView ivConfirmPasswordHide;

  @NonNull
  public final ImageView ivPswHide;

  @NonNull
  public final ToastView viewToast;

  private ActivitySettingPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
      @NonNull Button btnSkip, @NonNull ClearEditText edtConfirmPassword,
      @NonNull ClearEditText edtPsw, @NonNull ImageView ivConfirmPasswordHide,
      @NonNull ImageView ivPswHide, @NonNull ToastView viewToast) {
    this.rootView = rootView;
    this.btnPsw = btnPsw;
    this.btnSkip = btnSkip;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPsw = edtPsw;
    this.ivConfirmPasswordHide = ivConfirmPasswordHide;
    this.ivPswHide = ivPswHide;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own ConstraintLayout root, which bind
    // casts. Passing parent still lets the root get layout params from the parent's type.
    View root = inflater.inflate(R.layout.activity_setting_psw, parent, false);
    if (attachToParent) {
      // Manual attach happens only on request. A true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPswBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the code after this block with id set to the lookup that failed. Reaching
    // the return means all seven were found.
    missingId: {
      id = R.id.btn_psw;
      Button btnPsw = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Trace: if both buttons are found but edt_confirm_password is not, id is
      // R.id.edt_confirm_password at the break. The message ends in id/edt_confirm_password, and
      // edt_psw onward is not searched.
      id = R.id.edt_confirm_password;
      ClearEditText edtConfirmPassword =
          (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      ClearEditText edtPsw = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_hide;
      ImageView ivConfirmPasswordHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordHide == null) {
        break missingId;
      }

      id = R.id.iv_psw_hide;
      ImageView ivPswHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPswHide == null) {
        break missingId;
      }

      id = R.id.view_toast;
      ToastView viewToast = (ToastView) ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      // The arguments are positional, and the types come in adjacent pairs: two Buttons, two
      // ClearEditTexts and two ImageViews. Swapping the two of a pair would compile but cross the
      // fields over.
      return new ActivitySettingPswBinding((ConstraintLayout) rootView, btnPsw, btnSkip,
          edtConfirmPassword, edtPsw, ivConfirmPasswordHide, ivPswHide, viewToast);
    }
    // getResourceName gives the readable package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
