/*
 * Gives the bind-device screen typed access to its button, ClearEditText, the llTop LinearLayout,
 * the tvWay text, the RelativeLayout viewBind and the navigation view. inflate creates the tree
 * from R.layout.i and bind checks the six ids in field order, so a broken layout reports the
 * earliest missing one. All fields are final and set once in the private constructor, so a binding
 * can only be obtained through bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;

/**
 * Binding for layout R.layout.i. Six views are found under a ConstraintLayout root, and the
 * constructor takes them in the same order bind looks them up.
 */
public final class ActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ClearEditText edtDevice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final RelativeLayout viewBind;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityBindDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ClearEditText edtDevice, @NonNull LinearLayout llTop, @NonNull TextView tvWay,
      @NonNull RelativeLayout viewBind, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.edtDevice = edtDevice;
    this.llTop = llTop;
    this.tvWay = tvWay;
    this.viewBind = viewBind;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from its XML attributes;
    // the caller supplies them when attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the root is
    // attached manually afterwards. That makes a non-null parent a precondition when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first null. For example, if R.id.E and R.id.G2 resolve
    // but R.id.C9 does not, id is R.id.C9 at the break and the last three lookups never run.
    missingId: {
      id = R.id.E;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.G2;
      ClearEditText edtDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtDevice == null) {
        break missingId;
      }

      id = R.id.C9;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rn;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.Wn;
      RelativeLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException rather than a missing-view error.
      return new ActivityBindDeviceBinding((ConstraintLayout) rootView, btnBind, edtDevice, llTop,
          tvWay, viewBind, viewNavigation);
    }
    // The id left over from the failed step is turned into its full resource name for the
    // exception text. This path is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
