/*
 * Binds the no-data layout: a RelativeLayout root holding an ImageView and a TextView. The root is
 * exposed twice, through getRoot and again as rlNoData, so both give the same object. inflate
 * builds the tree and passes it to bind, which resolves the two children and casts the root before
 * calling the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutNoDataBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // rlNoData is the root itself rather than a searched child, so no lookup or missing-view
      // check applies; a root that is not a RelativeLayout throws ClassCastException here, after
      // iv_no_data has already been found.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((RelativeLayout) rootView, ivNoData, rlNoData, tvNoData);
    }
    // For instance, when tv_no_data is missing, id was last set to R.id.tv_no_data, so the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
