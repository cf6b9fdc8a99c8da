/*
 * Gives typed access to the views of the item_alarm_setting layout: an image, a SwitchCompat, a
 * plain view and two text views under a ConstraintLayout root. A caller either inflates the layout
 * through inflate or passes an existing root to bind, and both paths go through bind. bind
 * resolves each id below the root and throws on the first one that is absent, so a returned
 * binding never holds a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemAlarmSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting the root that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAlarmHelp;

  @NonNull
  public final SwitchCompat switchItemAlarm;

  /**
   * A plain View that is kept separately from switchItemAlarm. bind requires it just as strictly
   * as the switch.
   */
  @NonNull
  public final View switchItemAlarmClick;

  @NonNull
  public final TextView tvItemAlarmName;

  @NonNull
  public final TextView tvItemAlarmValue;

  /**
   * Reachable only through bind, which passes the five children in the order they were looked up.
   */
  private ItemAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAlarmHelp, @NonNull SwitchCompat switchItemAlarm,
      @NonNull View switchItemAlarmClick, @NonNull TextView tvItemAlarmName,
      @NonNull TextView tvItemAlarmValue) {
    this.rootView = rootView;
    this.ivItemAlarmHelp = ivItemAlarmHelp;
    this.switchItemAlarm = switchItemAlarm;
    this.switchItemAlarmClick = switchItemAlarmClick;
    this.tvItemAlarmName = tvItemAlarmName;
    this.tvItemAlarmValue = tvItemAlarmValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, happens on the next lines,
    // and the binding is always built from the inflated root itself.
    View root = inflater.inflate(R.layout.item_alarm_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_alarm_help;
      ImageView ivItemAlarmHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAlarmHelp == null) {
        break missingId;
      }

      id = R.id.switch_item_alarm;
      // The lookup is typed by the target variable, so a view with this id that is not a
      // SwitchCompat fails with ClassCastException here rather than taking the missing-id path.
      SwitchCompat switchItemAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchItemAlarm == null) {
        break missingId;
      }

      id = R.id.switch_item_alarm_click;
      View switchItemAlarmClick = ViewBindings.findChildViewById(rootView, id);
      if (switchItemAlarmClick == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_name;
      TextView tvItemAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_item_alarm_value;
      TextView tvItemAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAlarmValue == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout, or the cast
      // fails.
      return new ItemAlarmSettingBinding((ConstraintLayout) rootView, ivItemAlarmHelp,
          switchItemAlarm, switchItemAlarmClick, tvItemAlarmName, tvItemAlarmValue);
    }
    // getResourceName turns the int id into its full resource name. With switch_item_alarm absent,
    // the message names switch_item_alarm even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
