/*
 * Holds the two children of a ConstraintLayout root, a TextView and a NavigationView. inflate
 * reads R.layout.C0 and hands the root to bind, which looks both children up by id. bind either
 * builds a binding with both fields set or throws a NullPointerException naming the missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityVoiceHelpBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityVoiceHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHelp,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. The
    // parent, if any, is attached to separately below.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceHelpBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // tvHelp is searched first. If it is missing, id stays at R.id.eh and the NavigationView
      // under R.id.qp is never looked up.
      id = R.id.eh;
      TextView tvHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      return new ActivityVoiceHelpBinding((ConstraintLayout) rootView, tvHelp, viewNavigation);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
