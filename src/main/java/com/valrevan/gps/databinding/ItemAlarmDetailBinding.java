/*
 * Binds the views of one list item layout, R.layout.W2, whose root is a LinearLayout. Its children
 * are a nested LinearLayout, a TimelineView from an external timeline library and four TextViews.
 * inflate builds the tree, attached to a parent or not, and delegates to bind. bind resolves the
 * six ids in order and constructs the binding only once all are present. Any missing id aborts
 * with a NullPointerException carrying its resource name.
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

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

public final class ItemAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * TimelineView comes from an external library, so the layout entry at R.id.sd must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvCarName;

  private ItemAlarmDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull TimelineView timeline, @NonNull TextView tvAddress, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvAlarmType, @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.timeline = timeline;
    this.tvAddress = tvAddress;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind receives the item root even
    // when attaching, because an attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.W2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order follows the field order. If llInfo is found but the timeline at R.id.sd is
      // not, the exception names R.id.sd, and the four text lookups are skipped.
      id = R.id.A8;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.sd;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.ae;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.ke;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.le;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.Re;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // Reached only after all six children were found. The root cast requires the item layout to
      // have a LinearLayout at its top.
      return new ItemAlarmDetailBinding((LinearLayout) rootView, llInfo, timeline, tvAddress,
          tvAlarmTime, tvAlarmType, tvCarName);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
