/*
 * Binds a LinearLayout-rooted screen to typed fields: a refresh header and SmartRefreshLayout, a
 * top ConstraintLayout, a RecyclerView, a MsgSearchView and an included empty-state layout. The
 * included layout is exposed as a nested LayoutNoDataBinding rather than a plain view. inflate
 * builds the tree and hands its root to bind. bind checks six ids in order and throws naming the
 * first one it cannot find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MsgSearchView;
import com.valrevan.gps.widget.RefreshHeaderView;

public final class FragmentMsgSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final RefreshHeaderView refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final MsgSearchView viewSearch;

  private FragmentMsgSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding llNoData, @NonNull RefreshHeaderView refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout top,
      @NonNull RecyclerView viewRecycler, @NonNull MsgSearchView viewSearch) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.top = top;
    this.viewRecycler = viewRecycler;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.K2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgSystemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.O8;
      // The included layout is fetched as a plain View, since its fields come from binding it in
      // turn.
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if a later id is missing, this nested binding
      // is discarded when bind throws.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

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

      id = R.id.vd;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Pp and Vp are the same ids FragmentMsgAlarmBinding uses, but the list is typed here as a
      // plain RecyclerView.
      id = R.id.Pp;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.Vp;
      MsgSearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other list
      // screens.
      return new FragmentMsgSystemBinding((LinearLayout) rootView, binding_llNoData, refreshHeader,
          refreshLayout, top, viewRecycler, viewSearch);
    }
    // id still holds the lookup that failed; if only the top layout is missing, the message
    // carries R.id.vd's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
