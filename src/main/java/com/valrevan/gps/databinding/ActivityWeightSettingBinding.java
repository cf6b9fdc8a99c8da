/*
 * Binds a layout whose root is a LinearLayout and which has one required child, a
 * WeightSettingView. inflate reads R.layout.E0 and passes the root to bind. bind takes the root
 * itself as main and looks up only the WeightSettingView, throwing if it is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.WeightSettingView;

public final class ActivityWeightSettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WeightSettingView viewSetting;

  private ActivityWeightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull WeightSettingView viewSetting) {
    this.rootView = rootView;
    this.main = main;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent. Attaching, when requested, is done
    // separately, so bind gets the root.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightSettingBinding bind(@NonNull View rootView) {
    // main is the root view itself, not a lookup, so main and getRoot() return the same object. A
    // root that is not a LinearLayout throws ClassCastException here, before any child is
    // searched.
    LinearLayout main = (LinearLayout) rootView;

    // With a single required child, no labelled block is needed: a null result throws directly
    // below.
    int id = R.id.Xp;
    WeightSettingView viewSetting = (WeightSettingView) ViewBindings.findChildViewById(rootView, id);
    if (viewSetting == null) {
      // The message names the missing view by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The constructor receives the same LinearLayout twice, once as the root and once as main.
    return new ActivityWeightSettingBinding((LinearLayout) rootView, main, viewSetting);
  }
}
