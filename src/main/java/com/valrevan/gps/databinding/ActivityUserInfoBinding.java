/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with a
 * logoff Button, one HeaderItemView and four UserItemView rows. Both inflate overloads end in
 * bind, and callers holding an already inflated view call bind directly. bind either returns a
 * binding with every field filled or throws, so callers never need to null-check a field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.HeaderItemView;
import com.valrevan.gps.widget.UserItemView;

public final class ActivityUserInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogoff;

  @NonNull
  public final UserItemView viewEmail;

  @NonNull
  public final UserItemView viewFirstName;

  @NonNull
  public final HeaderItemView viewHeader;

  @NonNull
  public final UserItemView viewLastName;

  @NonNull
  public final UserItemView viewPhone;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogoff, @NonNull UserItemView viewEmail,
      @NonNull UserItemView viewFirstName, @NonNull HeaderItemView viewHeader,
      @NonNull UserItemView viewLastName, @NonNull UserItemView viewPhone) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.viewEmail = viewEmail;
    this.viewFirstName = viewFirstName;
    this.viewHeader = viewHeader;
    this.viewLastName = viewLastName;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the inflated root, not the parent. When a
    // parent is given, it only supplies layout params for the root. Attaching is done separately
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. If the view under R.id.k0 is found but nothing carries
      // R.id.yo, then id still holds R.id.yo at the break. The message names that id, and the
      // remaining lookups never run.
      id = R.id.k0;
      Button btnLogoff = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.yo;
      UserItemView viewEmail = (UserItemView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.Go;
      UserItemView viewFirstName = (UserItemView) ViewBindings.findChildViewById(rootView, id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.Jo;
      HeaderItemView viewHeader = (HeaderItemView) ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.Wo;
      UserItemView viewLastName = (UserItemView) ViewBindings.findChildViewById(rootView, id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.Hp;
      UserItemView viewPhone = (UserItemView) ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. A root of any other type throws
      // ClassCastException here, even when every child was found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnLogoff, viewEmail,
          viewFirstName, viewHeader, viewLastName, viewPhone);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
