/*
 * Gives typed access to the views of the activity_healthy_motion layout, whose root is a
 * LinearLayout, together with a nested binding for the included week bar. inflate builds the tree
 * and hands its root to bind. bind checks each required id in turn and either constructs the
 * binding or throws, naming the first absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.module.data.MotionCircleView;
import com.valrevan.gps.widget.MotionCompareView;
import com.valrevan.gps.widget.NavigationView;

/**
 * Only bind creates instances, so a caller holding one can use every field without null checks.
 */
public final class ActivityHealthyMotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MotionCircleView circleView;

  @NonNull
  public final MotionCompareView compareView;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llBackGroup;

  @NonNull
  public final TextView tvAvgActiveTime;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView, and bind assigns its lookup with that type. The widget at this id in the
   * layout must therefore stay an ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSetting;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Binding of the included week-bar layout rather than a View, produced in bind from the view
   * found at R.id.weekBar.
   */
  @NonNull
  public final ViewWeekBarBinding weekBar;

  /**
   * Stores the references only, because bind has already checked every one for null.
   */
  private ActivityHealthyMotionBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull MotionCircleView circleView, @NonNull MotionCompareView compareView,
      @NonNull FrameLayout flData, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivHelp,
      @NonNull LinearLayout ll4, @NonNull LinearLayout llBackGroup,
      @NonNull TextView tvAvgActiveTime, @NonNull TextView tvCalorie, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull ImageView tvSetting, @NonNull NavigationView viewNavigation,
      @NonNull ViewWeekBarBinding weekBar) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.circleView = circleView;
    this.compareView = compareView;
    this.flData = flData;
    this.ivHeader = ivHeader;
    this.ivHelp = ivHelp;
    this.ll4 = ll4;
    this.llBackGroup = llBackGroup;
    this.tvAvgActiveTime = tvAvgActiveTime;
    this.tvCalorie = tvCalorie;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.viewNavigation = viewNavigation;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthyMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthyMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own LinearLayout root, which bind
    // then casts. parent still supplies layout params, and attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_healthy_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthyMotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the first missing id. Ids are checked
    // in the order written here, from barChart through weekBar.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.circleView;
      MotionCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.compareView;
      MotionCompareView compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.flData;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.llBackGroup;
      LinearLayout llBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBackGroup == null) {
        break missingId;
      }

      id = R.id.tvAvgActiveTime;
      TextView tvAvgActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgActiveTime == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      ImageView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.weekBar;
      View weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }
      // Reached only with a non-null weekBar. The week bar's inner views are bound by
      // ViewWeekBarBinding.bind, and anything it throws leaves this method without a binding.
      ViewWeekBarBinding binding_weekBar = ViewWeekBarBinding.bind(weekBar);

      // Throws ClassCastException if the root is not a LinearLayout, even when every child lookup
      // succeeded.
      return new ActivityHealthyMotionBinding((LinearLayout) rootView, barChart, calendarLayout,
          calendarView, circleView, compareView, flData, ivHeader, ivHelp, ll4, llBackGroup,
          tvAvgActiveTime, tvCalorie, tvInfo, tvName, tvSetting, viewNavigation, binding_weekBar);
    }
    // getResourceName gives the full resource name; for example, a removed ivHelp would be
    // reported with a name ending in id/ivHelp. An id unknown to the resources makes
    // getResourceName itself throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
