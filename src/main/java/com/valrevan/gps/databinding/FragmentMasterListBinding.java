/*
 * Binds a ConstraintLayout-rooted screen to typed fields: two DrawableCenterTextView buttons, a
 * RecyclerView and a SmartRefreshLayout. The inflate methods build the view tree from a layout
 * resource and pass its root to bind. bind looks up each child by id in a fixed order, then either
 * builds the binding or throws with the first absent id. Every field is final and set once by the
 * private constructor, so a binding exists only when all four views were found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;

public final class FragmentMasterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView btnInvite;

  @NonNull
  public final DrawableCenterTextView btnInvitePhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only from bind after every lookup succeeded, so none of these fields is ever null.
   */
  private FragmentMasterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView btnInvite, @NonNull DrawableCenterTextView btnInvitePhone,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnInvitePhone = btnInvitePhone;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root rather than parent, which bind needs; parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.H2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.d0;
      DrawableCenterTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.e0;
      DrawableCenterTextView btnInvitePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitePhone == null) {
        break missingId;
      }

      id = R.id.Bb;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Eb;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMasterListBinding((ConstraintLayout) rootView, btnInvite, btnInvitePhone,
          recyclerView, refreshLayout);
    }
    // Reached only through a break, with id holding the failed lookup; if btnInvite is found but
    // btnInvitePhone is not, the message carries R.id.e0's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
