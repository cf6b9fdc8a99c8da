/*
 * Binds a drawer layout whose root is exposed twice, as rootView and as llDrawer, plus one
 * required RecyclerView child. bind casts the root, then looks up rv_title. If rv_title is absent,
 * bind throws; otherwise it builds the object.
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

/**
 * Views of R.layout.layout_statistic_drawer, the statistic menu drawer. llDrawer is the root itself.
 */
public final class LayoutStatisticDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and llDrawer are interchangeable.
   */
  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final RecyclerView rvTitle;

  private LayoutStatisticDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrawer, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.llDrawer = llDrawer;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_statistic_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llDrawer is the root itself, not a child lookup.
      LinearLayout llDrawer = (LinearLayout) rootView;

      // The root cast above runs before this lookup. So a root of the wrong type fails with
      // ClassCastException before rv_title is checked.
      id = R.id.rv_title;
      RecyclerView rvTitle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llDrawer.
      return new LayoutStatisticDrawerBinding((LinearLayout) rootView, llDrawer, rvTitle);
    }
    // Only rv_title can reach this line, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
