/*
 * Binds a layout rooted in a ConstraintLayout that holds an XRecyclerView and a NavigationView.
 * inflate builds the tree and hands it to bind, which resolves both IDs in order and throws for
 * the first one missing, so a binding exists only when both views are present.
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

public final class ActivityMoreBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView recyclerMore;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView recyclerMore, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.recyclerMore = recyclerMore;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.yd;
      // The result type comes from the assignment, so the view under this ID must be an
      // XRecyclerView or a subclass; anything else throws ClassCastException at this line.
      XRecyclerView recyclerMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMore == null) {
        break missingId;
      }

      id = R.id.ht;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new ActivityMoreBinding((ConstraintLayout) rootView, recyclerMore, viewNavigation);
    }
    // getResourceName gives the package-qualified name of the failing ID for the message; an ID
    // unknown to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
