/*
 * Wraps one inflated layout with a ConstraintLayout root and keeps direct, non-null references to
 * seventeen of its descendant views, so callers do not repeat id lookups. Both inflate overloads
 * end in bind. bind resolves every required id in a fixed order and calls the private constructor
 * only when all seventeen are found. On the first null lookup it stops and throws a
 * NullPointerException naming that resource, so no instance ever holds a missing view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerView;

public final class LayoutHomeViewPageTwoBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from bind's lookups, so it keeps pointing at the
   * same view; a newly inflated hierarchy needs a new binding.
   */
  @NonNull
  public final AppCompatImageView btnLocated;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ImageView ivCloseStatus;

  @NonNull
  public final ImageView ivGpsSignal;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final RoundCornerView rcGpsSignal;

  @NonNull
  public final RoundCornerView rcSignal;

  @NonNull
  public final TextView tvGpsSignal;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSafetyStatus;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final ProgressBar viewLoading;

  @NonNull
  public final FrameLayout viewMap;

  @NonNull
  public final View viewTouch;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private LayoutHomeViewPageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLocated, @NonNull AppCompatImageView btnRefresh,
      @NonNull ConstraintLayout clLoad, @NonNull ImageView ivCloseStatus,
      @NonNull ImageView ivGpsSignal, @NonNull ImageView ivOk, @NonNull ImageView ivSignal,
      @NonNull LinearLayout llLoad, @NonNull RoundCornerView rcGpsSignal,
      @NonNull RoundCornerView rcSignal, @NonNull TextView tvGpsSignal, @NonNull TextView tvInfo,
      @NonNull TextView tvSafetyStatus, @NonNull TextView tvSignal,
      @NonNull ProgressBar viewLoading, @NonNull FrameLayout viewMap, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.btnLocated = btnLocated;
    this.btnRefresh = btnRefresh;
    this.clLoad = clLoad;
    this.ivCloseStatus = ivCloseStatus;
    this.ivGpsSignal = ivGpsSignal;
    this.ivOk = ivOk;
    this.ivSignal = ivSignal;
    this.llLoad = llLoad;
    this.rcGpsSignal = rcGpsSignal;
    this.rcSignal = rcSignal;
    this.tvGpsSignal = tvGpsSignal;
    this.tvInfo = tvInfo;
    this.tvSafetyStatus = tvSafetyStatus;
    this.tvSignal = tvSignal;
    this.viewLoading = viewLoading;
    this.viewMap = viewMap;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and the root stays detached
   * for the caller to add.
   */
  @NonNull
  public static LayoutHomeViewPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the new root rather than the parent, while parent
   * still lets it build suitable layout params for the root. A true attachToParent needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static LayoutHomeViewPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Each id is searched for among rootView's descendants, and id always holds the last id tried.
   * For example, if the first two lookups succeed and the third returns null, the break skips the
   * other fourteen and the message names the third resource. A found view of the wrong type fails
   * with ClassCastException at its assignment instead.
   */
  @NonNull
  public static LayoutHomeViewPageTwoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.h0;
      AppCompatImageView btnLocated = ViewBindings.findChildViewById(rootView, id);
      if (btnLocated == null) {
        break missingId;
      }

      id = R.id.x0;
      AppCompatImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.c2;
      ConstraintLayout clLoad = ViewBindings.findChildViewById(rootView, id);
      if (clLoad == null) {
        break missingId;
      }

      id = R.id.i5;
      ImageView ivCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStatus == null) {
        break missingId;
      }

      id = R.id.L5;
      ImageView ivGpsSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsSignal == null) {
        break missingId;
      }

      id = R.id.t6;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.W6;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.E8;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.vb;
      RoundCornerView rcGpsSignal = ViewBindings.findChildViewById(rootView, id);
      if (rcGpsSignal == null) {
        break missingId;
      }

      id = R.id.wb;
      RoundCornerView rcSignal = ViewBindings.findChildViewById(rootView, id);
      if (rcSignal == null) {
        break missingId;
      }

      id = R.id.Sg;
      TextView tvGpsSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsSignal == null) {
        break missingId;
      }

      id = R.id.uh;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.Jk;
      TextView tvSafetyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyStatus == null) {
        break missingId;
      }

      id = R.id.dl;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.hp;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.lp;
      FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.wq;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; a root that is not a ConstraintLayout
      // fails this cast.
      return new LayoutHomeViewPageTwoBinding((ConstraintLayout) rootView, btnLocated, btnRefresh,
          clLoad, ivCloseStatus, ivGpsSignal, ivOk, ivSignal, llLoad, rcGpsSignal, rcSignal,
          tvGpsSignal, tvInfo, tvSafetyStatus, tvSignal, viewLoading, viewMap, viewTouch);
    }
    // Runs only after a break and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
