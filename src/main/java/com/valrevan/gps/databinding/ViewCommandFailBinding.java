/*
 * Binds the layout R.layout.p5, exposing its confirm and retry buttons, icon, content text and
 * title text as final fields. inflate creates the tree and defers to bind. bind resolves the five
 * children in declaration order and stops at the first one missing. The result holds the root and
 * children for as long as the caller keeps it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFailConfirm;

  @NonNull
  public final Button btnFailRetry;

  @NonNull
  public final ImageView ivFailIcon;

  @NonNull
  public final TextView tvFailContent;

  @NonNull
  public final TextView tvFailTitle;

  private ViewCommandFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFailConfirm, @NonNull Button btnFailRetry, @NonNull ImageView ivFailIcon,
      @NonNull TextView tvFailContent, @NonNull TextView tvFailTitle) {
    this.rootView = rootView;
    this.btnFailConfirm = btnFailConfirm;
    this.btnFailRetry = btnFailRetry;
    this.ivFailIcon = ivFailIcon;
    this.tvFailContent = tvFailContent;
    this.tvFailTitle = tvFailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attachment happens only through the explicit addView. parent
    // is required non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandFailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the id of the first missing child.
    int id;
    missingId: {
      id = R.id.V;
      // Both buttons are looked up under ids V and W. These are the same ids
      // ViewCommandFailNewBinding uses for its buttons.
      Button btnFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFailConfirm == null) {
        break missingId;
      }

      id = R.id.W;
      Button btnFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnFailRetry == null) {
        break missingId;
      }

      id = R.id.B5;
      ImageView ivFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFailIcon == null) {
        break missingId;
      }

      // Lookup under id wg, which the otherwise similar ViewCommandFailNewBinding does not
      // perform.
      id = R.id.wg;
      TextView tvFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, which throws if the layout's
      // top view is another class.
      return new ViewCommandFailBinding((ConstraintLayout) rootView, btnFailConfirm, btnFailRetry,
          ivFailIcon, tvFailContent, tvFailTitle);
    }
    // If only the icon is missing, the checks for V and W pass and the message names B5. The two
    // text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
