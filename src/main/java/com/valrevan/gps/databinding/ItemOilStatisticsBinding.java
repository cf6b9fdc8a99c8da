/*
 * Holds typed references to the five child views of the item_oil_statistics layout under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind checks each id
 * in turn and either returns a binding with all fields set or throws NullPointerException naming
 * the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemOilStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView oilIv;

  @NonNull
  public final TextView oilNumTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private ItemOilStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView locationIv,
      @NonNull TextView numTv, @NonNull ImageView oilIv, @NonNull TextView oilNumTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.locationIv = locationIv;
    this.numTv = numTv;
    this.oilIv = oilIv;
    this.oilNumTv = oilNumTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ItemOilStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oil_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed; reaching the return inside
    // it means every view was found.
    missingId: {
      // Order matters only for the error: if both numTv and timeTv were absent, id would hold
      // numTv's value when the block exits, so numTv is named.
      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.oilIv;
      ImageView oilIv = ViewBindings.findChildViewById(rootView, id);
      if (oilIv == null) {
        break missingId;
      }

      id = R.id.oilNumTv;
      TextView oilNumTv = ViewBindings.findChildViewById(rootView, id);
      if (oilNumTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ItemOilStatisticsBinding((LinearLayout) rootView, locationIv, numTv, oilIv,
          oilNumTv, timeTv);
    }
    // Builds the message from the resource name of the first missing id, so it ends in id/oilIv
    // when oilIv was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
