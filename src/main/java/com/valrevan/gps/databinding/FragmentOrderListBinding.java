/*
 * Binds a ConstraintLayout-rooted list screen to typed fields: a RecyclerView, a refresh header, a
 * SmartRefreshLayout and an included empty-state layout. The included layout is wrapped as a
 * nested LayoutNoDataBinding. inflate creates the tree from a layout resource and passes its root
 * to bind. bind resolves every view by id in declaration order and fails with the first missing
 * one.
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
import com.valrevan.gps.widget.RefreshHeaderView;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshHeaderView refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding includeEmpty, @NonNull RecyclerView recyclerView,
      @NonNull RefreshHeaderView refreshHeader, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that bind always receives the inflated root. A
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.Y3;
      // The empty-state include is looked up first and then bound as its own layout.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // This nested binding is built before the remaining checks; a later missing id drops it
      // along with the throw.
      LayoutNoDataBinding binding_includeEmpty = LayoutNoDataBinding.bind(includeEmpty);

      id = R.id.Ab;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Db and Cb are the refresh ids FragmentMsgSystemBinding also uses.
      id = R.id.Db;
      RefreshHeaderView refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.Cb;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((ConstraintLayout) rootView, binding_includeEmpty,
          recyclerView, refreshHeader, refreshLayout);
    }
    // Reached only through a break; if only the refresh layout is missing, id is R.id.Cb and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
