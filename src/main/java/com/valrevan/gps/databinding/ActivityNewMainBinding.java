/*
 * Gives typed access to the activity_new_main layout, whose root is a DrawerLayout. inflate builds
 * the tree and passes it to bind. bind looks up the bottom navigation and the fragment container,
 * takes the root itself as drawerLayout, and wraps the side bar child in its own
 * LayoutHomeSideBarBinding. The result exposes the included side bar as a nested binding rather
 * than a bare view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrevan.gps.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a raw View, so callers reach the side bar's children through this
   * field.
   */
  @NonNull
  public final LayoutHomeSideBarBinding sideBarView;

  private ActivityNewMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutHomeSideBarBinding sideBarView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.sideBarView = sideBarView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build matching layout params; attaching is done
    // separately. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root view itself is exposed as "drawerLayout"
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.side_bar_view;
      // Fetched as a plain View because its only use is to be passed to the nested bind.
      View sideBarView = ViewBindings.findChildViewById(rootView, id);
      if (sideBarView == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed. Whatever that call throws propagates unchanged,
      // since nothing here catches it.
      LayoutHomeSideBarBinding binding_sideBarView = LayoutHomeSideBarBinding.bind(sideBarView);

      // drawerLayout is passed twice, so rootView and drawerLayout hold one instance.
      return new ActivityNewMainBinding(drawerLayout, bottomNavigation,
          drawerLayout, fragmentContainer, binding_sideBarView);
    }
    // Reached only through a break; the id left in id names the first missing view, in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
