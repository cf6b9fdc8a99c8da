/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two TextViews, a
 * NavigationView and two RecyclerViews as final fields. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up every child by ID, and the
 * private constructor only stores what bind found, so an instance exists only when all five
 * children are present.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFunDragBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecyclerAdd;

  @NonNull
  public final RecyclerView viewRecyclerDel;

  private ActivityFunDragBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvDel, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecyclerAdd, @NonNull RecyclerView viewRecyclerDel) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvDel = tvDel;
    this.viewNavigation = viewNavigation;
    this.viewRecyclerAdd = viewRecyclerAdd;
    this.viewRecyclerDel = viewRecyclerDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a non-null parent only supplies the root's
    // layout parameters; attaching is done separately by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunDragBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed; for example, if tvAdd is found but tvDel is not, the break happens
    // while id equals R.id.xi, so that resource's name is reported.
    missingId: {
      id = R.id.Ig;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.xi;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.ht;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Nt;
      RecyclerView viewRecyclerAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerAdd == null) {
        break missingId;
      }

      id = R.id.Ot;
      RecyclerView viewRecyclerDel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerDel == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityFunDragBinding((ConstraintLayout) rootView, tvAdd, tvDel, viewNavigation,
          viewRecyclerAdd, viewRecyclerDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
