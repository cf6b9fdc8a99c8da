/*
 * Wraps the fragment_stay_statistics layout, whose root is a SmartRefreshLayout holding a
 * statistic-time include, a RecyclerView and a text view. inflate produces the root and hands it
 * to bind. bind checks the H4, ze and So ids in that order and throws naming the first one
 * missing. Otherwise it returns an instance whose getRoot and refreshLayout both expose the root
 * view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

public final class FragmentStayStatisticsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaying;

  @NonNull
  public final TextView tvStayTime;

  private FragmentStayStatisticsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStaying, @NonNull TextView tvStayTime) {
    this.rootView = rootView;
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvStayTime = tvStayTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stay_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      // Taken from the root by a cast, not by a lookup, so id is not updated here. A root that is
      // not a SmartRefreshLayout throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.ze;
      RecyclerView rvStaying = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      id = R.id.So;
      TextView tvStayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as refreshLayout.
      return new FragmentStayStatisticsBinding((SmartRefreshLayout) rootView, binding_include,
          refreshLayout, rvStaying, tvStayTime);
    }
    // Reports whichever of H4, ze or So was assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
