/*
 * Inflates layout R.layout.m6 and wraps its root ConstraintLayout with two Buttons, an EditText
 * and two TextViews. inflate delegates to bind, which resolves five IDs in order and throws a
 * NullPointerException naming the first absent one. The binding only exposes the views and neither
 * reads nor checks the EditText's text.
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

/**
 * Immutable after construction: the root and all five view fields are final and set once by the
 * private constructor, which only bind calls.
 */
public final class ViewShockEditBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtShock;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  private ViewShockEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull EditText edtShock, @NonNull TextView tvRange,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.edtShock = edtShock;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShockEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens at addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.m6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShockEditBinding bind(@NonNull View rootView) {
    int id;
    // R.id.H, R.id.D0 and R.id.rm are the same IDs ViewShockBinding uses. A lookup searches only
    // below this rootView, so views from the two layouts are never mixed.
    missingId: {
      id = R.id.H;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.D0;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.P2;
      EditText edtShock = ViewBindings.findChildViewById(rootView, id);
      if (edtShock == null) {
        break missingId;
      }

      id = R.id.Zj;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. If edtShock alone were absent, control would
      // instead leave the block with id equal to R.id.P2.
      return new ViewShockEditBinding((ConstraintLayout) rootView, btnCancel, btnSend, edtShock,
          tvRange, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
