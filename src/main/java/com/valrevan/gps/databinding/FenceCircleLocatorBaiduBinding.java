/*
 * Holds typed references to the views of the fence_circle_locator_baidu layout: a LinearLayout
 * root and one TextView inside it. Either inflate overload creates the layout and hands it to
 * bind, which looks up the TextView and builds the holder. bind can also wrap a view that was
 * inflated elsewhere.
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

public final class FenceCircleLocatorBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final TextView textRaduis;

  /**
   * Private so that instances come only from bind, which checks the TextView before calling it.
   */
  private FenceCircleLocatorBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull TextView textRaduis) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.textRaduis = textRaduis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view; the add is done separately below. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fence_circle_locator_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root serves as circleLocatorLayout, so both fields point to the same object. A root
      // that is not a LinearLayout fails here with ClassCastException, before any lookup.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.zf;
      TextView textRaduis = ViewBindings.findChildViewById(rootView, id);
      if (textRaduis == null) {
        break missingId;
      }

      return new FenceCircleLocatorBaiduBinding((LinearLayout) rootView, circleLocatorLayout,
          textRaduis);
    }
    // Reached only by the break, so id holds the id that was not found, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
