/*
 * Gives typed access to the recycler screen's navigation view and XRecyclerView. Either inflate
 * overload creates the tree from R.layout.h and passes it to bind. bind resolves both children and
 * returns a binding only when both exist; otherwise it throws a NullPointerException carrying the
 * resource name of the failed id.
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
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.NavigationView;

/**
 * Binding for layout R.layout.h, whose root must be a ConstraintLayout holding a NavigationView
 * and an XRecyclerView.
 */
public final class ActivityBaseRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final XRecyclerView viewRecycler;

  private ActivityBaseRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView viewNavigation, @NonNull XRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied as layout params, so the
    // caller must set them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and the view is added by hand
    // afterwards. Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // R.id.qp is checked before R.id.Pp, so if both are absent, only qp is reported.
    missingId: {
      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Pp;
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException, not the missing-view message.
      return new ActivityBaseRecyclerBinding((ConstraintLayout) rootView, viewNavigation,
          viewRecycler);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message points at the exact view id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
