/*
 * Binds a layout rooted in a ConstraintLayout with six children: a RoundCornerBtnView, a Button,
 * two ImageViews and two TextViews. Callers either inflate the layout resource through inflate or
 * pass an already inflated root to bind, and both paths end in bind. bind resolves the six IDs in
 * declaration order and stops at the first one that is absent. The fields are final and set once
 * by the private constructor, so the binding keeps the same view references for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class ActivityLoginThirdBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnGoogleLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvLoginLast;

  private ActivityLoginThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnGoogleLogin, @NonNull Button btnSignUp,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull TextView tvEmailLogin,
      @NonNull TextView tvLoginLast) {
    this.rootView = rootView;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSignUp = btnSignUp;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.tvEmailLogin = tvEmailLogin;
    this.tvLoginLast = tvLoginLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginThirdBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.g0;
      // The generic lookup takes its RoundCornerBtnView type from the assignment target; if the
      // view under this ID is of another class, a ClassCastException is thrown here instead of the
      // missing-ID error.
      RoundCornerBtnView btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.N0;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.n8;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.o8;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.Zi;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.bl;
      TextView tvLoginLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLast == null) {
        break missingId;
      }

      return new ActivityLoginThirdBinding((ConstraintLayout) rootView, btnGoogleLogin, btnSignUp,
          ivTop1, ivTop2, tvEmailLogin, tvLoginLast);
    }
    // Because id was set just before the failing lookup, the name built here matches the first
    // absent view; for example, with btnGoogleLogin and btnSignUp found but ivTop1 absent, id
    // equals R.id.n8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
