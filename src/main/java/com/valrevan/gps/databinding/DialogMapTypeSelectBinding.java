/*
 * Binds the dialog_map_type_select layout to one holder with thirteen public view fields. The
 * layout has the same close button, radio group, two radio buttons, SwitchCompat and TextView as
 * the map type binding. It adds two image views, each with its own LinearLayout, inside a third
 * LinearLayout, plus a RelativeLayout. inflate expands the layout and hands the root to bind. bind
 * resolves twelve children by id in field order and reuses the cast root for llMapSetting. Any
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogMapTypeSelectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final LinearLayout llBaidu;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llMapSelect;

  /**
   * Alias of rootView. bind fills both from the same cast root, so getRoot() and this field are
   * one object.
   */
  @NonNull
  public final ConstraintLayout llMapSetting;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioGroup rgMap;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvMapType;

  private DialogMapTypeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBaidu,
      @NonNull ImageButton ivClose, @NonNull ImageView ivGoogle, @NonNull LinearLayout llBaidu,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llMapSelect,
      @NonNull ConstraintLayout llMapSetting, @NonNull RadioButton rbType1,
      @NonNull RadioButton rbType2, @NonNull RadioGroup rgMap, @NonNull RelativeLayout rlStatus,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvMapType) {
    this.rootView = rootView;
    this.ivBaidu = ivBaidu;
    this.ivClose = ivClose;
    this.ivGoogle = ivGoogle;
    this.llBaidu = llBaidu;
    this.llGoogle = llGoogle;
    this.llMapSelect = llMapSelect;
    this.llMapSetting = llMapSetting;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rgMap = rgMap;
    this.rlStatus = rlStatus;
    this.switchCompat = switchCompat;
    this.tvMapType = tvMapType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is attached only through the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_map_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTypeSelectBinding bind(@NonNull View rootView) {
    // The first view not found jumps to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent id is reported. For example, with
      // both ivBaidu and llBaidu missing, the message names ivBaidu.
      id = R.id.ivBaidu;
      ImageView ivBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidu == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.llBaidu;
      LinearLayout llBaidu = ViewBindings.findChildViewById(rootView, id);
      if (llBaidu == null) {
        break missingId;
      }

      id = R.id.llGoogle;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.llMapSelect;
      LinearLayout llMapSelect = ViewBindings.findChildViewById(rootView, id);
      if (llMapSelect == null) {
        break missingId;
      }

      // The root is not searched for. If it is not a ConstraintLayout, this line throws
      // ClassCastException after the six lookups above have succeeded and before rbType1 is
      // checked.
      ConstraintLayout llMapSetting = (ConstraintLayout) rootView;

      id = R.id.rbType1;
      RadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rbType2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rgMap;
      RadioGroup rgMap = ViewBindings.findChildViewById(rootView, id);
      if (rgMap == null) {
        break missingId;
      }

      // Every lookup is required. A layout without rlStatus makes bind throw rather than leave the
      // field null, which is what keeps the @NonNull fields true.
      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvMapType;
      TextView tvMapType = ViewBindings.findChildViewById(rootView, id);
      if (tvMapType == null) {
        break missingId;
      }

      // The constructor receives the root and the thirteen views in its parameter order, with the
      // root passed both as rootView and as llMapSetting.
      return new DialogMapTypeSelectBinding((ConstraintLayout) rootView, ivBaidu, ivClose, ivGoogle,
          llBaidu, llGoogle, llMapSelect, llMapSetting, rbType1, rbType2, rgMap, rlStatus,
          switchCompat, tvMapType);
    }
    // getResourceName returns the qualified name. For example, when the radio group is missing,
    // the message ends in id/rgMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
