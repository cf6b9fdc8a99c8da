/*
 * Wraps the fragment_stay_statistic_person layout. Its LinearLayout root holds two nested bindings
 * (statistic time and no-data), a ClassicsHeader, a SmartRefreshLayout, a RecyclerView and two
 * text views. Both inflate overloads inflate the layout and pass the root to bind, which can also
 * be called on an existing view. bind resolves ids in a fixed order and turns each include view
 * into its own binding as soon as it is found. It throws with the first missing id's name, and
 * otherwise returns an instance whose fields are set once.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

/**
 * Same scheme for R.layout.R3 with a LinearLayout root. It uses the same include, Np and Op ids as
 * FragmentStayStatisticBinding, so renaming them in one layout affects both bindings.
 */
public final class FragmentStayStatisticPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * Binding for the view found under P4, built by LayoutNoDataBinding.bind.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * Looked up by id below the root, unlike FragmentStayStatisticsBinding, where the refresh layout
   * is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaying;

  @NonNull
  public final TextView tvTotalMileageNumber;

  @NonNull
  public final TextView tvTotalMileageNumberTitle;

  private FragmentStayStatisticPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStaying, @NonNull TextView tvTotalMileageNumber,
      @NonNull TextView tvTotalMileageNumberTitle) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvTotalMileageNumber = tvTotalMileageNumber;
    this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; addView below does that only when asked. This way
    // bind always receives the inflated layout root rather than the parent, which is what the
    // inflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_stay_statistic_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id in place for the message
    // after the block.
    missingId: {
      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.P4;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a failure inside it surfaces before any
      // id below is checked.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.Bd;
      // A view of another type under Bd fails this cast with ClassCastException rather than the
      // missing-view message.
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.Ad;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ze;
      RecyclerView rvStaying = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      id = R.id.Np;
      TextView tvTotalMileageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumber == null) {
        break missingId;
      }

      id = R.id.Op;
      TextView tvTotalMileageNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageNumberTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new FragmentStayStatisticPersonBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, refreshHeader, refreshLayout, rvStaying, tvTotalMileageNumber,
          tvTotalMileageNumberTitle);
    }
    // Converts the numeric id into its resource name for the exception text; for example, a
    // missing ze view is reported by ze's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
