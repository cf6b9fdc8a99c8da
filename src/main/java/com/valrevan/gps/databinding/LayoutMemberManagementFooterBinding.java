/*
 * Binds the member-management footer layout, a bare LinearLayout root with no bound children, so
 * getRoot is the only view it offers. The inflate overloads create the view and then delegate to
 * bind, the single place a binding is constructed.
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

public final class LayoutMemberManagementFooterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private LayoutMemberManagementFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberManagementFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberManagementFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_management_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberManagementFooterBinding bind(@NonNull View rootView) {
    // bind only checks for null and casts; a root of any type other than LinearLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMemberManagementFooterBinding((LinearLayout) rootView);
  }
}
