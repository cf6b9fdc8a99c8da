/*
 * Binds six required views of layout R.layout.V2: a ConstraintLayout root holding image views,
 * text views, a plain view and a nested ConstraintLayout at R.id.Un. Callers either inflate
 * through one of the two inflate methods or pass an existing tree to bind, which looks each id up
 * in declaration order. The instance is built only after all six are found. Otherwise bind throws
 * with the resource name of the first absent id.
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

public final class IncludePetNoActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as a plain View, so the lookup for R.id.Gn accepts any view class the layout uses for
   * that id.
   */
  @NonNull
  public final View vBattery;

  @NonNull
  public final ConstraintLayout viewBattery;

  private IncludePetNoActiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivPortrait, @NonNull TextView tvBattery, @NonNull TextView tvState,
      @NonNull View vBattery, @NonNull ConstraintLayout viewBattery) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivPortrait = ivPortrait;
    this.tvBattery = tvBattery;
    this.tvState = tvState;
    this.vBattery = vBattery;
    this.viewBattery = viewBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePetNoActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePetNoActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind needs;
    // the optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.V2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePetNoActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. With R.id.J4 present and R.id.B6 absent, the message names
      // R.id.B6, and the remaining four ids are never searched.
      id = R.id.J4;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.B6;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.te;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.zl;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.Gn;
      View vBattery = ViewBindings.findChildViewById(rootView, id);
      if (vBattery == null) {
        break missingId;
      }

      id = R.id.Un;
      ConstraintLayout viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout for the cast
      // to pass.
      return new IncludePetNoActiveBinding((ConstraintLayout) rootView, ivBattery, ivPortrait,
          tvBattery, tvState, vBattery, viewBattery);
    }
    // Converts the last id tried into its resource name, so the exception points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
