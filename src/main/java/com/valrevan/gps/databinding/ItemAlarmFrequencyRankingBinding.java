/*
 * Gives typed access to the views of the item_alarm_frequency_ranking layout, whose root is a
 * ConstraintLayout holding one image, three text views and a plain view. Both inflate methods end
 * in bind, and bind can also be given a root that was inflated elsewhere. bind looks up every
 * child by id and builds the object only when all five are found. Since all fields are final, each
 * binding stays tied to the one view tree it was built from.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemAlarmFrequencyRankingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCarAlarmType;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarStatus;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemAlarmFrequencyRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCarAlarmType, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvCarName, @NonNull TextView tvCarStatus,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ivCarAlarmType = ivCarAlarmType;
    this.tvAlarmTime = tvAlarmTime;
    this.tvCarName = tvCarName;
    this.tvCarStatus = tvCarStatus;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmFrequencyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmFrequencyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the view returned is the layout's own root and
    // not the parent. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_alarm_frequency_ranking, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflating, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in the order written, and the method stops at the first miss. When several
   * views are absent, this order decides which id is reported.
   */
  @NonNull
  public static ItemAlarmFrequencyRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_car_alarm_type;
      ImageView ivCarAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivCarAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_status;
      TextView tvCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStatus == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemAlarmFrequencyRankingBinding((ConstraintLayout) rootView, ivCarAlarmType,
          tvAlarmTime, tvCarName, tvCarStatus, viewPlaceholder);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_alarm_time is
    // absent but iv_car_alarm_type is present, the message names tv_alarm_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
