/*
 * Wraps the view_switch_car layout, a ConstraintLayout root holding three ImageViews, and exposes
 * those ImageViews as final fields. inflate builds the tree and passes it to bind. bind finds the
 * three ImageViews by ID and builds the binding only if all exist; otherwise it throws, naming the
 * first missing ID.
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

public final class ViewSwitchCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields share the ImageView type, so bind's constructor call must keep this order;
   * swapped arguments would compile but bind the wrong views.
   */
  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  private ViewSwitchCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivLeft, @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.ivDeviceList = ivDeviceList;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so bind always gets the layout's root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_switch_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchCarBinding bind(@NonNull View rootView) {
    int id;
    // id takes each ID before its search, so a break leaves the failed one in it. If only iv_right
    // is absent, the first two lookups succeed and the message names iv_right.
    missingId: {
      id = R.id.iv_device_list;
      ImageView ivDeviceList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead.
      return new ViewSwitchCarBinding((ConstraintLayout) rootView, ivDeviceList, ivLeft, ivRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
