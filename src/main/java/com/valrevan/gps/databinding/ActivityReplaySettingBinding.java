/*
 * Holds typed references to the replay-setting layout: a LinearLayout root, two RelativeLayout
 * rows, their two TextViews and a SwitchCompat. Callers get an instance either from inflate, which
 * builds the tree and passes it on, or from bind on an existing tree. bind checks the five
 * children in declaration order and throws on the first one missing. The fields are final and set
 * once in the private constructor, so an instance keeps pointing at the same views for its whole
 * life.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_replay_setting: the replay option rows.
 */
public final class ActivityReplaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLocationType;

  @NonNull
  public final RelativeLayout rlReplayAnimation;

  @NonNull
  public final SwitchCompat switchFilter;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvReplayAnimation;

  private ActivityReplaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLocationType, @NonNull RelativeLayout rlReplayAnimation,
      @NonNull SwitchCompat switchFilter, @NonNull TextView tvLocationType,
      @NonNull TextView tvReplayAnimation) {
    this.rootView = rootView;
    this.rlLocationType = rlLocationType;
    this.rlReplayAnimation = rlReplayAnimation;
    this.switchFilter = switchFilter;
    this.tvLocationType = tvLocationType;
    this.tvReplayAnimation = tvReplayAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view. With true
    // it would return parent instead, and bind's cast to LinearLayout would then apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_replay_setting, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, still hands bind the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing child. Lookups stop at the first null,
    // so at most one ID is reported even if several are absent.
    missingId: {
      id = R.id.rl_location_type;
      RelativeLayout rlLocationType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLocationType == null) {
        break missingId;
      }

      id = R.id.rl_replay_animation;
      RelativeLayout rlReplayAnimation =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReplayAnimation == null) {
        break missingId;
      }

      // Trace: if both rows are found but switch_filter is missing, id is R.id.switch_filter at
      // the break. The two TextView lookups are skipped and the message ends in id/switch_filter.
      id = R.id.switch_filter;
      SwitchCompat switchFilter = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_replay_animation;
      TextView tvReplayAnimation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplayAnimation == null) {
        break missingId;
      }

      return new ActivityReplaySettingBinding((LinearLayout) rootView, rlLocationType,
          rlReplayAnimation, switchFilter, tvLocationType, tvReplayAnimation);
    }
    // The thrown NullPointerException carries the readable resource name rather than the raw int
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
