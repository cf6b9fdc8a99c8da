/*
 * Gives typed access to the views of the activity_wifi_list layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by ID and passes
 * them all to the private constructor. The result holds one final reference per child plus the
 * root, so callers read views from fields instead of searching the tree. Every lookup is
 * mandatory: bind throws on the first absent one, and the root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * Holds the binding object for the view found under no_data, not the raw view. Callers reach
   * that view's own children through it.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final ImageView tvTop;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityWifiListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull FrameLayout flList, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMiddle, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull ImageView tvTop, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.flList = flList;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llMiddle = llMiddle;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvTop = tvTop;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the freshly inflated root when the object came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for it, but attach is always false
    // here. With true, inflate would return the parent rather than the root, and bind needs the
    // root. Parent must be non-null whenever attachToParent is true, since the next branch calls a
    // method on it.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id is
    // assigned before each search, so at a break it names the view that was not found.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Searched as a plain View and then handed to LayoutNoDataBinding.bind. That call's result,
      // not this view, is what the constructor stores.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      ImageView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new ActivityWifiListBinding((ConstraintLayout) rootView, btnAdd, flList, llBottom,
          llEmpty, llMiddle, binding_noData, recyclerView, scrollView, tvInfo1, tvInfo2, tvTop,
          viewNavigation);
    }
    // Report the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_add is found but fl_list is not, the break leaves id at R.id.fl_list, so the
    // message ends in id/fl_list. The IDs after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
