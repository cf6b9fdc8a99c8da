/*
 * Exposes the dialog_pick_date layout's views: a ConstraintLayout root with a confirm button, a
 * frame, a close image, a title and three WheelView pickers named day, month and year. Both
 * inflate overloads go through bind, which looks up seven ids in order and throws for the first
 * one it cannot find. The wheels are only handed out, and filling or linking them is left to
 * callers.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.wheel.WheelView;

public final class DialogPickerDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * One of three independent WheelView references; this class sets no ranges on them and does not
   * tie them together.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private DialogPickerDateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull WheelView day, @NonNull FrameLayout flMiddle, @NonNull ImageView ivClose,
      @NonNull WheelView month, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.day = day;
    this.flMiddle = flMiddle;
    this.ivClose = ivClose;
    this.month = month;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root even when a parent is given;
    // the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Lookup order is btn_confirm, day, fl_middle, iv_close, month, tv_title, year, which is not
    // day-month-year order. If both month and year are missing, the error names month, because it
    // is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fl_middle;
      FrameLayout flMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flMiddle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Built only when all seven lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new DialogPickerDateBinding((ConstraintLayout) rootView, btnConfirm, day, flMiddle,
          ivClose, month, tvTitle, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id from the block above is reported by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
