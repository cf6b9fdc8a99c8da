/*
 * Gives typed access to the views of the dialog_vitality layout. Inflating with or without a
 * parent, or binding an existing root, all funnel into bind. bind finds the eight required
 * children below the root in a fixed order and throws on the first one absent. Only a complete set
 * reaches the private constructor, and the fields it fills are final, so each binding keeps the
 * same views from then on.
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

/**
 * The public final fields are the only handles callers get, and getRoot exposes the root.
 */
public final class DialogVitalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDataMadeInfo;

  @NonNull
  public final TextView tvDataMadeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVitalityLabel;

  @NonNull
  public final TextView tvVitalityValue;

  /**
   * Reachable only through bind, so every argument has already passed a null check.
   */
  private DialogVitalityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDataMadeInfo, @NonNull TextView tvDataMadeLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvVitalityLabel, @NonNull TextView tvVitalityValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDataMadeInfo = tvDataMadeInfo;
    this.tvDataMadeLabel = tvDataMadeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.tvVitalityLabel = tvVitalityLabel;
    this.tvVitalityValue = tvVitalityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVitalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent. The
    // parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.dialog_vitality, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVitalityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Example: if tv_time is absent, lookups for iv_close, tv_data_made_info and
    // tv_data_made_label succeed, and the fourth sets id to R.id.tv_time before breaking. The
    // throw below then reports tv_time, and tv_time_label and the rest are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_data_made_info;
      TextView tvDataMadeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMadeInfo == null) {
        break missingId;
      }

      id = R.id.tv_data_made_label;
      TextView tvDataMadeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataMadeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vitality_label;
      TextView tvVitalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVitalityLabel == null) {
        break missingId;
      }

      id = R.id.tv_vitality_value;
      TextView tvVitalityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVitalityValue == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException after all lookups succeed.
      return new DialogVitalityBinding((ConstraintLayout) rootView, ivClose, tvDataMadeInfo,
          tvDataMadeLabel, tvTime, tvTimeLabel, tvTitle, tvVitalityLabel, tvVitalityValue);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
