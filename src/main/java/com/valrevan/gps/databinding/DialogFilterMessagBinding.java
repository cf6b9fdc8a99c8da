/*
 * Wraps a dialog layout whose views are reached through typed public fields, two of them
 * LabelsView instances. Inflation and binding are split so that bind can also wrap a tree inflated
 * elsewhere. bind checks nine required children in a fixed order and throws on the first one
 * absent. Only when all nine are present does the private constructor run, so a constructed object
 * never holds a null view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

/**
 * Views of R.layout.dialog_filter_messag: alarm types, quick ranges and the start/end date and time.
 */
public final class DialogFilterMessagBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot as a ConstraintLayout, the narrower type the
   * ViewBinding contract allows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelsView alarmTime;

  @NonNull
  public final LabelsView alarmType;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStarDate;

  @NonNull
  public final TextView tvStarTime;

  private DialogFilterMessagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelsView alarmTime, @NonNull LabelsView alarmType, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull ImageView ivBack, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStarDate, @NonNull TextView tvStarTime) {
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.alarmType = alarmType;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStarDate = tvStarDate;
    this.tvStarTime = tvStarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterMessagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterMessagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself, since that call would then return
    // the parent. bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.dialog_filter_messag, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterMessagBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When the labelled block is left early, it names the
    // missing view.
    int id;
    missingId: {
      // Each step assigns id first, then searches the children below rootView. The first null
      // result breaks out, and later IDs are never checked.
      id = R.id.alarm_time;
      // The cast fails with ClassCastException if the view under this ID is not a LabelsView.
      LabelsView alarmTime = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarm_type;
      LabelsView alarmType = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.A0;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.L0;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.F4;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.og;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.ng;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tl;
      TextView tvStarDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarDate == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView tvStarTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root itself is cast here and must
      // be a ConstraintLayout.
      return new DialogFilterMessagBinding((ConstraintLayout) rootView, alarmTime, alarmType,
          btnReset, btnSure, ivBack, tvEndDate, tvEndTime, tvStarDate, tvStarTime);
    }
    // Converts the failing int ID into its resource name, so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
