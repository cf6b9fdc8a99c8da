/*
 * Binds the layout R.layout.r5, which pairs a ClearEditText from the project's widget package with
 * an icon image. inflate creates the tree and passes it to bind. bind looks up both children,
 * fails on the first one missing, and wraps them with the root in a holder.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewCommandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final ImageView ivIcon;

  private ViewCommandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. The addView call attaches only when asked, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.r5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandItemBinding bind(@NonNull View rootView) {
    // id records the lookup in progress for the error path below.
    int id;
    missingId: {
      id = R.id.F2;
      // The found view is assigned as ClearEditText. If the layout declares a different view class
      // under F2, this throws ClassCastException instead of taking the missing-id path.
      ClearEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // The icon id V5 is also used by the two page bindings for their icons.
      id = R.id.V5;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout or the cast throws.
      return new ViewCommandItemBinding((ConstraintLayout) rootView, edtContent, ivIcon);
    }
    // Converts the failed id into its resource name for the message. If the edit field is missing,
    // the icon lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
