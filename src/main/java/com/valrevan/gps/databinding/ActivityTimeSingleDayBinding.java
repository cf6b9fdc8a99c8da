/*
 * Binds the activity_time_single_day layout: a LinearLayout root holding a CalendarLayout, a
 * VerticalCalendarView, the flStart frame, a back image and two text views. inflate builds the
 * tree and forwards the root to bind. bind resolves each child by id, takes constantId from the
 * root itself, and constructs the binding only when every lookup found a view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gps.R;

public final class ActivityTimeSingleDayBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final VerticalCalendarView calendarTravel;

  /**
   * Aliases the root view. It is never looked up by id, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private ActivityTimeSingleDayBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarTravel,
      @NonNull LinearLayout constantId, @NonNull FrameLayout flStart, @NonNull ImageView ivBack,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTravel = calendarTravel;
    this.constantId = constantId;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSingleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, with no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSingleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation use the parent's layout parameters while the
    // attach decision stays in the branch below. A true flag requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_time_single_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSingleDayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. With both calendar_travel and tv_ok
    // missing, the break happens at calendar_travel, and tv_ok is never tested.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_travel;
      VerticalCalendarView calendarTravel = ViewBindings.findChildViewById(rootView, id);
      if (calendarTravel == null) {
        break missingId;
      }

      // This cast has no lookup, so it neither changes id nor can break. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout constantId = (LinearLayout) rootView;

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTimeSingleDayBinding((LinearLayout) rootView, calendarLayout,
          calendarTravel, constantId, flStart, ivBack, tvOk, tvTitle);
    }
    // The message joins the fixed prefix with the resource name of the last id set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
