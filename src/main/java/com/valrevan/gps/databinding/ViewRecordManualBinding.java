/*
 * Binds the fourteen child views of the R.layout.x8 layout beneath a ConstraintLayout root: three
 * Buttons, a RadioGroup, nine AppCompatRadioButtons and a TextView. The inflate methods build the
 * tree and hand it to bind, which looks up every child by ID in a fixed order. bind builds an
 * instance only when all fourteen are found; the first absent view stops the search and becomes
 * the subject of the thrown NullPointerException.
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

public final class ViewRecordManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  /**
   * The RadioGroup and each AppCompatRadioButton are held as separate fields. Nothing in this
   * class links the buttons to the group, so any grouping comes from the layout tree itself.
   */
  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radio10Min;

  @NonNull
  public final AppCompatRadioButton radio1Min;

  @NonNull
  public final AppCompatRadioButton radio20Min;

  @NonNull
  public final AppCompatRadioButton radio30Min;

  @NonNull
  public final AppCompatRadioButton radio30S;

  @NonNull
  public final AppCompatRadioButton radio3Min;

  @NonNull
  public final AppCompatRadioButton radio5Min;

  @NonNull
  public final AppCompatRadioButton radioGoingRecord;

  @NonNull
  public final AppCompatRadioButton radioStopRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes each view only after that view's null check.
   */
  private ViewRecordManualBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radio10Min, @NonNull AppCompatRadioButton radio1Min,
      @NonNull AppCompatRadioButton radio20Min, @NonNull AppCompatRadioButton radio30Min,
      @NonNull AppCompatRadioButton radio30S, @NonNull AppCompatRadioButton radio3Min,
      @NonNull AppCompatRadioButton radio5Min, @NonNull AppCompatRadioButton radioGoingRecord,
      @NonNull AppCompatRadioButton radioStopRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.groupSwitch = groupSwitch;
    this.radio10Min = radio10Min;
    this.radio1Min = radio1Min;
    this.radio20Min = radio20Min;
    this.radio30Min = radio30Min;
    this.radio30S = radio30S;
    this.radio3Min = radio3Min;
    this.radio5Min = radio5Min;
    this.radioGoingRecord = radioGoingRecord;
    this.radioStopRecord = radioStopRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout attributes on the root are ignored
    // and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.x8, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the same root either way, so its checks apply equally to attached and detached
    // views.
    return bind(root);
  }

  @NonNull
  public static ViewRecordManualBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception
    // below.
    missingId: {
      // The lookup order decides which absent view is reported when several are missing; here
      // btnAction, under R.id.D, is checked first.
      id = R.id.D;
      Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.P;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.V0;
      Button btnSwitch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.b4;
      RadioGroup groupSwitch = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      // The cast assumes an AppCompatRadioButton; any other view with this ID throws
      // ClassCastException instead of reaching the missing-view path.
      id = R.id.qc;
      AppCompatRadioButton radio10Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio10Min == null) {
        break missingId;
      }

      id = R.id.tc;
      AppCompatRadioButton radio1Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio1Min == null) {
        break missingId;
      }

      id = R.id.uc;
      AppCompatRadioButton radio20Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio20Min == null) {
        break missingId;
      }

      id = R.id.wc;
      AppCompatRadioButton radio30Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio30Min == null) {
        break missingId;
      }

      id = R.id.xc;
      AppCompatRadioButton radio30S = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio30S == null) {
        break missingId;
      }

      id = R.id.zc;
      AppCompatRadioButton radio3Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio3Min == null) {
        break missingId;
      }

      id = R.id.Cc;
      AppCompatRadioButton radio5Min = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.Qc;
      AppCompatRadioButton radioGoingRecord = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioGoingRecord == null) {
        break missingId;
      }

      id = R.id.Zc;
      AppCompatRadioButton radioStopRecord = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioStopRecord == null) {
        break missingId;
      }

      id = R.id.Fp;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means bind also requires rootView itself to be a ConstraintLayout.
      return new ViewRecordManualBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, groupSwitch, radio10Min, radio1Min, radio20Min, radio30Min, radio30S,
          radio3Min, radio5Min, radioGoingRecord, radioStopRecord, tvTitle);
    }
    // id still holds the ID of the failed lookup. For example, if only radioStopRecord is absent,
    // this names R.id.Zc.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view by throwing NullPointerException, so callers that handle its
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
