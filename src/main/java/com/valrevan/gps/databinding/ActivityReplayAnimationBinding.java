/*
 * Binds the activity_replay_animation layout, which holds two parallel sets of views: cb_normal,
 * tv_normal_name and view_normal, and cb_real_time, tv_real_time_name and view_real_time. It also
 * holds a NavigationView. The inflate methods build the tree and pass its root to bind. bind looks
 * up the seven ids one by one, throws at the first one missing, and otherwise wraps the root, cast
 * to ConstraintLayout, together with every found view in the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityReplayAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CheckBox fields share a type, so which one is normal and which is real-time is decided
   * only by the ids in bind.
   */
  @NonNull
  public final CheckBox cbNormal;

  @NonNull
  public final CheckBox cbRealTime;

  @NonNull
  public final TextView tvNormalName;

  @NonNull
  public final TextView tvRealTimeName;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewNormal;

  @NonNull
  public final RelativeLayout viewRealTime;

  /**
   * Only bind calls this, and only after each of the seven lookups has returned a non-null view.
   */
  private ActivityReplayAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNormal, @NonNull CheckBox cbRealTime, @NonNull TextView tvNormalName,
      @NonNull TextView tvRealTimeName, @NonNull NavigationView viewNavigation,
      @NonNull RelativeLayout viewNormal, @NonNull RelativeLayout viewRealTime) {
    this.rootView = rootView;
    this.cbNormal = cbNormal;
    this.cbRealTime = cbRealTime;
    this.tvNormalName = tvNormalName;
    this.tvRealTimeName = tvRealTimeName;
    this.viewNavigation = viewNavigation;
    this.viewNormal = viewNormal;
    this.viewRealTime = viewRealTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplayAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, still shapes the root's
    // layout parameters, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_replay_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayAnimationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cb_normal;
      // findChildViewById searches beneath rootView, so an id carried by the root itself never
      // matches.
      CheckBox cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      id = R.id.cb_real_time;
      CheckBox cbRealTime = ViewBindings.findChildViewById(rootView, id);
      if (cbRealTime == null) {
        break missingId;
      }

      id = R.id.tv_normal_name;
      TextView tvNormalName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalName == null) {
        break missingId;
      }

      id = R.id.tv_real_time_name;
      TextView tvRealTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_normal;
      RelativeLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_real_time;
      // The final lookup; reaching the return below means all seven ids resolved.
      RelativeLayout viewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (viewRealTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityReplayAnimationBinding((ConstraintLayout) rootView, cbNormal, cbRealTime,
          tvNormalName, tvRealTimeName, viewNavigation, viewNormal, viewRealTime);
    }
    // id holds the first id that was not found. For example, if tv_normal_name is missing, the
    // message names it even when view_real_time is missing as well, because the later lookups
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
