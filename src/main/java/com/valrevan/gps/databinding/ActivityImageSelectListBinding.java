/*
 * Binds a layout rooted in a LinearLayout with a RecyclerView and a NavigationView. bind checks
 * the RecyclerView first and the NavigationView second, so when both are missing only the
 * RecyclerView's ID appears in the error.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityImageSelectListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityImageSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than a plain View, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView separately keeps the attach step
    // explicit; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.zd;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The NavigationView is found through the same ID constant that several other bindings here
      // use, so each of those layouts must keep a NavigationView under that ID.
      id = R.id.ht;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new ActivityImageSelectListBinding((LinearLayout) rootView, recyclerView,
          viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
