/*
 * Turns a layout whose root is a NestedScrollView into one object holding typed references to its
 * child views. Either inflate overload builds the view tree and hands it to bind, or a caller
 * passes an already inflated tree to bind directly. bind looks each required child up by id in a
 * fixed order, takes the scroll view from the root itself, and only then calls the private
 * constructor. The fields are final and set once, so a binding reflects exactly the tree it was
 * built from, and getRoot hands that tree back.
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

/**
 * Every public field is non-null once an instance exists, because the constructor is private and
 * bind calls it only after every lookup has succeeded.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires; bind
   * makes it the same object as the public scrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DrawableCenterTextView btnGoogleLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ClearEditText edtEmail;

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
   * Not found by id but obtained by casting the root, so it always refers to the object that
   * getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLast;

  @NonNull
  public final TextView tvRegionMainland;

  @NonNull
  public final TextView tvRegionOther;

  @NonNull
  public final TextView tvRegionSelected;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final RoundCornerView viewAccount;

  @NonNull
  public final RoundCornerView viewPsw;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final RoundCornerView viewRegion;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull DrawableCenterTextView btnGoogleLogin, @NonNull Button btnLogin,
      @NonNull CheckBox cbSave, @NonNull ConstraintLayout clLogin,
      @NonNull ConstraintLayout clParent, @NonNull ClearEditText edtEmail,
      @NonNull ClearEditText edtPsw, @NonNull ImageView ivArrow, @NonNull ImageView ivEmail,
      @NonNull ImageView ivPsw, @NonNull ImageView ivPswHide, @NonNull ImageView ivRegionArrow,
      @NonNull ImageView ivTop, @NonNull LinearLayout llRegionOptions,
      @NonNull LinearLayout llTop, @NonNull RoundCornerView rcvOptions,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvClient,
      @NonNull TextView tvForgetPsw, @NonNull TextView tvLogin, @NonNull TextView tvLoginLast,
      @NonNull TextView tvRegionMainland, @NonNull TextView tvRegionOther,
      @NonNull TextView tvRegionSelected, @NonNull TextView tvRegister,
      @NonNull RoundCornerView viewAccount, @NonNull RoundCornerView viewPsw,
      @NonNull RecyclerView viewRecycler, @NonNull RoundCornerView viewRegion) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.cbSave = cbSave;
    this.clLogin = clLogin;
    this.clParent = clParent;
    this.edtEmail = edtEmail;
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
    this.scrollView = scrollView;
    this.tvClient = tvClient;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLogin = tvLogin;
    this.tvLoginLast = tvLoginLast;
    this.tvRegionMainland = tvRegionMainland;
    this.tvRegionOther = tvRegionOther;
    this.tvRegionSelected = tvRegionSelected;
    this.tvRegister = tvRegister;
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

  /**
   * With a null parent and false, the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets LayoutInflater build
    // layout parameters suited to that parent. The returned view stays the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.H, parent, false);
    // Attaching here, after inflation, leaves root pointing at the inflated view rather than at
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a tree from either inflate overload or one inflated elsewhere, provided the root is
   * a NestedScrollView holding every required child id. Otherwise it throws rather than returning
   * a partly filled binding.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups and is reported below.
    int id;
    // Example: if the first three lookups succeed and the fourth returns null, id still holds the
    // fourth constant when control leaves the block. The exception names that resource, and no
    // later lookups run.
    missingId: {
      id = R.id.Z;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // local type. A view with the right id but a different class therefore fails with
      // ClassCastException here rather than being reported as missing.
      DrawableCenterTextView btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.j0;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.f2;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.H2;
      ClearEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      // The root itself is the scroll view, so it is cast rather than searched for;
      // findChildViewById only looks below the root. A root of another class throws
      // ClassCastException here, but only if every earlier lookup succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume after the cast in the same fixed order, so a tree missing several ids
      // always reports the earliest one in this sequence.
      id = R.id.Xe;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.gk;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      // The root is cast a second time for the rootView argument, so rootView and scrollView end
      // up as one object.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnGoogleLogin, btnLogin, cbSave,
          clLogin, clParent, edtEmail, edtPsw, ivArrow, ivEmail, ivPsw, ivPswHide, ivRegionArrow,
          ivTop, llRegionOptions, llTop, rcvOptions, scrollView, tvClient, tvForgetPsw, tvLogin,
          tvLoginLast, tvRegionMainland, tvRegionOther, tvRegionSelected, tvRegister, viewAccount,
          viewPsw, viewRecycler, viewRegion);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is not in the resources, it throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
