/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout, a progress
 * bar, six text views and a nested ConstraintLayout. Callers either go through one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view tree inflated
 * elsewhere. bind looks up each child by id once and hands them to the private constructor, so
 * each public field is set once and is non-null afterwards. A missing child makes bind throw
 * instead of returning a partly filled object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 语音服务
 */
public final class ViewVoiceServiceBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as the concrete
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressVoice;

  @NonNull
  public final TextView tvServiceBalance;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceRecharge;

  @NonNull
  public final TextView tvServiceThumb;

  @NonNull
  public final TextView tvServiceUpdate;

  @NonNull
  public final ConstraintLayout viewVoice;

  private ViewVoiceServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressVoice, @NonNull TextView tvServiceBalance,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceRecharge, @NonNull TextView tvServiceThumb,
      @NonNull TextView tvServiceUpdate, @NonNull ConstraintLayout viewVoice) {
    this.rootView = rootView;
    this.progressVoice = progressVoice;
    this.tvServiceBalance = tvServiceBalance;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceName = tvServiceName;
    this.tvServiceRecharge = tvServiceRecharge;
    this.tvServiceThumb = tvServiceThumb;
    this.tvServiceUpdate = tvServiceUpdate;
    this.viewVoice = viewVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching, so the returned root is the inflated view itself and not parent.
    // Attaching is done separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.B6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a lookup fails and breaks out of
    // this block, id still holds the failing id for the message. Lookups run in field order, and
    // only the first missing view is reported.
    missingId: {
      id = R.id.ua;
      ProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressVoice == null) {
        break missingId;
      }

      id = R.id.Pk;
      TextView tvServiceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceBalance == null) {
        break missingId;
      }

      id = R.id.Qk;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.Rk;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.Sk;
      TextView tvServiceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRecharge == null) {
        break missingId;
      }

      id = R.id.Uk;
      TextView tvServiceThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceThumb == null) {
        break missingId;
      }

      id = R.id.Vk;
      TextView tvServiceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUpdate == null) {
        break missingId;
      }

      id = R.id.Hq;
      ConstraintLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ViewVoiceServiceBinding((ConstraintLayout) rootView, progressVoice,
          tvServiceBalance, tvServiceContent, tvServiceName, tvServiceRecharge, tvServiceThumb,
          tvServiceUpdate, viewVoice);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
