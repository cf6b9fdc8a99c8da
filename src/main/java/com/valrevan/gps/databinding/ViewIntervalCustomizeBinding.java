/*
 * Binds a layout rooted in a ConstraintLayout that holds three buttons, two XEditText inputs, two
 * text views and two linear layouts, and exposes each as a final field. inflate creates the tree
 * without attaching it, adds it to the parent itself if asked, and passes it to bind. bind looks
 * up the nine ids in field order. It either constructs the binding or stops at the first absent id
 * and throws a NullPointerException carrying that id's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.XEditText;

public final class ViewIntervalCustomizeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final XEditText edtHour;

  @NonNull
  public final XEditText edtMin;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewExplain;

  @NonNull
  public final LinearLayout viewInput;

  private ViewIntervalCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull Button btnSwitch,
      @NonNull XEditText edtHour, @NonNull XEditText edtMin, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewExplain,
      @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.edtHour = edtHour;
    this.edtMin = edtMin;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.viewExplain = viewExplain;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntervalCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntervalCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntervalCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    // Any lookup that returns null jumps past the return to the throw below, with id still holding
    // the failed id. Because lookups run in this order, a tree missing both edtHour and tvTitle
    // reports only the hour field's id.
    missingId: {
      id = R.id.z;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.H;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.M0;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.I2;
      // The generic lookup returns whatever view has this id. If that view is not an XEditText,
      // the assignment throws ClassCastException here instead of reaching the missing-view error.
      XEditText edtHour = ViewBindings.findChildViewById(rootView, id);
      if (edtHour == null) {
        break missingId;
      }

      id = R.id.K2;
      XEditText edtMin = ViewBindings.findChildViewById(rootView, id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.Kf;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Do;
      LinearLayout viewExplain = ViewBindings.findChildViewById(rootView, id);
      if (viewExplain == null) {
        break missingId;
      }

      id = R.id.Qo;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      return new ViewIntervalCustomizeBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, edtHour, edtMin, tvDescribe, tvTitle, viewExplain, viewInput);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // this line is reached only through a break, so id is always assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
