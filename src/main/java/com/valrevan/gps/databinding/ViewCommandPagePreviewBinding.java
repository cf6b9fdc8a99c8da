/*
 * Binds the layout R.layout.u5, exposing an icon, a message text and a name text. The icon and
 * name use the same ids, V5 and Ai, as ViewCommandPageLoadingBinding. ViewCommandDialogBinding
 * does not use this class; it uses ViewCommandPreviewBinding. inflate creates the tree and passes
 * it to bind, which validates all three children and wraps them with the root.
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

public final class ViewCommandPagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ViewCommandPagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView call does so on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.u5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPagePreviewBinding bind(@NonNull View rootView) {
    // id carries the most recent lookup so a break reports that child.
    int id;
    missingId: {
      id = R.id.V5;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The message text is checked between the icon and the name. If both the message and the
      // name are missing, only mi is named.
      id = R.id.mi;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.Ai;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children exist. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ViewCommandPagePreviewBinding((ConstraintLayout) rootView, ivIcon, tvMessage,
          tvName);
    }
    // The resource name of the failed id goes into the NullPointerException message. An id that is
    // not a resource makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
