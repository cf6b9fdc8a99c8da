/*
 * Binds a fragment layout made of five included sub-layouts, each wrapped in its own child
 * binding. bind finds each include by ID, then immediately calls that include's bind on the found
 * view. It stops at the first missing include. The resulting object exposes the child bindings, so
 * views inside an include are reached as viewVoiceControl followed by that binding's field, for
 * example.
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

/**
 * Views of R.layout.fragment_voice_setting: the recording mode rows, the length row and the recycle bin.
 */
public final class FragmentVoiceSettingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields share the LayoutVoiceSettingItemBinding type. Each wraps a different included
   * view, so they are separate instances that must not be confused.
   */
  @NonNull
  public final LayoutVoiceSettingItemBinding viewVoiceControl;

  @NonNull
  public final LayoutVoiceSettingItemBinding viewVoiceManual;

  @NonNull
  public final LayoutVoicePackageRecycleBinding viewVoicePackageRecycle;

  @NonNull
  public final LayoutVoicePackageTimeBinding viewVoicePackageTime;

  @NonNull
  public final LayoutVoiceSettingItemBinding viewVoicePersistent;

  private FragmentVoiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVoiceSettingItemBinding viewVoiceControl,
      @NonNull LayoutVoiceSettingItemBinding viewVoiceManual,
      @NonNull LayoutVoicePackageRecycleBinding viewVoicePackageRecycle,
      @NonNull LayoutVoicePackageTimeBinding viewVoicePackageTime,
      @NonNull LayoutVoiceSettingItemBinding viewVoicePersistent) {
    this.rootView = rootView;
    this.viewVoiceControl = viewVoiceControl;
    this.viewVoiceManual = viewVoiceManual;
    this.viewVoicePackageRecycle = viewVoicePackageRecycle;
    this.viewVoicePackageTime = viewVoicePackageTime;
    this.viewVoicePersistent = viewVoicePersistent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns the layout root, which bind requires. Attaching
    // happens afterwards if asked.
    View root = inflater.inflate(R.layout.fragment_voice_setting, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the include currently looked up, so a break reports the right name.
    int id;
    missingId: {
      // Includes are checked in this order: control, manual, package recycle, package time,
      // persistent.
      id = R.id.view_voice_control;
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next include is looked up. So a view missing
      // inside this include throws from the nested bind, naming its own ID, before any later
      // include is checked.
      LayoutVoiceSettingItemBinding binding_viewVoiceControl =
          LayoutVoiceSettingItemBinding.bind(viewVoiceControl);

      id = R.id.view_voice_manual;
      View viewVoiceManual = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceManual == null) {
        break missingId;
      }
      LayoutVoiceSettingItemBinding binding_viewVoiceManual =
          LayoutVoiceSettingItemBinding.bind(viewVoiceManual);

      id = R.id.view_voice_package_recycle;
      View viewVoicePackageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePackageRecycle == null) {
        break missingId;
      }
      // LayoutVoicePackageRecycleBinding.bind requires cl_recycle below this view and casts the
      // view it receives to LinearLayout.
      LayoutVoicePackageRecycleBinding binding_viewVoicePackageRecycle =
          LayoutVoicePackageRecycleBinding.bind(viewVoicePackageRecycle);

      id = R.id.view_voice_package_time;
      View viewVoicePackageTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePackageTime == null) {
        break missingId;
      }
      LayoutVoicePackageTimeBinding binding_viewVoicePackageTime =
          LayoutVoicePackageTimeBinding.bind(viewVoicePackageTime);

      id = R.id.view_voice_persistent;
      View viewVoicePersistent = ViewBindings.findChildViewById(rootView, id);
      if (viewVoicePersistent == null) {
        break missingId;
      }
      LayoutVoiceSettingItemBinding binding_viewVoicePersistent =
          LayoutVoiceSettingItemBinding.bind(viewVoicePersistent);

      // Only reached when all five includes were found and bound. The outer root must be a
      // LinearLayout for this cast.
      return new FragmentVoiceSettingBinding((LinearLayout) rootView, binding_viewVoiceControl,
          binding_viewVoiceManual, binding_viewVoicePackageRecycle, binding_viewVoicePackageTime,
          binding_viewVoicePersistent);
    }
    // Reports only missing include IDs from this block. Failures inside an include surface from
    // that include's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
