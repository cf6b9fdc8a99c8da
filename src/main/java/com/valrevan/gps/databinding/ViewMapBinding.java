/*
 * Binds a ConstraintLayout-rooted layout holding an inner ConstraintLayout and a text view.
 * inflate creates the tree unattached, adds it to the parent only if asked, and passes it to bind.
 * bind finds both children by id and either builds the binding or throws naming the first absent
 * id.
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

public final class ViewMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through a child lookup on rootView, so it is a ConstraintLayout inside the root rather
   * than the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final TextView tvLogo;

  private ViewMapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMap,
      @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // Lookup order decides the error: a tree missing both children reports R.id.e2's name, never
      // R.id.gi's.
      id = R.id.e2;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here means bind accepts only trees rooted in that
      // class; any other root throws ClassCastException after both lookups succeed.
      return new ViewMapBinding((ConstraintLayout) rootView, clMap, tvLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
