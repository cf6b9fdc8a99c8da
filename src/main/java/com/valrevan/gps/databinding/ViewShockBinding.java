/*
 * Inflates layout R.layout.l6 and wraps its root ConstraintLayout with two Buttons, a RadioGroup,
 * six AppCompatRadioButtons and a TextView title. inflate delegates to bind, which resolves the
 * ten IDs in the order of the constructor's parameters. It either returns the binding or throws a
 * NullPointerException naming the first ID it could not find. The class itself sets no checked
 * state and no listeners; it only holds the references.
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
 * 震动设置
 */
public final class ViewShockBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * Held separately from the six radio fields. bind does not check that the buttons sit inside
   * this group, only that each ID exists somewhere beneath the root.
   */
  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radio1Level;

  @NonNull
  public final AppCompatRadioButton radio2Level;

  @NonNull
  public final AppCompatRadioButton radio3Level;

  @NonNull
  public final AppCompatRadioButton radio4Level;

  @NonNull
  public final AppCompatRadioButton radio5Level;

  @NonNull
  public final AppCompatRadioButton radio6Level;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after all ten lookups return
   * non-null views.
   */
  private ViewShockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radio1Level, @NonNull AppCompatRadioButton radio2Level,
      @NonNull AppCompatRadioButton radio3Level, @NonNull AppCompatRadioButton radio4Level,
      @NonNull AppCompatRadioButton radio5Level, @NonNull AppCompatRadioButton radio6Level,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.groupSwitch = groupSwitch;
    this.radio1Level = radio1Level;
    this.radio2Level = radio2Level;
    this.radio3Level = radio3Level;
    this.radio4Level = radio4Level;
    this.radio5Level = radio5Level;
    this.radio6Level = radio6Level;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.l6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShockBinding bind(@NonNull View rootView) {
    int id;
    // R.id.H, R.id.D0 and R.id.rm are also looked up by ViewShockEditBinding and
    // ViewSosAlarmBinding, and R.id.y3 by ViewSosAlarmBinding. Each lookup is confined to the
    // rootView passed in, so the same ID in different layouts does not mix their views.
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

      // The six radio lookups run in field order. If radio3Level and radio5Level were both
      // missing, the break happens at the first with id equal to R.id.Ea, and R.id.Ga is never
      // checked.
      id = R.id.Ba;
      AppCompatRadioButton radio1Level = ViewBindings.findChildViewById(rootView, id);
      if (radio1Level == null) {
        break missingId;
      }

      id = R.id.Ca;
      AppCompatRadioButton radio2Level = ViewBindings.findChildViewById(rootView, id);
      if (radio2Level == null) {
        break missingId;
      }

      id = R.id.Ea;
      AppCompatRadioButton radio3Level = ViewBindings.findChildViewById(rootView, id);
      if (radio3Level == null) {
        break missingId;
      }

      id = R.id.Fa;
      AppCompatRadioButton radio4Level = ViewBindings.findChildViewById(rootView, id);
      if (radio4Level == null) {
        break missingId;
      }

      id = R.id.Ga;
      AppCompatRadioButton radio5Level = ViewBindings.findChildViewById(rootView, id);
      if (radio5Level == null) {
        break missingId;
      }

      id = R.id.Ka;
      AppCompatRadioButton radio6Level = ViewBindings.findChildViewById(rootView, id);
      if (radio6Level == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewShockBinding((ConstraintLayout) rootView, btnCancel, btnSend, groupSwitch,
          radio1Level, radio2Level, radio3Level, radio4Level, radio5Level, radio6Level, tvTitle);
    }
    // getResourceName turns the numeric ID held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
