/*
 * Holds typed references to the fragment_barcode_statistic layout. Its LinearLayout root holds a
 * search EditText and a RelativeLayout, a search ImageView, a SmartRefreshLayout, a
 * ClassicsHeader, a RecyclerView, and two included sub-layouts wrapped in their own binding
 * classes. The inflate overloads create the layout and pass it to bind. bind finds every view by
 * id and builds the holder only when all are present; otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

public final class FragmentBarcodeStatisticBinding implements ViewBinding {
  /**
   * The root has no public field of its own here. Callers reach it only through getRoot, and bind
   * uses it only as the search scope and the cast target.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRt;

  private FragmentBarcodeStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivSearch, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchRt) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.ivSearch = ivSearch;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.searchEt = searchEt;
    this.searchRt = searchRt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach the view; addView below
    // does that. It therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barcode_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every field here comes from a lookup. id is assigned before each one, so a break leaves it
    // naming the view not found.
    missingId: {
      id = R.id.H4;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Any exception from it leaves
      // this method before the remaining lookups run.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.P4;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.O7;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // refreshHeader is looked up before refreshLayout, so when both are absent the error names
      // Bd. Reordering these lines changes which id is reported.
      id = R.id.Bd;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.Ad;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.qe;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.Pe;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.Qe;
      RelativeLayout searchRt = ViewBindings.findChildViewById(rootView, id);
      if (searchRt == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed. A root that is not a
      // LinearLayout therefore fails with ClassCastException only once every child has been found.
      return new FragmentBarcodeStatisticBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, ivSearch, refreshHeader, refreshLayout, rvData, searchEt,
          searchRt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
