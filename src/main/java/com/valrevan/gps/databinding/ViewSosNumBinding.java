/*
 * Wraps the view tree of the view_sos_num layout and exposes its button, three EditText fields and
 * two TextViews as final fields. Either inflate overload builds the tree and passes it to bind, or
 * a caller hands an existing tree straight to bind. bind finds each required child by ID, and only
 * after all of them are found does it call the private constructor, so no binding is ever
 * half-filled. The root must be a ConstraintLayout, because bind casts the root to that type for
 * both rootView and viewSos.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewSosNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtSos1;

  @NonNull
  public final EditText edtSos2;

  @NonNull
  public final EditText edtSos3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoteTitle;

  /**
   * Holds the same object as rootView and getRoot(), because bind assigns the root itself here
   * rather than looking up a child by ID, so no null check guards it.
   */
  @NonNull
  public final ConstraintLayout viewSos;

  private ViewSosNumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtSos1, @NonNull EditText edtSos2, @NonNull EditText edtSos3,
      @NonNull TextView tvCancel, @NonNull TextView tvRemoteTitle,
      @NonNull ConstraintLayout viewSos) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtSos1 = edtSos1;
    this.edtSos2 = edtSos2;
    this.edtSos3 = edtSos3;
    this.tvCancel = tvCancel;
    this.tvRemoteTitle = tvRemoteTitle;
    this.viewSos = viewSos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated with no parent to supply layout params
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so its layout params
    // apply, and the next lines attach the root by hand. With attachToParent true the parent must
    // be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.view_sos_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosNumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the view that
    // was not found. Lookups run in a fixed order and stop at the first failure, so only one
    // missing view is reported. For example, if tv_cancel is absent, the first four lookups
    // succeed and id is left at R.id.tv_cancel. A view that is found but has another class makes
    // its cast throw ClassCastException instead.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_sos1;
      EditText edtSos1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSos1 == null) {
        break missingId;
      }

      id = R.id.edt_sos2;
      EditText edtSos2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSos2 == null) {
        break missingId;
      }

      id = R.id.edt_sos3;
      EditText edtSos3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSos3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remote_title;
      TextView tvRemoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewSos = (ConstraintLayout) rootView;

      return new ViewSosNumBinding((ConstraintLayout) rootView, btnSend, edtSos1, edtSos2, edtSos3,
          tvCancel, tvRemoteTitle, viewSos);
    }
    // This is reached only through a break. getResourceName turns the failed ID into a readable
    // name of the form com.valrevan.gps:id/edt_sos2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
