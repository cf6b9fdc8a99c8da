/*
 * Binds the activity_time_format layout: a LinearLayout root with the iv12 and iv24 images, the
 * llTwelveHour and llTwentyFourHour rows and viewNavigation. inflate creates the tree, and bind
 * resolves the five children by id in declaration order. bind either returns a binding whose final
 * fields all reference views of that one tree, or throws for the first id not found.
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
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTimeFormatBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv24;

  @NonNull
  public final LinearLayout llTwelveHour;

  @NonNull
  public final LinearLayout llTwentyFourHour;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityTimeFormatBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv12,
      @NonNull ImageView iv24, @NonNull LinearLayout llTwelveHour,
      @NonNull LinearLayout llTwentyFourHour, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.iv12 = iv12;
    this.iv24 = iv24;
    this.llTwelveHour = llTwelveHour;
    this.llTwentyFourHour = llTwentyFourHour;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Adding the root is left to
    // the explicit addView, so the same bind path serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.activity_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeFormatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // For example, a layout with iv_12 but no iv_24 breaks at the second check with id set to
    // R.id.iv_24. The thrown message then names iv_24, and the later row lookups never run.
    missingId: {
      id = R.id.iv_12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv_24;
      ImageView iv24 = ViewBindings.findChildViewById(rootView, id);
      if (iv24 == null) {
        break missingId;
      }

      id = R.id.ll_twelve_hour;
      LinearLayout llTwelveHour = ViewBindings.findChildViewById(rootView, id);
      if (llTwelveHour == null) {
        break missingId;
      }

      id = R.id.ll_twenty_four_hour;
      LinearLayout llTwentyFourHour = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyFourHour == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityTimeFormatBinding((LinearLayout) rootView, iv12, iv24, llTwelveHour,
          llTwentyFourHour, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
