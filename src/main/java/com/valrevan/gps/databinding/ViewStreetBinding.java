/*
 * Wraps the view tree of the view_street layout, whose root is a RelativeLayout, and exposes two
 * FrameLayouts and two ImageViews as final fields. inflate builds the tree and passes it to bind.
 * bind finds the four children by ID in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first one that is missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewStreetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flStreet and flStreetBack share a type, so the constructor call in bind must pass them in this
   * order; swapping them would still compile.
   */
  @NonNull
  public final FrameLayout flStreet;

  @NonNull
  public final FrameLayout flStreetBack;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivShutdown;

  private ViewStreetBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flStreet,
      @NonNull FrameLayout flStreetBack, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivShutdown) {
    this.rootView = rootView;
    this.flStreet = flStreet;
    this.flStreetBack = flStreetBack;
    this.ivFullScreen = ivFullScreen;
    this.ivShutdown = ivShutdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root with no parent to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the next lines add it when asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStreetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the failed view. For
    // example, if only iv_shutdown is absent, three lookups succeed and id ends at
    // R.id.iv_shutdown.
    missingId: {
      id = R.id.fl_street;
      FrameLayout flStreet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStreet == null) {
        break missingId;
      }

      id = R.id.fl_street_back;
      FrameLayout flStreetBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStreetBack == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_shutdown;
      ImageView ivShutdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShutdown == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new ViewStreetBinding((RelativeLayout) rootView, flStreet, flStreetBack, ivFullScreen,
          ivShutdown);
    }
    // This is reached only after a break. The resource name of the failed ID goes into the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
