/*
 * Binds one inflated layout with a ConstraintLayout root, giving typed final references to a start
 * button, share and back cards, a loading overlay, info text and several map widgets. The inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each child ID in a fixed order and gives up at the first one
 * not found, so every public field of a returned instance is set. The parent field is not looked
 * up at all: it is the root view itself.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMonitorRealBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; the parent field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartPet;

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

  /**
   * Set from the root view in bind rather than from a lookup, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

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

  @NonNull
  public final MapZoomView viewZoom;

  /**
   * Private so that only bind creates instances, after each view has been found.
   */
  private ActivityMonitorRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartPet, @NonNull CardView cdShare, @NonNull ConstraintLayout clLoad,
      @NonNull Guideline endDp14, @NonNull CardView ivBack, @NonNull ImageView ivOk,
      @NonNull ImageButton ivShare, @NonNull LinearLayout llLoad, @NonNull ConstraintLayout parent,
      @NonNull Guideline startDp15, @NonNull TextView tvInfo, @NonNull ProgressBar viewLoading,
      @NonNull MapLocationView viewLocation, @NonNull MapDelegateView viewMap,
      @NonNull MapPanelView viewPanel, @NonNull StreetView viewStreet,
      @NonNull MapZoomView viewZoom) {
    this.rootView = rootView;
    this.btnStartPet = btnStartPet;
    this.cdShare = cdShare;
    this.clLoad = clLoad;
    this.endDp14 = endDp14;
    this.ivBack = ivBack;
    this.ivOk = ivOk;
    this.ivShare = ivShare;
    this.llLoad = llLoad;
    this.parent = parent;
    this.startDp15 = startDp15;
    this.tvInfo = tvInfo;
    this.viewLoading = viewLoading;
    this.viewLocation = viewLocation;
    this.viewMap = viewMap;
    this.viewPanel = viewPanel;
    this.viewStreet = viewStreet;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no container and no attachment; the caller must add the returned
   * root to a view hierarchy.
   */
  @NonNull
  public static ActivityMonitorRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params for the root here; attaching is left to the
    // addView step below.
    View root = inflater.inflate(R.layout.Q, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root whose descendants carry every required ID; a different root
   * type fails at the cast.
   */
  @NonNull
  public static ActivityMonitorRealBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the exception can name the first view not found.
    int id;
    // Any null lookup breaks out here and skips construction. For example, if H0 through E8 are
    // found but Qc returns null, id is left at R.id.Qc and the message names that resource.
    missingId: {
      id = R.id.H0;
      // findChildViewById looks only among rootView's descendants and returns null when no view
      // has that ID.
      Button btnStartPet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPet == null) {
        break missingId;
      }

      id = R.id.C1;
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

      // parent is the root itself, so it is taken by casting rootView instead of being searched
      // for; the cast throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      id = R.id.Mq;
      MapZoomView viewZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewZoom == null) {
        break missingId;
      }

      // The same root view is passed both as rootView and as parent, so getRoot() and parent
      // return one object.
      return new ActivityMonitorRealBinding((ConstraintLayout) rootView, btnStartPet, cdShare,
          clLoad, endDp14, ivBack, ivOk, ivShare, llLoad, parent, startDp15, tvInfo, viewLoading,
          viewLocation, viewMap, viewPanel, viewStreet, viewZoom);
    }
    // Only reached after a break, so id holds the first ID that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
