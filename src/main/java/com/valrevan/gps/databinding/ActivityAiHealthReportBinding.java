/*
 * Binds the AI health report layout, a score area, a NavigationView title, section and body texts,
 * three lock labels and an error text, to fields under a ConstraintLayout root. inflate creates
 * the tree from R.layout.activity_ai_health_report and passes the root to bind. bind checks
 * fifteen child ids in order. It also stores the root a second time as main, without a lookup. The
 * private constructor receives every view at once, so no field of a returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.ScoreProgressView;

public final class ActivityAiHealthReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Set from the root itself in bind rather than from a child lookup, so main and getRoot() always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavigationView nvTitle;

  /**
   * ScoreProgressView is an app widget. bind only requires that the view with id sc_view is of
   * that class.
   */
  @NonNull
  public final ScoreProgressView scView;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvAdviceSection;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBioClockSection;

  /**
   * Typed as ImageView even though its name starts with tv. bind casts the tv_bubble view to
   * ImageView, so the layout must declare an image view there.
   */
  @NonNull
  public final ImageView tvBubble;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvError;

  /**
   * The three lock fields share the DrawableCenterTextView type. Each has its own id and its own
   * null check in bind.
   */
  @NonNull
  public final DrawableCenterTextView tvLockAdvice;

  @NonNull
  public final DrawableCenterTextView tvLockBio;

  @NonNull
  public final DrawableCenterTextView tvLockConclusion;

  @NonNull
  public final TextView tvScore;

  private ActivityAiHealthReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScore, @NonNull ConstraintLayout main,
      @NonNull NavigationView nvTitle, @NonNull ScoreProgressView scView, @NonNull TextView tvAdvice,
      @NonNull TextView tvAdviceSection, @NonNull TextView tvBio,
      @NonNull TextView tvBioClockSection, @NonNull ImageView tvBubble,
      @NonNull TextView tvConclusion, @NonNull TextView tvError,
      @NonNull DrawableCenterTextView tvLockAdvice, @NonNull DrawableCenterTextView tvLockBio,
      @NonNull DrawableCenterTextView tvLockConclusion, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.llScore = llScore;
    this.main = main;
    this.nvTitle = nvTitle;
    this.scView = scView;
    this.tvAdvice = tvAdvice;
    this.tvAdviceSection = tvAdviceSection;
    this.tvBio = tvBio;
    this.tvBioClockSection = tvBioClockSection;
    this.tvBubble = tvBubble;
    this.tvConclusion = tvConclusion;
    this.tvError = tvError;
    this.tvLockAdvice = tvLockAdvice;
    this.tvLockBio = tvLockBio;
    this.tvLockConclusion = tvLockConclusion;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHealthReportBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below the block.
    int id;
    missingId: {
      id = R.id.ll_score;
      LinearLayout llScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      // The root is cast once more for main. No null check is needed because rootView itself is
      // required to be non-null. A non-ConstraintLayout root fails here with ClassCastException
      // after ll_score is found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nv_title;
      NavigationView nvTitle = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (nvTitle == null) {
        break missingId;
      }

      id = R.id.sc_view;
      // Any view found with the wrong class throws ClassCastException at its cast instead of
      // reaching the missing-view report.
      ScoreProgressView scView = (ScoreProgressView) ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_advice_section;
      TextView tvAdviceSection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceSection == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_bio_clock_section;
      TextView tvBioClockSection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBioClockSection == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      ImageView tvBubble = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_lock_advice;
      // The remaining lookups follow the same pattern. The first null stops the block, leaving id
      // set to that view's id.
      DrawableCenterTextView tvLockAdvice =
          (DrawableCenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockAdvice == null) {
        break missingId;
      }

      id = R.id.tv_lock_bio;
      DrawableCenterTextView tvLockBio =
          (DrawableCenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockBio == null) {
        break missingId;
      }

      id = R.id.tv_lock_conclusion;
      DrawableCenterTextView tvLockConclusion =
          (DrawableCenterTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockConclusion == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all fifteen child views exist. The root is passed both as rootView and
      // as main.
      return new ActivityAiHealthReportBinding((ConstraintLayout) rootView, llScore, main, nvTitle,
          scView, tvAdvice, tvAdviceSection, tvBio, tvBioClockSection, tvBubble, tvConclusion,
          tvError, tvLockAdvice, tvLockBio, tvLockConclusion, tvScore);
    }
    // id still holds the id whose lookup failed. For example, if tv_bio and tv_score are both
    // missing, the message names tv_bio, since the block stops at the first absent view. The
    // NullPointerException reports the incomplete layout to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
