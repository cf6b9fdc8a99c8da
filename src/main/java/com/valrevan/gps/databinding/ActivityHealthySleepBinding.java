/*
 * Wraps the sleep-screen layout in one object holding typed references to its views, so callers
 * read fields instead of looking up ids. The inflate overloads build the view tree and hand its
 * root to bind, and bind is the only place an instance is made. bind looks up each required view
 * in a fixed order and stops at the first one that is absent, throwing with that view's resource
 * name. The root must be a LinearLayout. It is stored both as the private root and as llMain. One
 * child, weekBar, is wrapped again in its own nested binding rather than kept as a plain view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.module.healthy.TimeCircleView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityHealthySleepBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same object as llMain, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHelp1;

  @NonNull
  public final LinearLayout llBackGroup;

  /**
   * This is not a separate child found by id. bind fills it with the root itself, so it needs no
   * resource id and cannot be reported missing.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlSleep;

  @NonNull
  public final TimeCircleView timeLineView;

  @NonNull
  public final TextView tvCalmness;

  @NonNull
  public final TextView tvCalmnessTitle;

  @NonNull
  public final TextView tvDaySleepTime;

  @NonNull
  public final TextView tvDaySleepTitle;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNightSleepTime;

  @NonNull
  public final TextView tvNightSleepTitle;

  @NonNull
  public final TextView tvSleepPercent;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvTotalSleepTime;

  @NonNull
  public final TextView tvTotalSleepTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Holds a nested binding object rather than a View. Views inside the week bar are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ViewWeekBarBinding weekBar;

  /**
   * Private, so bind is the only caller. As a result, every field is filled with a non-null view
   * whenever an instance exists.
   */
  private ActivityHealthySleepBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flData, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull RoundedImageView ivHeader, @NonNull ImageView ivHelp,
      @NonNull ImageView ivHelp1, @NonNull LinearLayout llBackGroup, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlCircle, @NonNull RelativeLayout rlSleep,
      @NonNull TimeCircleView timeLineView, @NonNull TextView tvCalmness,
      @NonNull TextView tvCalmnessTitle, @NonNull TextView tvDaySleepTime,
      @NonNull TextView tvDaySleepTitle, @NonNull TextView tvInfo3, @NonNull TextView tvName,
      @NonNull TextView tvNightSleepTime, @NonNull TextView tvNightSleepTitle,
      @NonNull TextView tvSleepPercent, @NonNull TextView tvSleepTitle,
      @NonNull TextView tvTotalSleepTime, @NonNull TextView tvTotalSleepTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull NavigationView viewNavigation,
      @NonNull ViewWeekBarBinding weekBar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flData = flData;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivHeader = ivHeader;
    this.ivHelp = ivHelp;
    this.ivHelp1 = ivHelp1;
    this.llBackGroup = llBackGroup;
    this.llMain = llMain;
    this.rlCircle = rlCircle;
    this.rlSleep = rlSleep;
    this.timeLineView = timeLineView;
    this.tvCalmness = tvCalmness;
    this.tvCalmnessTitle = tvCalmnessTitle;
    this.tvDaySleepTime = tvDaySleepTime;
    this.tvDaySleepTitle = tvDaySleepTitle;
    this.tvInfo3 = tvInfo3;
    this.tvName = tvName;
    this.tvNightSleepTime = tvNightSleepTime;
    this.tvNightSleepTitle = tvNightSleepTitle;
    this.tvSleepPercent = tvSleepPercent;
    this.tvSleepTitle = tvSleepTitle;
    this.tvTotalSleepTime = tvTotalSleepTime;
    this.tvTotalSleepTitle = tvTotalSleepTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewNavigation = viewNavigation;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflated root therefore gets no layout params from
    // any parent and stays detached until the caller adds it, for example to an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the new root, and bind would then search
    // and cast the wrong view. The parent is still passed so the root's layout params are made for
    // that parent type.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthySleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing view's id.
    // For example, if the CalendarLayout is found but the CalendarView is not, the block exits
    // with id equal to R.id.W0, and the message names that resource.
    missingId: {
      id = R.id.U0;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result type comes from the variable it is assigned to. A view with a matching
      // id but a different class therefore fails with a ClassCastException, not a null.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.W0;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.i3;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.B4;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.C4;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.D4;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.P5;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.S5;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.T5;
      ImageView ivHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp1 == null) {
        break missingId;
      }

      id = R.id.e8;
      LinearLayout llBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBackGroup == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up. If the layout's root is not a
      // LinearLayout, this throws a ClassCastException rather than the missing-view exception
      // below.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.Nb;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.Zb;
      RelativeLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlSleep == null) {
        break missingId;
      }

      id = R.id.nd;
      TimeCircleView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.Je;
      TextView tvCalmness = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmness == null) {
        break missingId;
      }

      id = R.id.Ke;
      TextView tvCalmnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmnessTitle == null) {
        break missingId;
      }

      id = R.id.Ff;
      TextView tvDaySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTime == null) {
        break missingId;
      }

      id = R.id.Gf;
      TextView tvDaySleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTitle == null) {
        break missingId;
      }

      id = R.id.xh;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.Ai;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Gi;
      TextView tvNightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSleepTime == null) {
        break missingId;
      }

      id = R.id.Hi;
      TextView tvNightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSleepTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      TextView tvSleepPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepPercent == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.zm;
      TextView tvTotalSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepTime == null) {
        break missingId;
      }

      id = R.id.Am;
      TextView tvTotalSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepTitle == null) {
        break missingId;
      }

      id = R.id.Kn;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.Ln;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.Mn;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Oq;
      // Looked up as a plain View, because its children are checked and typed by
      // ViewWeekBarBinding next.
      View weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }
      // Runs only after every outer lookup has succeeded, so a missing view in the outer layout is
      // always reported before any problem inside the week bar.
      ViewWeekBarBinding binding_weekBar = ViewWeekBarBinding.bind(weekBar);

      // The same root object is passed twice: once cast for rootView, and once as llMain.
      return new ActivityHealthySleepBinding((LinearLayout) rootView, calendarLayout, calendarView,
          flData, ivArrow1, ivArrow2, ivArrow3, ivHeader, ivHelp, ivHelp1, llBackGroup,
          llMain, rlCircle, rlSleep, timeLineView, tvCalmness, tvCalmnessTitle, tvDaySleepTime,
          tvDaySleepTitle, tvInfo3, tvName, tvNightSleepTime, tvNightSleepTitle, tvSleepPercent,
          tvSleepTitle, tvTotalSleepTime, tvTotalSleepTitle, view1, view2, view3, viewNavigation,
          binding_weekBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // "package:type/entry" name, so the message identifies the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
