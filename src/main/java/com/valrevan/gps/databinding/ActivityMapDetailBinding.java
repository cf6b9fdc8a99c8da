/*
 * Binds a layout whose root is a ConstraintLayout to three required custom child views, stored as
 * public final fields. Both inflate overloads go through bind, which looks the children up by id
 * in order. On the first one absent, it throws a NullPointerException naming that id instead of
 * returning a binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityMapDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final MapPanelView viewPanel;

  private ActivityMapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapDelegateView viewMap, @NonNull NavigationView viewNavigation,
      @NonNull MapPanelView viewPanel) {
    this.rootView = rootView;
    this.viewMap = viewMap;
    this.viewNavigation = viewNavigation;
    this.viewPanel = viewPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is this layout and not the parent; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.K, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDetailBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups and is reported below.
    int id;
    // Example: if the map and navigation views are found but the panel is not, id holds the
    // panel's constant on exit and the message names it.
    missingId: {
      id = R.id.lp;
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Ep;
      MapPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityMapDetailBinding((ConstraintLayout) rootView, viewMap, viewNavigation,
          viewPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
