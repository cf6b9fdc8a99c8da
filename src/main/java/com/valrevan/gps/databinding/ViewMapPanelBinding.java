/*
 * Binds a CardView-rooted layout that holds three check boxes, a frame layout and three plain
 * views. inflate builds the tree without attaching it, adds it to the parent when asked, and hands
 * it to bind. bind resolves the seven children by id in field order. It either returns a binding
 * with final fields or throws a NullPointerException naming the first id it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMapPanelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbRoad;

  @NonNull
  public final CheckBox cbSatellite;

  @NonNull
  public final CheckBox cbStreet;

  @NonNull
  public final FrameLayout flStreet;

  /**
   * line1, line2 and vClick are typed as plain View, so any view class at their ids is accepted;
   * only an absent view makes bind fail for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View vClick;

  private ViewMapPanelBinding(@NonNull CardView rootView, @NonNull CheckBox cbRoad,
      @NonNull CheckBox cbSatellite, @NonNull CheckBox cbStreet, @NonNull FrameLayout flStreet,
      @NonNull View line1, @NonNull View line2, @NonNull View vClick) {
    this.rootView = rootView;
    this.cbRoad = cbRoad;
    this.cbSatellite = cbSatellite;
    this.cbStreet = cbStreet;
    this.flStreet = flStreet;
    this.line1 = line1;
    this.line2 = line2;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.V5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // R.id.s1 and R.id.t1 are the same ids the home-panel binding uses for its road and
      // satellite check boxes.
      id = R.id.s1;
      CheckBox cbRoad = ViewBindings.findChildViewById(rootView, id);
      if (cbRoad == null) {
        break missingId;
      }

      id = R.id.t1;
      CheckBox cbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cbSatellite == null) {
        break missingId;
      }

      id = R.id.z1;
      CheckBox cbStreet = ViewBindings.findChildViewById(rootView, id);
      if (cbStreet == null) {
        break missingId;
      }

      id = R.id.q3;
      FrameLayout flStreet = ViewBindings.findChildViewById(rootView, id);
      if (flStreet == null) {
        break missingId;
      }

      id = R.id.N7;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.O7;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.Hn;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // The CardView cast runs after all seven lookups, so a tree with the wrong root type passes
      // every lookup first and then throws ClassCastException.
      return new ViewMapPanelBinding((CardView) rootView, cbRoad, cbSatellite, cbStreet, flStreet,
          line1, line2, vClick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
