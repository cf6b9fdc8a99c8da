/*
 * Binds layout_home_guide_status_shortcut, whose root LinearLayout contains one required ImageView
 * exposed as tvOk. inflate creates the tree without attaching it, adds it to the parent when
 * asked, then passes it to bind. bind fails with a NullPointerException naming the ID if tvOk is
 * absent.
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

public final class LayoutHomeGuideStatusShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView. The assignment in bind throws a ClassCastException if the view with this ID
   * is of another type.
   */
  @NonNull
  public final ImageView tvOk;

  private LayoutHomeGuideStatusShortcutBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHomeGuideStatusShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideStatusShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_home_guide_status_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideStatusShortcutBinding bind(@NonNull View rootView) {
    int id;
    // If tvOk is missing, control leaves the block and its resource name goes into the exception.
    missingId: {
      id = R.id.tvOk;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Only tvOk is searched for. The root itself is cast to LinearLayout, so a root of another
      // type throws a ClassCastException.
      return new LayoutHomeGuideStatusShortcutBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
