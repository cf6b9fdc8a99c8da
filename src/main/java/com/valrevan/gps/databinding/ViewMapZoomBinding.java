/*
 * Binds the view_map_zoom layout, whose root is a CardView, to typed fields for its two buttons,
 * two zoom images and two linear layouts. Both inflate overloads end in bind, and a caller holding
 * an already-inflated root can call bind directly. bind resolves every child by ID before the
 * private constructor runs, so a built binding never holds a null field. The instance only keeps
 * references and does no work of its own.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMapZoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ivFence;

  @NonNull
  public final Button ivReplay;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewMapZoomBinding(@NonNull CardView rootView, @NonNull Button ivFence,
      @NonNull Button ivReplay, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.ivFence = ivFence;
    this.ivReplay = ivReplay;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.llBottom = llBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so the parent still
    // supplies layout params while the add happens below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_map_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapZoomBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so when several children are
    // missing only the first is reported; with both iv_replay and iv_zoom_out absent, the message
    // names iv_replay.
    missingId: {
      id = R.id.iv_fence;
      Button ivFence = ViewBindings.findChildViewById(rootView, id);
      if (ivFence == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      Button ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CardView, for example a
      // root from another layout.
      return new ViewMapZoomBinding((CardView) rootView, ivFence, ivReplay, ivZoomIn, ivZoomOut,
          llBottom, viewTop);
    }
    // getResourceName turns the numeric id into its resource name so that the error says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
