/*
 * Holds typed references to the three check boxes of a layout whose root is a LinearLayout. A
 * caller either calls inflate, which builds the view tree and hands it to bind, or passes an
 * existing tree to bind directly. bind resolves each child by id and returns a binding whose
 * fields are final, or throws naming the first id it cannot find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewHomePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final CheckBox cbRoad;

  @NonNull
  public final CheckBox cbSatellite;

  private ViewHomePanelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLocation,
      @NonNull CheckBox cbRoad, @NonNull CheckBox cbSatellite) {
    this.rootView = rootView;
    this.cbLocation = cbLocation;
    this.cbRoad = cbRoad;
    this.cbSatellite = cbSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, since the addView below does the attaching; that
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.P5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.m1;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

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

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // raises ClassCastException instead of the missing-view error.
      return new ViewHomePanelBinding((LinearLayout) rootView, cbLocation, cbRoad, cbSatellite);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
