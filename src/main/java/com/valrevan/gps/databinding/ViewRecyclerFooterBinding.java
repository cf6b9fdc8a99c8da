/*
 * Inflates layout R.layout.i6, whose root is a FrameLayout, and wraps it with an inner
 * ConstraintLayout, a Space and a TextView found beneath it. inflate delegates to bind, which
 * resolves the three IDs in order. It either returns the binding or throws a NullPointerException
 * naming the first absent ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 列表底部 view
 */
public final class ViewRecyclerFooterBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  /**
   * A separate view from rootView. findChildViewById searches only below the root, so footerRoot
   * is always a descendant of the FrameLayout and never the root itself.
   */
  @NonNull
  public final ConstraintLayout footerRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLoadMoreState;

  private ViewRecyclerFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout footerRoot, @NonNull Space space,
      @NonNull TextView tvLoadMoreState) {
    this.rootView = rootView;
    this.footerRoot = footerRoot;
    this.space = space;
    this.tvLoadMoreState = tvLoadMoreState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.i6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run footerRoot, then space, then tvLoadMoreState. If space and tvLoadMoreState are
      // both missing, only R.id.Kc is named in the exception.
      id = R.id.v3;
      ConstraintLayout footerRoot = ViewBindings.findChildViewById(rootView, id);
      if (footerRoot == null) {
        break missingId;
      }

      id = R.id.Kc;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.Sh;
      TextView tvLoadMoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreState == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ViewRecyclerFooterBinding((FrameLayout) rootView, footerRoot, space,
          tvLoadMoreState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
