/*
 * Binds a filter drawer layout with eight required children. These are two buttons, an EditText
 * for the stop duration, two TextViews for the chosen times, and three TextViews for the acc
 * choice. Inflation passes the root to bind. bind looks up each child in a fixed order and throws
 * on the first absent one. On success the private constructor stores all eight with the root, so
 * no public field is ever null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.layout_staying_statistics_filter, the stay filter drawer of FragmentTripDetailBinding.
 */
public final class LayoutStayingStatisticsFilterBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Typed as EditText, so bind's cast fails unless the view under et_stop_duration_filter is one.
   */
  @NonNull
  public final EditText etStopDurationFilter;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  /**
   * One of three separate TextViews, each bound to its own ID. bind requires all three.
   */
  @NonNull
  public final TextView tvTypeAccAll;

  @NonNull
  public final TextView tvTypeAccOff;

  @NonNull
  public final TextView tvTypeAccOn;

  private LayoutStayingStatisticsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull EditText etStopDurationFilter,
      @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart,
      @NonNull TextView tvTypeAccAll, @NonNull TextView tvTypeAccOff,
      @NonNull TextView tvTypeAccOn) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.etStopDurationFilter = etStopDurationFilter;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTypeAccAll = tvTypeAccAll;
    this.tvTypeAccOff = tvTypeAccOff;
    this.tvTypeAccOn = tvTypeAccOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the call returns the layout root, which bind needs.
    // Passing the parent still gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.layout_staying_statistics_filter, parent, false);
    if (attachToParent) {
      // Attaches after inflation, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStayingStatisticsFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that came back null.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, a layout lacking both
      // tv_time_chose_end and tv_type_acc_on reports only tv_time_chose_end.
      id = R.id.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_stop_duration_filter;
      // The cast throws ClassCastException if the view under this ID is not an EditText.
      EditText etStopDurationFilter = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etStopDurationFilter == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_all;
      TextView tvTypeAccAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccAll == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_off;
      TextView tvTypeAccOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccOff == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_on;
      TextView tvTypeAccOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccOn == null) {
        break missingId;
      }

      // Only reached with all eight children present. The root must be a LinearLayout for this
      // cast.
      return new LayoutStayingStatisticsFilterBinding((LinearLayout) rootView, btnReset, btnSure,
          etStopDurationFilter, tvTimeChoseEnd, tvTimeChoseStart, tvTypeAccAll, tvTypeAccOff,
          tvTypeAccOn);
    }
    // The exception names the missing view by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
