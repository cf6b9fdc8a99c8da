/*
 * Holds typed references to the views with ids in the activity_healthy_data layout so callers skip
 * their own lookups. inflate builds the view tree from that layout and passes its root to bind,
 * and bind can also be called directly on an existing tree. bind looks up each required id in a
 * fixed order and wraps the included week bar in its own binding. It then hands everything to the
 * private constructor, or stops at the first absent id and throws. Every field is final, so a
 * binding stays tied to the one tree it was bound to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;
import com.valrevan.gps.module.healthy.CircularProgressBar;
import com.valrevan.gps.widget.NavigationView;

/**
 * Instances exist only through bind, so once a caller holds one every field is non-null. To reach
 * a view, keep this binding rather than repeating lookups on getRoot().
 */
public final class ActivityHealthyDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot(). bind casts its argument to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Calendar container from the com.haibin library. bind requires both this and calendarView to be
   * found, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clHealthReport;

  @NonNull
  public final ConstraintLayout clSleep;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivCalm;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHealthReportArrow;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llCalm;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioGroup rgDayNight;

  @NonNull
  public final TextView tv12h;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveAllDay;

  @NonNull
  public final TextView tvActiveData;

  @NonNull
  public final TextView tvActiveHint;

  @NonNull
  public final TextView tvActiveNumber;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvAllDayData;

  @NonNull
  public final TextView tvCalm;

  @NonNull
  public final TextView tvCalmTime;

  @NonNull
  public final TextView tvCollecting;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalSleep;

  @NonNull
  public final TextView tvHealthReportDesc;

  @NonNull
  public final TextView tvHealthReportScore;

  @NonNull
  public final TextView tvHealthReportTitle;

  @NonNull
  public final TextView tvHealthReportToday;

  @NonNull
  public final TextView tvHealthReportUnit;

  /**
   * Typed as LinearLayout, so only ViewGroup operations apply to it. bind assigns its lookup to
   * this type, so declaring a different widget class at this id in the layout would fail there
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvScore;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepAllDay;

  @NonNull
  public final TextView tvSleepHint;

  @NonNull
  public final TextView tvSleepHint2;

  @NonNull
  public final TextView tvSleepNumber;

  @NonNull
  public final TextView tvSleepTime;

  /**
   * Progress ring from the app's healthy module. Like every field here it is the instance that
   * lives in the inflated tree, so changes made through it show on screen.
   */
  @NonNull
  public final CircularProgressBar viewTime;

  /**
   * Not a View but the binding of the included week-bar layout, built in bind from the view found
   * at R.id.weekBar. Reach the week bar's inner views through this object.
   */
  @NonNull
  public final ViewWeekBarBinding weekBar;

  /**
   * Private so that bind is the only way in, which means every argument has already been found and
   * checked for null. The constructor does no checks of its own and only stores references.
   */
  private ActivityHealthyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clActive, @NonNull ConstraintLayout clData,
      @NonNull ConstraintLayout clHealthReport, @NonNull ConstraintLayout clSleep,
      @NonNull ImageView ivActive, @NonNull ImageView ivCalm, @NonNull ImageView ivHead,
      @NonNull ImageView ivHealthReportArrow, @NonNull ImageView ivSleep,
      @NonNull LinearLayout llActive, @NonNull LinearLayout llCalm, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llSleep, @NonNull NavigationView navigationView,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbNight, @NonNull RadioGroup rgDayNight,
      @NonNull TextView tv12h, @NonNull TextView tvActive, @NonNull TextView tvActiveAllDay,
      @NonNull TextView tvActiveData, @NonNull TextView tvActiveHint,
      @NonNull TextView tvActiveNumber, @NonNull TextView tvActiveTime,
      @NonNull TextView tvAllDayData, @NonNull TextView tvCalm, @NonNull TextView tvCalmTime,
      @NonNull TextView tvCollecting, @NonNull TextView tvGoal, @NonNull TextView tvGoalSleep,
      @NonNull TextView tvHealthReportDesc, @NonNull TextView tvHealthReportScore,
      @NonNull TextView tvHealthReportTitle, @NonNull TextView tvHealthReportToday,
      @NonNull TextView tvHealthReportUnit, @NonNull LinearLayout tvScore,
      @NonNull TextView tvSleep, @NonNull TextView tvSleepAllDay, @NonNull TextView tvSleepHint,
      @NonNull TextView tvSleepHint2, @NonNull TextView tvSleepNumber,
      @NonNull TextView tvSleepTime, @NonNull CircularProgressBar viewTime,
      @NonNull ViewWeekBarBinding weekBar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clActive = clActive;
    this.clData = clData;
    this.clHealthReport = clHealthReport;
    this.clSleep = clSleep;
    this.ivActive = ivActive;
    this.ivCalm = ivCalm;
    this.ivHead = ivHead;
    this.ivHealthReportArrow = ivHealthReportArrow;
    this.ivSleep = ivSleep;
    this.llActive = llActive;
    this.llCalm = llCalm;
    this.llNormal = llNormal;
    this.llSleep = llSleep;
    this.navigationView = navigationView;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgDayNight = rgDayNight;
    this.tv12h = tv12h;
    this.tvActive = tvActive;
    this.tvActiveAllDay = tvActiveAllDay;
    this.tvActiveData = tvActiveData;
    this.tvActiveHint = tvActiveHint;
    this.tvActiveNumber = tvActiveNumber;
    this.tvActiveTime = tvActiveTime;
    this.tvAllDayData = tvAllDayData;
    this.tvCalm = tvCalm;
    this.tvCalmTime = tvCalmTime;
    this.tvCollecting = tvCollecting;
    this.tvGoal = tvGoal;
    this.tvGoalSleep = tvGoalSleep;
    this.tvHealthReportDesc = tvHealthReportDesc;
    this.tvHealthReportScore = tvHealthReportScore;
    this.tvHealthReportTitle = tvHealthReportTitle;
    this.tvHealthReportToday = tvHealthReportToday;
    this.tvHealthReportUnit = tvHealthReportUnit;
    this.tvScore = tvScore;
    this.tvSleep = tvSleep;
    this.tvSleepAllDay = tvSleepAllDay;
    this.tvSleepHint = tvSleepHint;
    this.tvSleepHint2 = tvSleepHint2;
    this.tvSleepNumber = tvSleepNumber;
    this.tvSleepTime = tvSleepTime;
    this.viewTime = viewTime;
    this.weekBar = weekBar;
  }

  /**
   * Returns the same root view bind received, not a copy. Every other field is a view found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The layout is inflated detached, so layout_ attributes on the XML root
   * are not resolved against any parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityHealthyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies LayoutParams for the inflated root even though inflation does not
   * attach to it. Passing attachToParent true requires a non-null parent, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityHealthyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout's own root
    // rather than parent. Attaching by hand below keeps that root as the view bind receives.
    View root = inflater.inflate(R.layout.activity_healthy_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView and returns a binding holding them all, or throws
   * NullPointerException naming the first missing id. rootView must be a ConstraintLayout whose
   * descendants carry all the ids and types listed here.
   */
  @NonNull
  public static ActivityHealthyDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id still names the missing view, so the code after the block can report it.
    missingId: {
      id = R.id.calendarLayout;
      // findChildViewById searches only beneath rootView, and its generic result is cast to the
      // declared type here. A view with this id but a different class therefore throws
      // ClassCastException rather than the missing-id error.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clActive;
      ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.clHealthReport;
      ConstraintLayout clHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (clHealthReport == null) {
        break missingId;
      }

      id = R.id.clSleep;
      ConstraintLayout clSleep = ViewBindings.findChildViewById(rootView, id);
      if (clSleep == null) {
        break missingId;
      }

      id = R.id.ivActive;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivCalm;
      ImageView ivCalm = ViewBindings.findChildViewById(rootView, id);
      if (ivCalm == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHealthReportArrow;
      ImageView ivHealthReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthReportArrow == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llCalm;
      LinearLayout llCalm = ViewBindings.findChildViewById(rootView, id);
      if (llCalm == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llSleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rbDay;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rbNight;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rgDayNight;
      RadioGroup rgDayNight = ViewBindings.findChildViewById(rootView, id);
      if (rgDayNight == null) {
        break missingId;
      }

      id = R.id.tv12h;
      TextView tv12h = ViewBindings.findChildViewById(rootView, id);
      if (tv12h == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvActiveAllDay;
      TextView tvActiveAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAllDay == null) {
        break missingId;
      }

      id = R.id.tvActiveData;
      TextView tvActiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveData == null) {
        break missingId;
      }

      id = R.id.tvActiveHint;
      TextView tvActiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHint == null) {
        break missingId;
      }

      id = R.id.tvActiveNumber;
      TextView tvActiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNumber == null) {
        break missingId;
      }

      id = R.id.tvActiveTime;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvAllDayData;
      TextView tvAllDayData = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayData == null) {
        break missingId;
      }

      id = R.id.tvCalm;
      TextView tvCalm = ViewBindings.findChildViewById(rootView, id);
      if (tvCalm == null) {
        break missingId;
      }

      id = R.id.tvCalmTime;
      TextView tvCalmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmTime == null) {
        break missingId;
      }

      id = R.id.tvCollecting;
      TextView tvCollecting = ViewBindings.findChildViewById(rootView, id);
      if (tvCollecting == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvGoalSleep;
      TextView tvGoalSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalSleep == null) {
        break missingId;
      }

      id = R.id.tvHealthReportDesc;
      TextView tvHealthReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportDesc == null) {
        break missingId;
      }

      id = R.id.tvHealthReportScore;
      TextView tvHealthReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportScore == null) {
        break missingId;
      }

      id = R.id.tvHealthReportTitle;
      TextView tvHealthReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportTitle == null) {
        break missingId;
      }

      id = R.id.tvHealthReportToday;
      TextView tvHealthReportToday = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportToday == null) {
        break missingId;
      }

      id = R.id.tvHealthReportUnit;
      TextView tvHealthReportUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReportUnit == null) {
        break missingId;
      }

      id = R.id.tvScore;
      LinearLayout tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tvSleepAllDay;
      TextView tvSleepAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAllDay == null) {
        break missingId;
      }

      id = R.id.tvSleepHint;
      TextView tvSleepHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHint == null) {
        break missingId;
      }

      id = R.id.tvSleepHint2;
      TextView tvSleepHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHint2 == null) {
        break missingId;
      }

      id = R.id.tvSleepNumber;
      TextView tvSleepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNumber == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTime;
      CircularProgressBar viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The included week bar is looked up as a plain View. Its inner views are bound afterwards
      // by ViewWeekBarBinding.bind, not by the checks in this method.
      id = R.id.weekBar;
      View weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }
      // Reached only after the null check above, so the call never receives null. Anything it
      // throws leaves this method directly, since nothing here catches it.
      ViewWeekBarBinding binding_weekBar = ViewWeekBarBinding.bind(weekBar);

      // The cast is checked only at runtime. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityHealthyDataBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, clActive, clData, clHealthReport, clSleep, ivActive, ivCalm, ivHead,
          ivHealthReportArrow, ivSleep, llActive, llCalm, llNormal, llSleep, navigationView, rbDay,
          rbNight, rgDayNight, tv12h, tvActive, tvActiveAllDay, tvActiveData, tvActiveHint,
          tvActiveNumber, tvActiveTime, tvAllDayData, tvCalm, tvCalmTime, tvCollecting, tvGoal,
          tvGoalSleep, tvHealthReportDesc, tvHealthReportScore, tvHealthReportTitle,
          tvHealthReportToday, tvHealthReportUnit, tvScore, tvSleep, tvSleepAllDay, tvSleepHint,
          tvSleepHint2, tvSleepNumber, tvSleepTime, viewTime, binding_weekBar);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns it into the package:type/entry form for the message; for example, if
    // the tvSleep view were removed, the name would end in id/tvSleep.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers such as inflate need no try block and
    // the failure surfaces at whichever call bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
