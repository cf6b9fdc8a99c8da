/*
 * Binds the views of one fragment layout to typed fields so callers can reach them without
 * repeated lookups. Callers either use one of the two inflate methods, which build the tree from
 * R.layout.Q2 and hand it to bind, or call bind directly on a tree they already have. bind looks
 * up each required child by id in a fixed order. It either returns a fully populated instance or
 * throws, naming the first id it could not find. The include at R.id.b4 is wrapped in its own
 * LayoutNoDataBinding rather than exposed as a raw view, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RefreshHeaderView;
import com.valrevan.gps.widget.RoundCornerBtnView;

/**
 * Every public field is final and set once by the private constructor, so an instance only exists
 * after bind has found all ten required children.
 */
public final class FragmentVaccineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RoundCornerBtnView btnAdd;

  @NonNull
  public final TextView btnDelete;

  /**
   * Holds a nested binding for the included layout, so its children are reached through this
   * object instead of through a plain view reference.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LinearLayout llManageActions;

  @NonNull
  public final RefreshHeaderView refreshHeader;

  @NonNull
  public final RecyclerView rlCoupons;

  @NonNull
  public final SmartRefreshLayout srlCoupons;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentVaccineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull RoundCornerBtnView btnAdd,
      @NonNull TextView btnDelete, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull LinearLayout llManageActions, @NonNull RefreshHeaderView refreshHeader,
      @NonNull RecyclerView rlCoupons, @NonNull SmartRefreshLayout srlCoupons,
      @NonNull TextView tvSelectAll, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.includeNoData = includeNoData;
    this.llManageActions = llManageActions;
    this.refreshHeader = refreshHeader;
    this.rlCoupons = rlCoupons;
    this.srlCoupons = srlCoupons;
    this.tvSelectAll = tvSelectAll;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive the root's layout params from,
    // and the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root itself rather than the parent. The
    // parent then only supplies layout params, and attaching happens explicitly below. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccineBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the labelled block can name
    // exactly the one that failed.
    int id;
    // Each lookup that returns null breaks out of this block, and reaching its end means every
    // required view was found. For example, if R.id.A is absent, id still holds R.id.A when
    // control leaves, and the exception names it.
    missingId: {
      id = R.id.q;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.A;
      RoundCornerBtnView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.b4;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The include is converted only after its root view was found, so LayoutNoDataBinding.bind
      // is never handed null from here.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.H8;
      LinearLayout llManageActions = ViewBindings.findChildViewById(rootView, id);
      if (llManageActions == null) {
        break missingId;
      }

      id = R.id.Db;
      RefreshHeaderView refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.Ob;
      RecyclerView rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.Oc;
      SmartRefreshLayout srlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (srlCoupons == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // this throw ClassCastException instead of returning.
      return new FragmentVaccineBinding((ConstraintLayout) rootView, bottomBar, btnAdd, btnDelete,
          binding_includeNoData, llManageActions, refreshHeader, rlCoupons, srlCoupons, tvSelectAll,
          viewNavigation);
    }
    // Turns the stored integer id into its resource name, so the failure message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
