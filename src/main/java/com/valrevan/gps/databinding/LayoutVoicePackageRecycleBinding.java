/*
 * Binds a layout with one required child, a ConstraintLayout below the LinearLayout root.
 * Inflation passes the root to bind. bind throws if cl_recycle is absent; otherwise it wraps both
 * views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.layout_voice_package_recycle, the recycle bin row of FragmentVoiceSettingBinding.
 */
public final class LayoutVoicePackageRecycleBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, not the root itself, since findChildViewById only searches the root's
   * children and their subtrees.
   */
  @NonNull
  public final ConstraintLayout clRecycle;

  private LayoutVoicePackageRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecycle) {
    this.rootView = rootView;
    this.clRecycle = clRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicePackageRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicePackageRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.layout_voice_package_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicePackageRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_recycle;
      // The cast throws ClassCastException if the view under cl_recycle is not a ConstraintLayout.
      ConstraintLayout clRecycle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutVoicePackageRecycleBinding((LinearLayout) rootView, clRecycle);
    }
    // Only cl_recycle can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
