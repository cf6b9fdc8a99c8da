/*
 * Inflates layout R.layout.n6 and wraps its root ConstraintLayout with two Buttons, a RadioGroup,
 * four AppCompatRadioButtons and a TextView title. inflate delegates to bind, which resolves these
 * eight IDs in order. It either returns an immutable binding or throws a NullPointerException
 * naming the first one missing. The structure follows ViewShockBinding but has four radio buttons
 * instead of six, with different IDs for them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once built.
 */
public final class ViewSosAlarmBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RadioGroup groupSwitch;

  /**
   * radio1 through radio4 are found anywhere beneath the root. bind does not require them to be
   * children of groupSwitch, so how they group depends on the layout alone.
   */
  @NonNull
  public final AppCompatRadioButton radio1;

  @NonNull
  public final AppCompatRadioButton radio2;

  @NonNull
  public final AppCompatRadioButton radio3;

  @NonNull
  public final AppCompatRadioButton radio4;

  @NonNull
  public final TextView tvTitle;

  private ViewSosAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull RadioGroup groupSwitch, @NonNull AppCompatRadioButton radio1,
      @NonNull AppCompatRadioButton radio2, @NonNull AppCompatRadioButton radio3,
      @NonNull AppCompatRadioButton radio4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.groupSwitch = groupSwitch;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSosAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSosAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it. addView
    // below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.n6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSosAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing ID out of the block. For a
    // layout where radio2 and tvTitle are both absent, id stops at R.id.xa and the message names
    // that resource.
    missingId: {
      id = R.id.H;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.D0;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.y3;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.wa;
      AppCompatRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.xa;
      AppCompatRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.ya;
      AppCompatRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.za;
      AppCompatRadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ViewSosAlarmBinding((ConstraintLayout) rootView, btnCancel, btnSend, groupSwitch,
          radio1, radio2, radio3, radio4, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
