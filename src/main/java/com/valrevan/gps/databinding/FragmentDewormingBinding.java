/*
 * Binds a fixed layout's view tree to typed fields. inflate turns the layout into views and passes
 * the root to bind, which looks up ten required children by resource id and calls the private
 * constructor only when all of them are found. The lookups run in a set order and stop at the
 * first null, and a NullPointerException names the id that was missing. Every field is final and
 * non-null after construction, so callers read views straight from the binding.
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
 * Only bind creates instances, so each field refers to a view found under the same root.
 */
public final class FragmentDewormingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout bottomBar;
   @NonNull
   public final RoundCornerBtnView btnAdd;
   @NonNull
   public final TextView btnDelete;
   /**
    * Holds a nested binding built from the view with id R.id.b4, not the view itself.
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

   /**
    * Only stores references and does no checks; bind supplies views it has already null-checked.
    */
   private FragmentDewormingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar, @NonNull RoundCornerBtnView btnAdd, @NonNull TextView btnDelete, @NonNull LayoutNoDataBinding includeNoData, @NonNull LinearLayout llManageActions, @NonNull RefreshHeaderView refreshHeader, @NonNull RecyclerView rlCoupons, @NonNull SmartRefreshLayout srlCoupons, @NonNull TextView tvSelectAll, @NonNull NavigationView viewNavigation) {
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
      return this.rootView;
   }

   @NonNull
   public static FragmentDewormingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentDewormingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false lets bind receive the layout's own root, while a
      // non-null parent still supplies layout params; attachToParent true needs a non-null parent
      // because addView is called on it.
      View view = inflater.inflate(R.layout.B2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static FragmentDewormingBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so it still holds the failing id when a lookup returns
      // null; if the first four lookups succeed and R.id.H8 is missing, the throw below names
      // R.id.H8.
      int id = R.id.q;
      ConstraintLayout bottomBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (bottomBar != null) {
         id = R.id.A;
         RoundCornerBtnView btnAdd = (RoundCornerBtnView)ViewBindings.findChildViewById(rootView, id);
         if (btnAdd != null) {
            id = R.id.Q;
            TextView btnDelete = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnDelete != null) {
               id = R.id.b4;
               View _includeNoData = ViewBindings.findChildViewById(rootView, id);
               if (_includeNoData != null) {
                  // The nested binding is created as soon as its view is found, so an exception
                  // from LayoutNoDataBinding.bind propagates before the later lookups run.
                  LayoutNoDataBinding includeNoData = LayoutNoDataBinding.bind(_includeNoData);
                  id = R.id.H8;
                  LinearLayout llManageActions = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (llManageActions != null) {
                     id = R.id.Db;
                     RefreshHeaderView refreshHeader = (RefreshHeaderView)ViewBindings.findChildViewById(rootView, id);
                     if (refreshHeader != null) {
                        id = R.id.Ob;
                        RecyclerView rlCoupons = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (rlCoupons != null) {
                           id = R.id.Oc;
                           SmartRefreshLayout srlCoupons = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                           if (srlCoupons != null) {
                              id = R.id.Mk;
                              TextView tvSelectAll = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvSelectAll != null) {
                                 id = R.id.qp;
                                 NavigationView viewNavigation = (NavigationView)ViewBindings.findChildViewById(rootView, id);
                                 if (viewNavigation != null) {
                                    // The root is cast to ConstraintLayout only here, after every
                                    // lookup has succeeded; a root of another type passes all the
                                    // lookups and then throws ClassCastException.
                                    return new FragmentDewormingBinding((ConstraintLayout)rootView, bottomBar, btnAdd, btnDelete, includeNoData, llManageActions, refreshHeader, rlCoupons, srlCoupons, tvSelectAll, viewNavigation);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the message uses the resource name of the id
      // left in id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
