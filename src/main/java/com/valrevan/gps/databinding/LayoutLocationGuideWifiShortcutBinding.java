/*
 * Gives typed access to the Wi-Fi shortcut guide layout: its root LinearLayout plus the tvOk
 * ImageView. The inflate overloads create the views and then call bind, while bind alone adapts an
 * existing tree. bind resolves every required child before construction, so a binding that is
 * returned always holds all of its views and a missing one fails fast.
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

public final class LayoutLocationGuideWifiShortcutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvOk;

  private LayoutLocationGuideWifiShortcutBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLocationGuideWifiShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationGuideWifiShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when asked; the attachToParent branch does it, which
    // means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_location_guide_wifi_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationGuideWifiShortcutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_ok;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type raises
      // ClassCastException rather than the missing-view message.
      return new LayoutLocationGuideWifiShortcutBinding((LinearLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
