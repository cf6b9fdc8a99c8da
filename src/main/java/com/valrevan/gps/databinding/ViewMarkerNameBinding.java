/*
 * Binds view_marker_name, a ConstraintLayout root with an arrow ImageView and a message TextView,
 * to typed fields. The inflate overloads create the views and delegate to bind, which checks
 * iv_arrow and then tv_message. Only when both exist does it build the binding; otherwise it
 * throws with the resource name of the first ID it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMarkerNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvMessage;

  private ViewMarkerNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent only for layout params; addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_marker_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerNameBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // id is updated before each lookup so that the error path below knows which one failed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new ViewMarkerNameBinding((ConstraintLayout) rootView, ivArrow, tvMessage);
    }
    // Resource name of the failed ID, e.g. the tv_message entry when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
