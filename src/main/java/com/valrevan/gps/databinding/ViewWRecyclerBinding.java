/*
 * Binds a layout whose ConstraintLayout root contains one LoadMoreRecyclerView, exposing that list
 * as a field next to the root. Both inflate overloads end in bind, which either returns a complete
 * binding or throws when the list view is absent.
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
import com.valrevan.gps.base.list.loadmore.LoadMoreRecyclerView;

public final class ViewWRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView loadMoreRecyclerView;

  private ViewWRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView loadMoreRecyclerView) {
    this.rootView = rootView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView, so the list must be a descendant of
      // the root, not the root itself.
      id = R.id.S9;
      LoadMoreRecyclerView loadMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the NullPointerException used for a missing child.
      return new ViewWRecyclerBinding((ConstraintLayout) rootView, loadMoreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
