/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about and passes its root to bind. bind finds four child views by id and hands
 * them, with the root, to the private constructor, so every instance comes out of bind. A missing
 * child makes bind throw a NullPointerException naming that id rather than return a binding with
 * an empty field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvName,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlUpdate = rlUpdate;
    this.tvName = tvName;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below the block.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // Lookups run in field order, so when several views are absent, id holds the first. For
      // example, with iv_icon and tv_name both missing, the message names iv_icon.
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivIcon, rlUpdate, tvName,
          viewNavigation);
    }
    // Turns the numeric id into its resource name for the message. The method then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
