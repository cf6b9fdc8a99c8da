/*
 * Holds typed references to the views of the row layout, looked up once so callers avoid repeated
 * findViewById calls. Callers either inflate the layout through one of the inflate methods or pass
 * an existing root to bind. Both routes end in bind, which looks up every child by id in a fixed
 * order and builds the binding through the private constructor. A missing child stops the lookup
 * and throws, so a returned binding has all thirteen child fields set.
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

/**
 * Views of R.layout.layout_voice_package_time, the recording length row of FragmentVoiceSettingBinding.
 */
public final class LayoutVoicePackageTimeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the given root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tv120s;

  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv60s;

  @NonNull
  public final TextView tv90s;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView view120s;

  @NonNull
  public final ImageView view15s;

  @NonNull
  public final ImageView view30s;

  @NonNull
  public final ImageView view60s;

  @NonNull
  public final ImageView view90s;

  @NonNull
  public final LinearLayout viewTimeBar;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private LayoutVoicePackageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tv120s, @NonNull TextView tv15s,
      @NonNull TextView tv30s, @NonNull TextView tv60s, @NonNull TextView tv90s,
      @NonNull TextView tvTime, @NonNull ImageView view120s, @NonNull ImageView view15s,
      @NonNull ImageView view30s, @NonNull ImageView view60s, @NonNull ImageView view90s,
      @NonNull LinearLayout viewTimeBar) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tv120s = tv120s;
    this.tv15s = tv15s;
    this.tv30s = tv30s;
    this.tv60s = tv60s;
    this.tv90s = tv90s;
    this.tvTime = tvTime;
    this.view120s = view120s;
    this.view15s = view15s;
    this.view30s = view30s;
    this.view60s = view60s;
    this.view90s = view90s;
    this.viewTimeBar = viewTimeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutVoicePackageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicePackageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent without
    // attaching; the view is added below only when asked, so bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.layout_voice_package_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicePackageTimeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first missing view; for
    // example, with iv_arrow and tv_120s present but tv_15s absent, the lookup stops at tv_15s and
    // the message names it.
    int id;
    // Each break missingId leaves this block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_120s;
      TextView tv120s = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv120s == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_60s;
      TextView tv60s = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
        break missingId;
      }

      id = R.id.tv_90s;
      TextView tv90s = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv90s == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_120s;
      ImageView view120s = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view120s == null) {
        break missingId;
      }

      id = R.id.view_15s;
      ImageView view15s = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view15s == null) {
        break missingId;
      }

      id = R.id.view_30s;
      ImageView view30s = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view30s == null) {
        break missingId;
      }

      id = R.id.view_60s;
      ImageView view60s = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view60s == null) {
        break missingId;
      }

      id = R.id.view_90s;
      ImageView view90s = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (view90s == null) {
        break missingId;
      }

      id = R.id.view_time_bar;
      LinearLayout viewTimeBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other view type fails
      // here with a ClassCastException.
      return new LayoutVoicePackageTimeBinding((ConstraintLayout) rootView, ivArrow, tv120s, tv15s,
          tv30s, tv60s, tv90s, tvTime, view120s, view15s, view30s, view60s, view90s, viewTimeBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
