/*
 * Binds the activity_timing_switch layout into one object. The layout has a LinearLayout root
 * holding the viewNavigation bar, two RelativeLayout views (viewOn and viewOff), two CheckBoxes
 * (cbOn and cbOff) and five TextViews. inflate produces the tree and passes it to bind, which
 * resolves all ten children by id; the private constructor then stores them in final fields. The
 * binding keeps no other state, so a check state such as cbOn's is read from the widget itself.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTimingSwitchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOff;

  @NonNull
  public final CheckBox cbOn;

  @NonNull
  public final TextView tvOffMessage;

  @NonNull
  public final TextView tvOffTitle;

  @NonNull
  public final TextView tvOnMessage;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTitle;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RelativeLayout viewOff;

  @NonNull
  public final RelativeLayout viewOn;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so no field is ever null. The
   * constructor itself does no checking.
   */
  private ActivityTimingSwitchBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOff,
      @NonNull CheckBox cbOn, @NonNull TextView tvOffMessage, @NonNull TextView tvOffTitle,
      @NonNull TextView tvOnMessage, @NonNull TextView tvOnTime, @NonNull TextView tvOnTitle,
      @NonNull NavigationView viewNavigation, @NonNull RelativeLayout viewOff,
      @NonNull RelativeLayout viewOn) {
    this.rootView = rootView;
    this.cbOff = cbOff;
    this.cbOn = cbOn;
    this.tvOffMessage = tvOffMessage;
    this.tvOffTitle = tvOffTitle;
    this.tvOnMessage = tvOnMessage;
    this.tvOnTime = tvOnTime;
    this.tvOnTitle = tvOnTitle;
    this.viewNavigation = viewNavigation;
    this.viewOff = viewOff;
    this.viewOn = viewOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The branch below adds the root to parent only on request,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_timing_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id tracks the lookup in progress. Checks run in this order: cb_off, cb_on, the five text
    // views, view_navigation, view_off, view_on. So a layout lacking both cb_on and view_off
    // reports cb_on.
    missingId: {
      id = R.id.cb_off;
      CheckBox cbOff = ViewBindings.findChildViewById(rootView, id);
      if (cbOff == null) {
        break missingId;
      }

      id = R.id.cb_on;
      CheckBox cbOn = ViewBindings.findChildViewById(rootView, id);
      if (cbOn == null) {
        break missingId;
      }

      id = R.id.tv_off_message;
      TextView tvOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMessage == null) {
        break missingId;
      }

      id = R.id.tv_off_title;
      TextView tvOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTitle == null) {
        break missingId;
      }

      id = R.id.tv_on_message;
      TextView tvOnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMessage == null) {
        break missingId;
      }

      id = R.id.tv_on_time;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tv_on_title;
      TextView tvOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTitle == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_off;
      RelativeLayout viewOff = ViewBindings.findChildViewById(rootView, id);
      if (viewOff == null) {
        break missingId;
      }

      id = R.id.view_on;
      RelativeLayout viewOn = ViewBindings.findChildViewById(rootView, id);
      if (viewOn == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup. A root that is not a LinearLayout
      // passes all ten checks and then throws ClassCastException here.
      return new ActivityTimingSwitchBinding((LinearLayout) rootView, cbOff, cbOn, tvOffMessage,
          tvOffTitle, tvOnMessage, tvOnTime, tvOnTitle, viewNavigation, viewOff, viewOn);
    }
    // A missing view becomes a NullPointerException carrying the resource name, so the failure
    // names the exact id instead of leaving a null field to fail later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
