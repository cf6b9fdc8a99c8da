/*
 * Binds the one TextView of layout R.layout.U2 under a LinearLayout root. It follows the same path
 * as the other bindings here: inflate, then bind, which either returns a complete instance or
 * throws.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class HeaderWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpTo;

  private HeaderWifiListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpTo) {
    this.rootView = rootView;
    this.tvUpTo = tvUpTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because it is told not to attach; addView then attaches it
    // only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWifiListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so the failure path after it can still read the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.Ym;
      TextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      // Reached only when R.id.Ym resolved. The root cast assumes a LinearLayout at the top of the
      // layout.
      return new HeaderWifiListBinding((LinearLayout) rootView, tvUpTo);
    }
    // Builds the message from the resource name of R.id.Ym, the only id this method can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
