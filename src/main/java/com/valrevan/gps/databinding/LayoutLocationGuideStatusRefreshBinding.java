/*
 * Wraps a layout with a LinearLayout root and one required descendant ImageView, found once by
 * bind and kept in the final field tvOk. Both inflate overloads inflate without attaching, add the
 * root to the parent themselves when asked, then call bind. bind throws a NullPointerException
 * with the resource name if the view is absent.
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

public final class LayoutLocationGuideStatusRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvOk;

  private LayoutLocationGuideStatusRefreshBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLocationGuideStatusRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; otherwise
   * parent only supplies layout params for the root.
   */
  @NonNull
  public static LayoutLocationGuideStatusRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches rootView's descendants; a root of a type other than LinearLayout fails the
   * cast below with ClassCastException.
   */
  @NonNull
  public static LayoutLocationGuideStatusRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.Qi;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutLocationGuideStatusRefreshBinding((LinearLayout) rootView, tvOk);
    }
    // Only reached when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
