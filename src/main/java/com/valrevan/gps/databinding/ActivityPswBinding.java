/*
 * Binds the activity_psw layout. The binding exposes a Button, a LinearLayout, a NavigationView, a
 * ToastView and three separate PasswordView fields, each found under its own id. The inflate
 * methods create the tree from the layout and delegate to bind. bind checks the seven ids in the
 * order the fields are declared and throws a NullPointerException naming the first one absent.
 * Only when all seven are present does it build the binding around the root, cast to
 * ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PasswordView;
import com.valrevan.gps.widget.ToastView;

public final class ActivityPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPsw;

  @NonNull
  public final LinearLayout llPsw;

  /**
   * The three PasswordView fields share a type, so only their ids tell them apart. Swapping ids in
   * the layout would swap which field refers to which view without any error.
   */
  @NonNull
  public final PasswordView viewConfirmPsw;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final PasswordView viewNewPsw;

  @NonNull
  public final PasswordView viewOldPsw;

  @NonNull
  public final ToastView viewToast;

  /**
   * Reachable only from bind, whose lookups guarantee that each argument is a non-null view from
   * the root's tree.
   */
  private ActivityPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPsw,
      @NonNull LinearLayout llPsw, @NonNull PasswordView viewConfirmPsw,
      @NonNull NavigationView viewNavigation, @NonNull PasswordView viewNewPsw,
      @NonNull PasswordView viewOldPsw, @NonNull ToastView viewToast) {
    this.rootView = rootView;
    this.btnPsw = btnPsw;
    this.llPsw = llPsw;
    this.viewConfirmPsw = viewConfirmPsw;
    this.viewNavigation = viewNavigation;
    this.viewNewPsw = viewNewPsw;
    this.viewOldPsw = viewOldPsw;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, because attaching is done by hand below
    // when attachToParent is true. In that case a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_psw;
      Button btnPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnPsw == null) {
        break missingId;
      }

      id = R.id.ll_psw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.view_confirm_psw;
      PasswordView viewConfirmPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPsw == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_new_psw;
      PasswordView viewNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPsw == null) {
        break missingId;
      }

      id = R.id.view_old_psw;
      PasswordView viewOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPsw == null) {
        break missingId;
      }

      id = R.id.view_toast;
      // The last lookup; if view_toast is absent, the six views already found are discarded and
      // the method throws.
      ToastView viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPswBinding((ConstraintLayout) rootView, btnPsw, llPsw, viewConfirmPsw,
          viewNavigation, viewNewPsw, viewOldPsw, viewToast);
    }
    // Runs only after a break, so id is the first missing id in lookup order. For example, a
    // missing ll_psw is reported even if view_toast is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
