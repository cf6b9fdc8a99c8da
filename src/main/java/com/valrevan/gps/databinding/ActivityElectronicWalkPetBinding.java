/*
 * Gives typed access to eleven views of a map screen rooted at a ConstraintLayout: three
 * AppCompatImageView buttons, three ImageViews, a bottom LinearLayout, two TextViews, a
 * MapDelegateView and a plain View. Both inflate overloads pass the inflated tree to bind, which
 * looks the eleven views up in a fixed order. bind returns a binding only when none is missing;
 * otherwise it throws, naming the first missing id's resource. The fields are final and set once
 * in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;

public final class ActivityElectronicWalkPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three btn fields are typed as AppCompatImageView, not as a Button class.
   */
  @NonNull
  public final AppCompatImageView btnLight;

  @NonNull
  public final AppCompatImageView btnLocated;

  @NonNull
  public final AppCompatImageView btnSound;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final MapDelegateView viewMap;

  /**
   * Typed only as View, so its lookup under R.id.wq checks presence, not widget type.
   */
  @NonNull
  public final View viewTouch;

  /**
   * Parameter order must match the call in bind. The three AppCompatImageView and three ImageView
   * parameters sit side by side, so a swap among them would still compile.
   */
  private ActivityElectronicWalkPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLight, @NonNull AppCompatImageView btnLocated,
      @NonNull AppCompatImageView btnSound, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivInfo, @NonNull ImageView ivSignal, @NonNull LinearLayout llBottom,
      @NonNull TextView tvDistance, @NonNull TextView tvQuit, @NonNull MapDelegateView viewMap,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.btnLight = btnLight;
    this.btnLocated = btnLocated;
    this.btnSound = btnSound;
    this.ivBackTop = ivBackTop;
    this.ivInfo = ivInfo;
    this.ivSignal = ivSignal;
    this.llBottom = llBottom;
    this.tvDistance = tvDistance;
    this.tvQuit = tvQuit;
    this.viewMap = viewMap;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicWalkPetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicWalkPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching separately lets the method bind root
    // itself, which the inflater would not return if it attached the view.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicWalkPetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups follow this order. If R.id.G4 is missing, for instance, the three
      // AppCompatImageViews are found, the block is left at ivBackTop, and R.id.X5 through R.id.wq
      // are never searched.
      id = R.id.g0;
      AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.h0;
      AppCompatImageView btnLocated = ViewBindings.findChildViewById(rootView, id);
      if (btnLocated == null) {
        break missingId;
      }

      id = R.id.G0;
      AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.G4;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.X5;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.W6;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ag;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.lp;
      // A view under R.id.lp that is not a MapDelegateView throws ClassCastException on this
      // assignment instead of reaching the missing-view error.
      MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.wq;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups pass.
      return new ActivityElectronicWalkPetBinding((ConstraintLayout) rootView, btnLight, btnLocated,
          btnSound, ivBackTop, ivInfo, ivSignal, llBottom, tvDistance, tvQuit, viewMap, viewTouch);
    }
    // id is assigned before every break, so here it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "+missingId);
  }
}
