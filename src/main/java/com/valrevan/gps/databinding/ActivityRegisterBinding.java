/*
 * Binds the activity_register layout. Unlike the other bindings here, its root is a
 * NestedScrollView, which bind casts the given view to. The eighteen public fields cover three
 * ClearEditText inputs, seven ImageViews, three TextViews, a Button, a RoundCornerBtnView and
 * three RoundCornerView containers. The inflate methods create the tree and pass it to bind. bind
 * looks up each id in alphabetical order of the id names and stops at the first miss with a
 * NullPointerException naming it. A binding exists only when all eighteen views were found, so no
 * field is ever null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, which is why getRoot here returns NestedScrollView rather than
   * ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundCornerBtnView btnGoogleLogin;

  @NonNull
  public final Button btnRegister;

  /**
   * The three ClearEditText fields share a type, so nothing in bind checks that each id points at
   * the intended input; only the id decides which field gets which view.
   */
  @NonNull
  public final ClearEditText edtEmail;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ClearEditText edtPswConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivPswConfirm;

  @NonNull
  public final ImageView ivPswHide;

  @NonNull
  public final ImageView ivPswHideConfirm;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewPsw;

  @NonNull
  public final RoundCornerView viewPswConfirm;

  /**
   * Private and called only at the end of bind, after all eighteen lookups have returned non-null
   * views. The argument order must match the field order in the return statement in bind, since
   * several parameters share a type and a swap would not fail to compile.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundCornerBtnView btnGoogleLogin, @NonNull Button btnRegister,
      @NonNull ClearEditText edtEmail, @NonNull ClearEditText edtPsw,
      @NonNull ClearEditText edtPswConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivEmail,
      @NonNull ImageView ivPsw, @NonNull ImageView ivPswConfirm, @NonNull ImageView ivPswHide,
      @NonNull ImageView ivPswHideConfirm, @NonNull ImageView ivTop, @NonNull TextView tvAccount,
      @NonNull TextView tvClient, @NonNull TextView tvOr, @NonNull RoundCornerView viewAccount,
      @NonNull RoundCornerView viewPsw, @NonNull RoundCornerView viewPswConfirm) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnRegister = btnRegister;
    this.edtEmail = edtEmail;
    this.edtPsw = edtPsw;
    this.edtPswConfirm = edtPswConfirm;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivPsw = ivPsw;
    this.ivPswConfirm = ivPswConfirm;
    this.ivPswHide = ivPswHide;
    this.ivPswHideConfirm = ivPswHideConfirm;
    this.ivTop = ivTop;
    this.tvAccount = tvAccount;
    this.tvClient = tvClient;
    this.tvOr = tvOr;
    this.viewAccount = viewAccount;
    this.viewPsw = viewPsw;
    this.viewPswConfirm = viewPswConfirm;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no parent layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, and then a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_google_login;
      // findChildViewById searches beneath rootView and is generic. A view with this id but of
      // another type throws ClassCastException at this assignment instead of producing the
      // missing-view message.
      RoundCornerBtnView btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_email;
      ClearEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      ClearEditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.edt_psw_confirm;
      ClearEditText edtPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPswConfirm == null) {
        break missingId;
      }

      // From here, seven ImageView lookups run in a row. Because their ids are distinct, each
      // field gets its own view even though all share one type.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_psw;
      ImageView ivPsw = ViewBindings.findChildViewById(rootView, id);
      if (ivPsw == null) {
        break missingId;
      }

      id = R.id.iv_psw_confirm;
      ImageView ivPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPswConfirm == null) {
        break missingId;
      }

      id = R.id.iv_psw_hide;
      ImageView ivPswHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPswHide == null) {
        break missingId;
      }

      id = R.id.iv_psw_hide_confirm;
      ImageView ivPswHideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPswHideConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The three RoundCornerView lookups come last, so a layout missing one of them has already
      // passed all fifteen earlier checks.
      id = R.id.view_account;
      RoundCornerView viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.view_psw;
      RoundCornerView viewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      id = R.id.view_psw_confirm;
      RoundCornerView viewPswConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewPswConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // the view was inflated from a different layout.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnGoogleLogin, btnRegister,
          edtEmail, edtPsw, edtPswConfirm, ivBack, ivEmail, ivPsw, ivPswConfirm, ivPswHide,
          ivPswHideConfirm, ivTop, tvAccount, tvClient, tvOr, viewAccount, viewPsw, viewPswConfirm);
    }
    // Reached only through a break. If the first sixteen views are found but view_psw is not, id
    // holds view_psw, the message names it, and view_psw_confirm is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
