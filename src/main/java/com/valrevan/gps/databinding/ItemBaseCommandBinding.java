/*
 * Gives typed access to the item_base_command layout, whose ConstraintLayout root holds two
 * required text views. Both inflate methods create the view tree and then call bind, which finds
 * tv_history and tv_name by id and throws if either is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemBaseCommandBinding implements ViewBinding {
  /**
   * Returned by getRoot, and filled from the root that bind casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance has passed bind's two null checks.
   */
  private ItemBaseCommandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHistory,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_base_command, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both views were found. The cast throws if rootView is not a
      // ConstraintLayout.
      return new ItemBaseCommandBinding((ConstraintLayout) rootView, tvHistory, tvName);
    }
    // id names the failed lookup. For example, with tv_history present and tv_name absent, it
    // reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
