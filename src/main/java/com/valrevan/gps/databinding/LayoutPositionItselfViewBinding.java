/*
 * Binds the self-position view, a FrameLayout root also exposed as flFindItself, with the
 * ivPositionItself ImageView inside it. inflate builds the tree and passes it to bind, the single
 * path to the private constructor. bind checks the one required child, so a returned binding
 * always holds the image and the two root references point to the same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutPositionItselfViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFindItself;

  @NonNull
  public final ImageView ivPositionItself;

  private LayoutPositionItselfViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindItself, @NonNull ImageView ivPositionItself) {
    this.rootView = rootView;
    this.flFindItself = flFindItself;
    this.ivPositionItself = ivPositionItself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent keeps the parent's layout parameters;
    // a true attachToParent is then handled by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_position_itself_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // flFindItself is the root itself; the cast throws ClassCastException for a non-FrameLayout
      // root before any lookup runs.
      FrameLayout flFindItself = (FrameLayout) rootView;

      id = R.id.iv_position_itself;
      ImageView ivPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionItself == null) {
        break missingId;
      }

      return new LayoutPositionItselfViewBinding((FrameLayout) rootView, flFindItself,
          ivPositionItself);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
