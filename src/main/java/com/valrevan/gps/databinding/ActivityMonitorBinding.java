/*
 * Binds one inflated screen layout whose root is a ConstraintLayout, giving typed final references
 * to its cards, loading overlay, info text, map widgets and a nested switch binding. The inflate
 * overloads inflate the layout and pass its root to bind, or a caller can pass an already inflated
 * root to bind directly. bind looks up each child by resource ID in a fixed order and stops at the
 * first one absent, so an instance exists only when every reference has been found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.MapLocationView;
import com.valrevan.gps.widget.MapPanelView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.StreetView;

public final class ActivityMonitorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdShare;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final Guideline endDp14;

  @NonNull
  public final CardView ivBack;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final Guideline startDp15;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ProgressBar viewLoading;

  @NonNull
  public final MapLocationView viewLocation;

  @NonNull
  public final MapDelegateView viewMap;

  @NonNull
  public final MapPanelView viewPanel;

  @NonNull
  public final StreetView viewStreet;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ViewSwitchCarBinding viewSwitch;

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * view tree.
   */
  private ActivityMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdShare,
      @NonNull ConstraintLayout clLoad, @NonNull Guideline endDp14, @NonNull CardView ivBack,
      @NonNull ImageView ivOk, @NonNull ImageButton ivShare, @NonNull LinearLayout llLoad,
      @NonNull Guideline startDp15, @NonNull TextView tvInfo, @NonNull ProgressBar viewLoading,
      @NonNull MapLocationView viewLocation, @NonNull MapDelegateView viewMap,
      @NonNull MapPanelView viewPanel, @NonNull StreetView viewStreet,
      @NonNull ViewSwitchCarBinding viewSwitch, @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.cdShare = cdShare;
    this.clLoad = clLoad;
    this.endDp14 = endDp14;
    this.ivBack = ivBack;
    this.ivOk = ivOk;
    this.ivShare = ivShare;
    this.llLoad = llLoad;
    this.startDp15 = startDp15;
    this.tvInfo = tvInfo;
    this.viewLoading = viewLoading;
    this.viewLocation = viewLocation;
    this.viewMap = viewMap;
    this.viewPanel = viewPanel;
    this.viewStreet = viewStreet;
    this.viewSwitch = viewSwitch;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the caller must attach the root itself.
   */
  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always passes
    // false for attaching; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.P, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID; the root must be a ConstraintLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the exception. For example, if the C1 and c2 lookups succeed but W2 returns null,
    // id still holds R.id.W2 when the block is left.
    missingId: {
      id = R.id.C1;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // that ID is found.
      CardView cdShare = ViewBindings.findChildViewById(rootView, id);
      if (cdShare == null) {
        break missingId;
      }

      id = R.id.c2;
      ConstraintLayout clLoad = ViewBindings.findChildViewById(rootView, id);
      if (clLoad == null) {
        break missingId;
      }

      id = R.id.W2;
      Guideline endDp14 = ViewBindings.findChildViewById(rootView, id);
      if (endDp14 == null) {
        break missingId;
      }

      id = R.id.F4;
      CardView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.t6;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.U6;
      ImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.E8;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.Qc;
      Guideline startDp15 = ViewBindings.findChildViewById(rootView, id);
      if (startDp15 == null) {
        break missingId;
      }

      id = R.id.uh;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.hp;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.ip;
      MapLocationView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.lp;
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.Ep;
      MapPanelView viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      id = R.id.lq;
      StreetView viewStreet = ViewBindings.findChildViewById(rootView, id);
      if (viewStreet == null) {
        break missingId;
      }

      id = R.id.oq;
      // The included layout's root is fetched as a plain View and then given to
      // ViewSwitchCarBinding.bind to build its own binding.
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }
      // Runs before viewZoom is looked up, so this nested bind happens even if that later lookup
      // fails.
      ViewSwitchCarBinding binding_viewSwitch = ViewSwitchCarBinding.bind(viewSwitch);

      id = R.id.Mq;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      return new ActivityMonitorBinding((ConstraintLayout) rootView, cdShare, clLoad, endDp14,
          ivBack, ivOk, ivShare, llLoad, startDp15, tvInfo, viewLoading, viewLocation, viewMap,
          viewPanel, viewStreet, binding_viewSwitch, viewZoom);
    }
    // Reached only through a break, so id is the first ID that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
