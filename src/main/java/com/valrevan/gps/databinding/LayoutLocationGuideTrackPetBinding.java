/*
 * Wraps the track-pet location guide layout so callers reach its root LinearLayout and the tvOk
 * ImageView through typed fields instead of repeated ID lookups. Both inflate overloads build the
 * view tree and pass it to bind, and bind can also be called directly on a tree that already
 * exists. Either way the private constructor runs only after every required child has been found,
 * so no public field is ever null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutLocationGuideTrackPetBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvOk;

  private LayoutLocationGuideTrackPetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationGuideTrackPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationGuideTrackPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching to it; attaching is done below instead, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_location_guide_track_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationGuideTrackPetBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_ok;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutLocationGuideTrackPetBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
