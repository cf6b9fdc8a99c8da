/*
 * Binds the layout R.layout.s5, exposing an icon image and a name text as final fields. inflate
 * builds the tree and hands it to bind. bind resolves each child by id and throws on the first one
 * absent. The lookup ids V5 and Ai match those in ViewCommandPagePreviewBinding, which adds a
 * message text.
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

public final class ViewCommandPageLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ViewCommandPageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by the explicit addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPageLoadingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the exception names the child whose lookup failed.
    int id;
    missingId: {
      id = R.id.V5;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only reached when the icon was found. A missing name text is reported under Ai.
      id = R.id.Ai;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ViewCommandPageLoadingBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
