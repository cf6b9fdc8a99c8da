/*
 * Binds the message dialog layout, exposing its ConstraintLayout root and three buttons: mark all
 * read, cancel and delete. The inflate overloads build the tree and call bind, and bind resolves
 * the buttons in a fixed order before the private constructor runs. As a result, a returned
 * binding always has all three buttons, and a layout lacking any of them stops with an exception
 * that names the first absent ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutMsgDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllRead;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  private LayoutMsgDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAllRead,
      @NonNull Button btnCancel, @NonNull Button btnDel) {
    this.rootView = rootView;
    this.btnAllRead = btnAllRead;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The id variable always holds the ID being tried, so breaking out leaves it on the missing
    // one; for example, if btn_all_read is found but btn_cancel is not, id stays R.id.btn_cancel
    // and btn_del is never searched.
    missingId: {
      id = R.id.btn_all_read;
      Button btnAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRead == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      return new LayoutMsgDialogBinding((ConstraintLayout) rootView, btnAllRead, btnCancel, btnDel);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
