/*
 * Wraps the footer_mine_device layout. Its only bound view is its LinearLayout root, so bind does
 * no child lookups and only casts the view it receives.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FooterMineDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  private FooterMineDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_mine_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMineDeviceBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation here. Casting null would succeed,
    // so without it a null rootView would yield a binding whose root is null; instead it throws
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llFooter and rootView are the same object. A root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout llFooter = (LinearLayout) rootView;

    return new FooterMineDeviceBinding((LinearLayout) rootView, llFooter);
  }
}
