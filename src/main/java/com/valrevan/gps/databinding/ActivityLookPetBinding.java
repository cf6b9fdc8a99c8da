/*
 * Binds a layout rooted in a ConstraintLayout with fourteen required children: three ImageViews,
 * two LinearLayouts, eight TextViews and a NavigationView. inflate builds the tree and calls bind.
 * bind resolves the IDs one by one, in the same order as the constructor parameters, and either
 * builds the binding with all of them or throws for the first one not found. Nothing is looked up
 * lazily, so after construction every field holds a found view and no later lookup by ID is
 * needed.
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
import com.valrevan.gps.widget.NavigationView;

public final class ActivityLookPetBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLightIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSoundIcon;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightOff;

  @NonNull
  public final TextView tvLightOn;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundOff;

  @NonNull
  public final TextView tvSoundOn;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * The parameter order must match the argument order in bind exactly; many parameters share the
   * type TextView, so swapping two of them would still compile.
   */
  private ActivityLookPetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLightIcon,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSoundIcon, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llSound, @NonNull TextView tvInfo, @NonNull TextView tvLight,
      @NonNull TextView tvLightOff, @NonNull TextView tvLightOn, @NonNull TextView tvSound,
      @NonNull TextView tvSoundOff, @NonNull TextView tvSoundOn, @NonNull TextView tvState,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.ivLightIcon = ivLightIcon;
    this.ivLogo = ivLogo;
    this.ivSoundIcon = ivSoundIcon;
    this.llLight = llLight;
    this.llSound = llSound;
    this.tvInfo = tvInfo;
    this.tvLight = tvLight;
    this.tvLightOff = tvLightOff;
    this.tvLightOn = tvLightOn;
    this.tvSound = tvSound;
    this.tvSoundOff = tvSoundOff;
    this.tvSoundOn = tvSoundOn;
    this.tvState = tvState;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, parent only supplies layout parameters for the
    // root; attaching happens once through addView, and passing true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPetBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // Each lookup overwrites id before it runs, so on break the variable names the failing view;
    // for example, if the first seven views resolve and tvLightOff does not, id is R.id.Nk when
    // the block exits.
    missingId: {
      id = R.id.a7;
      ImageView ivLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLightIcon == null) {
        break missingId;
      }

      id = R.id.e7;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.W7;
      ImageView ivSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundIcon == null) {
        break missingId;
      }

      id = R.id.R9;
      // LinearLayout results take their type from the assignment, so a view of a different class
      // under this ID would throw ClassCastException rather than take the missing-view path.
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.Ea;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.Nk;
      TextView tvLightOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLightOff == null) {
        break missingId;
      }

      id = R.id.Ok;
      TextView tvLightOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLightOn == null) {
        break missingId;
      }

      id = R.id.ro;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.so;
      TextView tvSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundOff == null) {
        break missingId;
      }

      id = R.id.to;
      TextView tvSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundOn == null) {
        break missingId;
      }

      id = R.id.Io;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The NavigationView is the last lookup, so a layout missing both it and an earlier child
      // reports only the earlier child's ID.
      id = R.id.ht;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root cast is reached only when all fourteen lookups have succeeded, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLookPetBinding((ConstraintLayout) rootView, ivLightIcon, ivLogo,
          ivSoundIcon, llLight, llSound, tvInfo, tvLight, tvLightOff, tvLightOn, tvSound,
          tvSoundOff, tvSoundOn, tvState, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
