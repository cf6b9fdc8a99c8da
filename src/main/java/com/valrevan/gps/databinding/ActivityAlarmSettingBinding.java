/*
 * Wraps the alarm-setting layout so callers reach the switch, the navigation view and the view
 * held as lin1 through typed final fields. inflate builds the view tree and always hands it to
 * bind, which looks the three children up in a fixed order. bind either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Binding for layout R.layout.g. A built instance always holds all three views, because bind
 * returns one only after every lookup succeeds.
 */
public final class ActivityAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lin1;

  @NonNull
  public final SwitchCompat scMessagePush;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull View lin1,
      @NonNull SwitchCompat scMessagePush, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.scMessagePush = scMessagePush;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's own layout attributes into layout
    // params, so whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false still lets the inflater build layout params
    // from the root's layout attributes. The attach is then done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still holding the failed lookup.
    // For example, if lin1 and the switch resolve but the navigation view does not, the message
    // names R.id.qp.
    missingId: {
      id = R.id.L7;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.xc;
      SwitchCompat scMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (scMessagePush == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException instead of the missing-view message.
      return new ActivityAlarmSettingBinding((LinearLayout) rootView, lin1, scMessagePush,
          viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
