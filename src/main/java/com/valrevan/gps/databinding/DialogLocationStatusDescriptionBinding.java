/*
 * Binds the dialog_location_status_description layout into one holder of typed references: a
 * ConstraintLayout root with a close image, a RecyclerView and two TextViews. inflate expands the
 * layout and forwards to bind. bind resolves the four children by id in order and constructs the
 * holder only when none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogLocationStatusDescriptionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvHint;

  @NonNull
  public final TextView tvSettingFence;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationStatusDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvHint, @NonNull TextView tvSettingFence,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvHint = rvHint;
    this.tvSettingFence = tvSettingFence;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationStatusDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A supplied parent only shapes the root's layout
    // params until the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location_status_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationStatusDescriptionBinding bind(@NonNull View rootView) {
    // The first view not found jumps to the error below with its id.
    int id;
    missingId: {
      // Lookups search only below the root. These ids mix camel case (ivClose, rvHint,
      // tvSettingFence) with tv_title, and each must match the layout exactly or binding throws.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvHint;
      RecyclerView rvHint = ViewBindings.findChildViewById(rootView, id);
      if (rvHint == null) {
        break missingId;
      }

      id = R.id.tvSettingFence;
      TextView tvSettingFence = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type throws ClassCastException here
      // even though every child was found.
      return new DialogLocationStatusDescriptionBinding((ConstraintLayout) rootView, ivClose,
          rvHint, tvSettingFence, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
