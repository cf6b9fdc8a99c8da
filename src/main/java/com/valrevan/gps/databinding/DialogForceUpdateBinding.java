/*
 * Binds a dialog layout with two required children. Inflation produces the root and passes it to
 * bind. bind checks the two IDs in order and throws on the first one missing. If both are present,
 * it builds the object around the root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.dialog_force_update.
 */
public final class DialogForceUpdateBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type, not plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView ivBg;

  private DialogForceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the caller-side flag below, so that bind always gets the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_ok is checked before iv_bg, so when both are absent only bt_ok is named.
      id = R.id.bt_ok;
      Button btOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed.
      return new DialogForceUpdateBinding((ConstraintLayout) rootView, btOk, ivBg);
    }
    // The message carries the resource name of whichever ID was being looked up when the block
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
