/*
 * Binds the activity_time_custom layout, whose root is a LinearLayout, into one object holding its
 * calendar views, back image, start and end time rows and text views. inflate builds the tree and
 * calls bind. bind resolves each view by id in a fixed order and either returns a complete binding
 * or throws, naming the first missing id. Fields are final and set once in the private
 * constructor, so a binding stays tied to the tree it was bound from, and a new tree needs a new
 * inflate or bind call.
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

public final class ActivityTimeCustomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final VerticalCalendarView calendarTravel;

  /**
   * This is the same object as the root: bind sets it from rootView itself rather than by lookup,
   * so it and getRoot() always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityTimeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarTravel,
      @NonNull LinearLayout constantId, @NonNull FrameLayout flStart, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvOk, @NonNull TextView tvSave,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarTravel = calendarTravel;
    this.constantId = constantId;
    this.flStart = flStart;
    this.ivBack = ivBack;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is returned unattached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false and applied by hand below. The root
    // therefore takes its params from parent but is added only on request, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_time_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checks run in field order. If both fl_start and tv_title are absent, id still holds
    // R.id.fl_start at the break, and the message names fl_start.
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

      // There is no lookup and no id update here, so this cast cannot report a missing view. A
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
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

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTimeCustomBinding((LinearLayout) rootView, calendarLayout, calendarTravel,
          constantId, flStart, ivBack, llEndTime, llStartTime, tvEndTime, tvOk, tvSave, tvStartTime,
          tvTitle);
    }
    // getResourceName gives the full resource name, for example one ending in :id/tv_ok when tv_ok
    // was the first view absent. The failure surfaces as a NullPointerException rather than as a
    // null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
