/*
 * Holds the views of the dialog_map_type layout: a close button, a radio group with two radio
 * buttons, a SwitchCompat and a TextView under a ConstraintLayout root. inflate expands the layout
 * and calls bind, which finds the children by id in sequence and throws on the first one missing.
 * The root also fills the llMapSetting field, so rootView and llMapSetting refer to the same
 * object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogMapTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  /**
   * Same instance as rootView and getRoot(), so a change made through one is seen through the
   * other.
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
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvMapType;

  private DialogMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ConstraintLayout llMapSetting,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioGroup rgMap,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvMapType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llMapSetting = llMapSetting;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rgMap = rgMap;
    this.switchCompat = switchCompat;
    this.tvMapType = tvMapType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTypeBinding bind(@NonNull View rootView) {
    // The first view not found jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken directly from the root instead of looked up, because findChildViewById searches only
      // the root's children and would not return the root itself. No null check is needed, and id
      // is left unchanged. A root that is not a ConstraintLayout throws ClassCastException here,
      // once ivClose has been found.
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
      // rgMap is checked after its buttons, so a layout missing both rbType1 and rgMap reports
      // rbType1.
      RadioGroup rgMap = ViewBindings.findChildViewById(rootView, id);
      if (rgMap == null) {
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

      // Every lookup succeeded by this point. The root was already cast for llMapSetting, so this
      // second cast cannot fail.
      return new DialogMapTypeBinding((ConstraintLayout) rootView, ivClose, llMapSetting, rbType1,
          rbType2, rgMap, switchCompat, tvMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
