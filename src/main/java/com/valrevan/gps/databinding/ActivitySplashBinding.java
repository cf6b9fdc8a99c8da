/*
 * Binds the splash layout to typed references: a ConstraintLayout root with three required
 * children, namely the launch image, the ivChristmas image and the tvSkip text. inflate creates
 * the view tree and hands it to bind. bind looks up the three IDs in order and throws, naming the
 * first one missing, so any binding it returns has every field set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_splash: the launch icon, the holiday picture and its skip countdown.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLaunch;

  @NonNull
  public final ImageView ivChristmas;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so only bind constructs instances, after confirming each argument is non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLaunch,
      @NonNull ImageView ivChristmas, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.iconLaunch = iconLaunch;
    this.ivChristmas = ivChristmas;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated ConstraintLayout itself, which bind
    // then casts. A null parent means the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves id naming that view and control goes to the exception
    // code below the block.
    missingId: {
      id = R.id.icon_launch;
      ImageView iconLaunch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLaunch == null) {
        break missingId;
      }

      // Trace: if icon_launch is found but iv_christmas is not, id is R.id.iv_christmas at the
      // break. tv_skip is never searched, and the message ends in id/iv_christmas.
      id = R.id.iv_christmas;
      ImageView ivChristmas = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChristmas == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, iconLaunch, ivChristmas,
          tvSkip);
    }
    // Converts the int ID into its package:type/entry name so the NullPointerException says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
