/*
 * Binds the replay-detail layout to typed references: a ConstraintLayout root plus five required
 * children, namely a button, a back image, the bottom bar, the map and the settings view. inflate
 * builds the view tree and hands it to bind. bind looks the children up by ID in a fixed order and
 * stops at the first absent one, throwing an exception that names it. A binding exists only when
 * all five were found, so callers can read the public fields without null checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.MapSettingView;
import com.valrevan.gps.widget.ReplayDetailBottomView;

/**
 * Views of R.layout.activity_replay_detail: the replay map, its bottom player bar and map settings.
 */
public final class ActivityReplayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHistoryLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ReplayDetailBottomView viewBottom;

  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final MapSettingView viewSetting;

  private ActivityReplayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHistoryLine, @NonNull ImageView ivBack,
      @NonNull ReplayDetailBottomView viewBottom, @NonNull MapDelegateView viewMap,
      @NonNull MapSettingView viewSetting) {
    this.rootView = rootView;
    this.btnHistoryLine = btnHistoryLine;
    this.ivBack = ivBack;
    this.viewBottom = viewBottom;
    this.viewMap = viewMap;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_replay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the exception
    // code below, with id holding the failing lookup's ID.
    missingId: {
      id = R.id.btn_history_line;
      Button btnHistoryLine = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryLine == null) {
        break missingId;
      }

      // Trace: if btn_history_line is found but iv_back is not, id is R.id.iv_back at the break,
      // so the message ends in id/iv_back. view_bottom, view_map and view_setting are then never
      // looked up.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The cast throws ClassCastException if the view carrying this ID is not a
      // ReplayDetailBottomView, so a type change in the layout must be mirrored here.
      ReplayDetailBottomView viewBottom =
          (ReplayDetailBottomView) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_map;
      MapDelegateView viewMap = (MapDelegateView) ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.view_setting;
      MapSettingView viewSetting = (MapSettingView) ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      return new ActivityReplayDetailBinding((ConstraintLayout) rootView, btnHistoryLine, ivBack,
          viewBottom, viewMap, viewSetting);
    }
    // getResourceName turns the int ID into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
