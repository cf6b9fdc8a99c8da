/*
 * Binds view_operate_guide, a LinearLayout root with a close ImageView, to typed fields. The
 * parent field is the root itself rather than a looked-up child. Both inflate overloads end in
 * bind, which checks only iv_close and throws naming that ID if it is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewOperateGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, exposed as a public field; it is not one of the root's children.
   */
  @NonNull
  public final LinearLayout parent;

  private ViewOperateGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter named parent is the container being inflated into, unrelated to the parent
    // field; a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.view_operate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperateGuideBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error report below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup or null check is needed since this is the root itself; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      return new ViewOperateGuideBinding((LinearLayout) rootView, ivClose, parent);
    }
    // Only the iv_close lookup can break out of the block, so this message always names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
