/*
 * Binds the emotion dialog layout to typed references: a ConstraintLayout root plus five required
 * children, namely the calendar, a back image, left and right arrow images, and the year text.
 * inflate creates the tree and delegates to bind. bind finds each child by ID in declaration order
 * and throws at the first one missing, so the public fields of any returned binding are all set.
 * CalendarView is the imported com.haibin.calendarview type, not android.widget.CalendarView.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;

/**
 * Views of R.layout.dialog_emotion: the emotion calendar and its month arrows.
 */
public final class DialogEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvYear;

  private DialogEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivBack, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog layout's own root for bind. When parent
    // is given, it only supplies the layout params type.
    View root = inflater.inflate(R.layout.dialog_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit path for every failed lookup. id keeps the ID of whichever
    // lookup broke out.
    missingId: {
      id = R.id.calendar_view;
      // The cast requires the view with this ID to be the imported CalendarView class, or a
      // subclass of it. Any other type throws ClassCastException.
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Trace: if the calendar and the three images are found but tv_year is not, id is
      // R.id.tv_year at the break and the message ends in id/tv_year.
      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // ivBack, ivLeft and ivRight are all ImageViews passed by position. Reordering them would
      // compile but attach the wrong image to each field.
      return new DialogEmotionBinding((ConstraintLayout) rootView, calendarView, ivBack, ivLeft,
          ivRight, tvYear);
    }
    // The message uses the readable package:type/entry resource name rather than the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
