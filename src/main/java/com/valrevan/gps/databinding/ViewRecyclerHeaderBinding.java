/*
 * Inflates layout R.layout.j6 and wraps its root ConstraintLayout with a single TextView,
 * tvRefreshState. inflate delegates to bind, which looks up that one ID and returns the binding or
 * throws a NullPointerException naming it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 列表可刷新的头部
 */
public final class ViewRecyclerHeaderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefreshState;

  private ViewRecyclerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefreshState) {
    this.rootView = rootView;
    this.tvRefreshState = tvRefreshState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens at addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure leaves id equal to R.id.ck, so the exception message can
    // only ever name that resource.
    missingId: {
      id = R.id.ck;
      TextView tvRefreshState = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshState == null) {
        break missingId;
      }

      return new ViewRecyclerHeaderBinding((ConstraintLayout) rootView, tvRefreshState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
