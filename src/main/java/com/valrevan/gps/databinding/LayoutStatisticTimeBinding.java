/*
 * Binds a layout with two required TextViews, one for the end time and one for the start time.
 * Inflation passes the root to bind. bind checks the end-time ID before the start-time ID and
 * throws on the first missing one. Otherwise it builds the object around a LinearLayout root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.layout_statistic_time, the start/end time bar included by the statistic pages.
 */
public final class LayoutStatisticTimeBinding implements ViewBinding {
  /**
   * Layout root, handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private LayoutStatisticTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that call would return the parent and bind must
    // receive the layout root.
    View root = inflater.inflate(R.layout.layout_statistic_time, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first. If both views are missing, only this ID appears in the exception.
      id = R.id.gj;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.Fo;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when both TextViews were found. The root cast then requires a LinearLayout.
      return new LayoutStatisticTimeBinding((LinearLayout) rootView, tvEndTime, tvStartTime);
    }
    // getResourceName converts the failing ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
