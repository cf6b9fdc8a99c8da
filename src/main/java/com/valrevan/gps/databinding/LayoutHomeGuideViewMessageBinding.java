/*
 * Binds layout_home_guide_view_message: a root LinearLayout with one required ImageView, tvOk. The
 * inflate overloads inflate without attaching, optionally add the view to the parent, and then
 * call bind. bind throws a NullPointerException with the ID's resource name if tvOk cannot be
 * found.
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

public final class LayoutHomeGuideViewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView. A view of another type under this ID makes bind throw a ClassCastException.
   */
  @NonNull
  public final ImageView tvOk;

  private LayoutHomeGuideViewMessageBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHomeGuideViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind sees the layout root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_guide_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideViewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOk;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutHomeGuideViewMessageBinding((LinearLayout) rootView, tvOk);
    }
    // Reached only when the tvOk lookup returned null. id still holds R.id.tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
