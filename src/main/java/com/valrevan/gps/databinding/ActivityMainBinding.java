/*
 * Binds a layout rooted in a ConstraintLayout with a plain View, a FragmentTabHost and an included
 * sub-layout. bind finds the first two children directly. For the third, it finds the view under
 * the include's ID and wraps it in a nested LayoutMainMessageDelBinding, so callers reach the
 * included views through includeBottomDel rather than through this class.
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
import com.valrevan.gps.widget.FragmentTabHost;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no particular widget class is required under its ID.
   */
  @NonNull
  public final View bottomBarLine;

  @NonNull
  public final FragmentTabHost fragmentTabHost;

  /**
   * Holds a nested binding, not a view, built in bind from the included subtree.
   */
  @NonNull
  public final LayoutMainMessageDelBinding includeBottomDel;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarLine,
      @NonNull FragmentTabHost fragmentTabHost,
      @NonNull LayoutMainMessageDelBinding includeBottomDel) {
    this.rootView = rootView;
    this.bottomBarLine = bottomBarLine;
    this.fragmentTabHost = fragmentTabHost;
    this.includeBottomDel = includeBottomDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.x;
      View bottomBarLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLine == null) {
        break missingId;
      }

      id = R.id.Y3;
      FragmentTabHost fragmentTabHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabHost == null) {
        break missingId;
      }

      id = R.id.I4;
      View includeBottomDel = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomDel == null) {
        break missingId;
      }
      // The include is bound only after its null check passes, and any exception from the nested
      // bind leaves this method unchanged instead of reaching the missing-ID message below.
      LayoutMainMessageDelBinding binding_includeBottomDel = LayoutMainMessageDelBinding.bind(includeBottomDel);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBarLine, fragmentTabHost,
          binding_includeBottomDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
