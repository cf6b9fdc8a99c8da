/*
 * Binds the layout R.layout.t5, whose root is a CardView holding a copy icon, an item text and a
 * MapDelegateView from the project's widget package. inflate builds the tree and calls bind. bind
 * resolves the children by id, except viewItem1, which is the root itself. As a result, getRoot
 * and viewItem1 return the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;

public final class ViewCommandPageMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final CardView viewItem1;

  @NonNull
  public final MapDelegateView viewMap;

  private ViewCommandPageMapBinding(@NonNull CardView rootView, @NonNull ImageView ivCopy,
      @NonNull TextView tvItem1, @NonNull CardView viewItem1, @NonNull MapDelegateView viewMap) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvItem1 = tvItem1;
    this.viewItem1 = viewItem1;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPageMapBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure message points at the first child not
    // found.
    int id;
    missingId: {
      id = R.id.m5;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.Ch;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      // viewItem1 is taken from the root rather than looked up, so it has no missing-id check. The
      // cast throws ClassCastException if the root is not a CardView.
      CardView viewItem1 = (CardView) rootView;

      id = R.id.lp;
      // The lookup is assigned as MapDelegateView. A different view class under lp throws
      // ClassCastException instead of reporting a missing id.
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as viewItem1, so both fields refer to the same
      // CardView.
      return new ViewCommandPageMapBinding((CardView) rootView, ivCopy, tvItem1, viewItem1,
          viewMap);
    }
    // Only the three id lookups can reach this path. If the map view alone is missing, the message
    // names lp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
