/*
 * Wraps the layout R.layout.m5 so callers can reach its arrow image and name text as typed fields
 * instead of repeating view lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind checks that each required child is present and then builds a holder whose fields
 * never change. bind can also be called directly on a view that is already inflated.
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

public final class ViewCarNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCarName;

  private ViewCarNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters, and the addView call below
    // decides attachment. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.m5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarNameBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.A4;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.Re;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewCarNameBinding((ConstraintLayout) rootView, ivArrow, tvCarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent child. If both children are absent, the message names only
    // R.id.A4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
