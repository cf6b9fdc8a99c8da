/*
 * Binds a filter drawer layout with six required children: two buttons, two LabelsView groups and
 * two TextViews for the chosen times. Inflation hands the root to bind. bind checks the IDs in a
 * fixed order and stops at the first absent one. On success it passes all six with the root to the
 * private constructor, so every public field is non-null from construction on.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

/**
 * Views of R.layout.layout_alarm_overview_filter, the alarm filter drawer of FragmentAlarmDetailBinding.
 */
public final class LayoutAlarmOverviewFilterBinding implements ViewBinding {
  /**
   * The layout root, a LinearLayout, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LabelsView lbAlarmTime;

  @NonNull
  public final LabelsView lbAlarmType;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  private LayoutAlarmOverviewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull LabelsView lbAlarmTime,
      @NonNull LabelsView lbAlarmType, @NonNull TextView tvTimeChoseEnd,
      @NonNull TextView tvTimeChoseStart) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.lbAlarmTime = lbAlarmTime;
    this.lbAlarmType = lbAlarmType;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because an attaching call returns the parent and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.layout_alarm_overview_filter, parent, false);
    if (attachToParent) {
      // Manual attachment, valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmOverviewFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after a break names the view that was
    // absent.
    int id;
    missingId: {
      // Order matters for reporting. If btn_reset and lb_alarm_type are both missing, only
      // btn_reset is named because the block breaks at the first null.
      id = R.id.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.lb_alarm_time;
      // Each found view is cast to its field type, and a view of another type under this ID throws
      // ClassCastException.
      LabelsView lbAlarmTime = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmTime == null) {
        break missingId;
      }

      id = R.id.lb_alarm_type;
      LabelsView lbAlarmType = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root must be a LinearLayout.
      return new LayoutAlarmOverviewFilterBinding((LinearLayout) rootView, btnReset, btnSure,
          lbAlarmTime, lbAlarmType, tvTimeChoseEnd, tvTimeChoseStart);
    }
    // Turns the int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
