/*
 * Binds one inflated statistics layout whose root is a LinearLayout, giving typed final references
 * to a flag image, a column of text views and a NavigationView. The inflate overloads inflate the
 * layout and pass its root to bind, or callers can bind a root inflated elsewhere. bind finds each
 * child by ID in a fixed order and throws at the first one absent, so an instance exists only with
 * every field set. The llMain field is the root itself rather than a looked-up child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityMotionStatisticsBinding implements ViewBinding {
  /**
   * The layout's root, reached only through getRoot; llMain refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag1;

  /**
   * Taken from the root view in bind, not found by ID, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTimeTitle;

  @NonNull
  public final TextView tvBestDay;

  @NonNull
  public final TextView tvBestRecord;

  @NonNull
  public final TextView tvCalmness;

  @NonNull
  public final TextView tvCalmnessTitle;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvHealthyScore;

  @NonNull
  public final TextView tvLongestRecord;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityMotionStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlag1, @NonNull LinearLayout llMain, @NonNull TextView tvActiveTime,
      @NonNull TextView tvActiveTimeTitle, @NonNull TextView tvBestDay,
      @NonNull TextView tvBestRecord, @NonNull TextView tvCalmness,
      @NonNull TextView tvCalmnessTitle, @NonNull TextView tvCalorie,
      @NonNull TextView tvHealthyScore, @NonNull TextView tvLongestRecord,
      @NonNull TextView tvSleep, @NonNull TextView tvTitle1,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.ivFlag1 = ivFlag1;
    this.llMain = llMain;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTimeTitle = tvActiveTimeTitle;
    this.tvBestDay = tvBestDay;
    this.tvBestRecord = tvBestRecord;
    this.tvCalmness = tvCalmness;
    this.tvCalmnessTitle = tvCalmnessTitle;
    this.tvCalorie = tvCalorie;
    this.tvHealthyScore = tvHealthyScore;
    this.tvLongestRecord = tvLongestRecord;
    this.tvSleep = tvSleep;
    this.tvTitle1 = tvTitle1;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container; the caller attaches the returned root.
   */
  @NonNull
  public static ActivityMotionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching happens below with addView when
    // requested.
    View root = inflater.inflate(R.layout.R, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root whose descendants carry every required ID.
   */
  @NonNull
  public static ActivityMotionStatisticsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception can name the first one that failed.
    int id;
    // A null lookup breaks out of this block and skips construction. For example, if G5, Ud and Wd
    // are found but ve returns null, id stays R.id.ve and the message names it.
    missingId: {
      id = R.id.G5;
      // findChildViewById searches only rootView's descendants and returns null when the ID is not
      // there.
      ImageView ivFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag1 == null) {
        break missingId;
      }

      // Runs after the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException here only when that lookup has succeeded; if it fails, the missing-view
      // exception comes first.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.Ud;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.Wd;
      TextView tvActiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.ve;
      TextView tvBestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDay == null) {
        break missingId;
      }

      id = R.id.we;
      TextView tvBestRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBestRecord == null) {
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

      id = R.id.Le;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.bh;
      TextView tvHealthyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyScore == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView tvLongestRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestRecord == null) {
        break missingId;
      }

      id = R.id.fl;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llMain, so both fields point to one view.
      return new ActivityMotionStatisticsBinding((LinearLayout) rootView, ivFlag1, llMain,
          tvActiveTime, tvActiveTimeTitle, tvBestDay, tvBestRecord, tvCalmness, tvCalmnessTitle,
          tvCalorie, tvHealthyScore, tvLongestRecord, tvSleep, tvTitle1, viewNavigation);
    }
    // Only reached after a break, so id is the first ID that failed; getResourceName gives its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
