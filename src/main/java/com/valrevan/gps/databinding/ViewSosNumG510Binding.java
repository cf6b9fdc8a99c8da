/*
 * Wraps the view tree of the view_sos_num_g510 layout, which has one EditText and two ImageViews
 * where ViewSosNumBinding has three EditTexts, and exposes these views as final fields. inflate
 * builds the tree and hands it to bind. bind finds seven children by ID and only then calls the
 * private constructor, so a binding exists only when every view was found. The root must be a
 * ConstraintLayout, while viewSos is a separate LinearLayout inside it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewSosNumG510Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtSos;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemoteTitle;

  /**
   * Unlike the field of the same name in ViewSosNumBinding, this is a child of the root found by
   * the view_sos ID, so bind fails when that child is absent.
   */
  @NonNull
  public final LinearLayout viewSos;

  private ViewSosNumG510Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtSos, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull TextView tvCancel, @NonNull TextView tvRemoteTitle,
      @NonNull LinearLayout viewSos) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtSos = edtSos;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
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
  public static ViewSosNumG510Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no parent to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosNumG510Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always receives the inflated root
    // itself. attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.view_sos_num_g510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosNumG510Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that a break leaves it holding the ID of the failed lookup.
    // The order is fixed, and the first missing view ends the block, so later IDs are never
    // checked.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_sos;
      EditText edtSos = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSos == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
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

      // This is the seventh and last lookup. If it fails, all six earlier views were found and id
      // is R.id.view_sos when the message is built.
      id = R.id.view_sos;
      LinearLayout viewSos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSos == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded; a root of another class
      // throws ClassCastException, not the missing-view exception.
      return new ViewSosNumG510Binding((ConstraintLayout) rootView, btnSend, edtSos, ivNext, ivPrev,
          tvCancel, tvRemoteTitle, viewSos);
    }
    // id still holds the ID whose lookup broke out, and its resource name is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
