/*
 * Gives typed access to the thirty-one view fields of a login layout whose root is a
 * NestedScrollView: buttons, check boxes, ClearEditText inputs, image views, region options, a
 * RecyclerView and several RoundCornerView containers. Both inflate overloads pass the inflated
 * tree to bind, which runs thirty lookups in a fixed order and stops at the first one that returns
 * null. One field, scrollView, is not looked up but is the root itself, so it and getRoot return
 * the same object. The fields are final and set only in the private constructor, so the binding
 * never switches views after bind returns.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ActivityDomesticLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivPswHide;

  @NonNull
  public final ImageView ivRegionArrow;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRegionOptions;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RoundCornerView rcvOptions;

  /**
   * Declared as DrawableCenterTextView, not RoundCornerView, despite sharing its prefix with
   * rcvOptions.
   */
  @NonNull
  public final DrawableCenterTextView rcvWxLogin;

  /**
   * Filled from the root itself in bind rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCaptchaLogin;

  /**
   * Holds an ImageView, although its prefix matches the TextView fields.
   */
  @NonNull
  public final ImageView tvClient;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLast;

  @NonNull
  public final TextView tvPasswordLessLogin;

  @NonNull
  public final TextView tvRegionMainland;

  @NonNull
  public final TextView tvRegionOther;

  @NonNull
  public final TextView tvRegionSelected;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewPsw;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final RoundCornerView viewRegion;

  /**
   * Takes the root plus thirty-one views. Eight parameters are TextView, seven are ImageView and
   * four are RoundCornerView, so swapping two of the same type in the call from bind would still
   * compile but wire the wrong views to the fields.
   */
  private ActivityDomesticLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbAgree, @NonNull CheckBox cbSave,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clParent,
      @NonNull ClearEditText edtPhone, @NonNull ClearEditText edtPsw, @NonNull ImageView ivArrow,
      @NonNull ImageView ivEmail, @NonNull ImageView ivPsw, @NonNull ImageView ivPswHide,
      @NonNull ImageView ivRegionArrow, @NonNull ImageView ivTop,
      @NonNull LinearLayout llRegionOptions, @NonNull LinearLayout llTop,
      @NonNull RoundCornerView rcvOptions, @NonNull DrawableCenterTextView rcvWxLogin,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCaptchaLogin,
      @NonNull ImageView tvClient, @NonNull TextView tvForgetPsw, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginLast, @NonNull TextView tvPasswordLessLogin,
      @NonNull TextView tvRegionMainland, @NonNull TextView tvRegionOther,
      @NonNull TextView tvRegionSelected, @NonNull RoundCornerView viewAccount,
      @NonNull RoundCornerView viewPsw, @NonNull RecyclerView viewRecycler,
      @NonNull RoundCornerView viewRegion) {
    this.rootView = rootView;
    // Each assignment stores a reference only; the binding creates no views and changes none of
    // them.
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.cbSave = cbSave;
    this.clLogin = clLogin;
    this.clParent = clParent;
    this.edtPhone = edtPhone;
    this.edtPsw = edtPsw;
    this.ivArrow = ivArrow;
    this.ivEmail = ivEmail;
    this.ivPsw = ivPsw;
    this.ivPswHide = ivPswHide;
    this.ivRegionArrow = ivRegionArrow;
    this.ivTop = ivTop;
    this.llRegionOptions = llRegionOptions;
    this.llTop = llTop;
    this.rcvOptions = rcvOptions;
    this.rcvWxLogin = rcvWxLogin;
    this.scrollView = scrollView;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvClient = tvClient;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLogin = tvLogin;
    this.tvLoginLast = tvLoginLast;
    this.tvPasswordLessLogin = tvPasswordLessLogin;
    this.tvRegionMainland = tvRegionMainland;
    this.tvRegionOther = tvRegionOther;
    this.tvRegionSelected = tvRegionSelected;
    this.viewAccount = viewAccount;
    this.viewPsw = viewPsw;
    this.viewRecycler = viewRecycler;
    this.viewRegion = viewRegion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomesticLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomesticLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching by hand afterwards keeps root as the
    // view given to bind, since inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomesticLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order. The first null exits the block, so once one view is missing,
      // the later views are never searched.
      id = R.id.j0;
      // findChildViewById returns whatever type the variable asks for. A view of the wrong type
      // under an id throws ClassCastException at the assignment instead of leading to the
      // missing-view error.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.f1;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.u1;
      CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.d2;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      // For example, if R.id.d2 is found but R.id.f2 is not, the block is left here and the error
      // names R.id.f2's resource. The twenty-five lookups from R.id.M2 onward never run.
      id = R.id.f2;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.M2;
      ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.N2;
      ClearEditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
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

      id = R.id.J6;
      ImageView ivPswHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPswHide == null) {
        break missingId;
      }

      id = R.id.L6;
      ImageView ivRegionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionArrow == null) {
        break missingId;
      }

      id = R.id.n7;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.d9;
      LinearLayout llRegionOptions = ViewBindings.findChildViewById(rootView, id);
      if (llRegionOptions == null) {
        break missingId;
      }

      id = R.id.C9;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.yb;
      RoundCornerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.zb;
      DrawableCenterTextView rcvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (rcvWxLogin == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast instead. A
      // root that is not a NestedScrollView throws ClassCastException here, before the thirteen
      // remaining lookups.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.Qe;
      TextView tvCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.Xe;
      ImageView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.Ig;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.fi;
      TextView tvLoginLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLast == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView tvPasswordLessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLessLogin == null) {
        break missingId;
      }

      // The three region TextViews come from consecutive lookups of R.id.dk, R.id.ek and R.id.fk.
      // If R.id.ek is absent, tvRegionMainland has already been found, but the binding is still
      // not built.
      id = R.id.dk;
      TextView tvRegionMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionMainland == null) {
        break missingId;
      }

      id = R.id.ek;
      TextView tvRegionOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionOther == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView tvRegionSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionSelected == null) {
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

      // R.id.Pp is the same id constant ActivityEmotionRecordingBinding uses for its RecyclerView.
      id = R.id.Pp;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.Rp;
      RoundCornerView viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      // rootView is cast again here although scrollView already holds it, so the first argument
      // and scrollView are the same NestedScrollView.
      return new ActivityDomesticLoginBinding((NestedScrollView) rootView, btnLogin, cbAgree,
          cbSave, clLogin, clParent, edtPhone, edtPsw, ivArrow, ivEmail, ivPsw, ivPswHide,
          ivRegionArrow, ivTop, llRegionOptions, llTop, rcvOptions, rcvWxLogin, scrollView,
          tvCaptchaLogin, tvClient, tvForgetPsw, tvLogin, tvLoginLast, tvPasswordLessLogin,
          tvRegionMainland, tvRegionOther, tvRegionSelected, viewAccount, viewPsw, viewRecycler,
          viewRegion);
    }
    // id still holds the resource of the lookup that failed. getResourceName turns it into a
    // readable name, and the message is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
