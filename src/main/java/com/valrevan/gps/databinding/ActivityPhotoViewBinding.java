/*
 * Binds the activity_photo_view layout to six typed fields: a LinearLayout, two TextViews, a plain
 * View, a NavigationView and a ViewPager2. inflate builds the tree and hands its root to bind.
 * bind looks up the six ids in a fixed order and throws on the first one that is absent; otherwise
 * it passes every found view to the private constructor. getRoot returns the same ConstraintLayout
 * that bind cast, so a caller would normally pass it to setContentView or add it to a container.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomActions;

  @NonNull
  public final TextView tvCancel1;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed only as View, so any kind of view under view_mask passes the lookup in bind.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the fields can be null.
   */
  private ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomActions, @NonNull TextView tvCancel1, @NonNull TextView tvSave,
      @NonNull View viewMask, @NonNull NavigationView viewNavigation,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llBottomActions = llBottomActions;
    this.tvCancel1 = tvCancel1;
    this.tvSave = tvSave;
    this.viewMask = viewMask;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and false, leaving the root detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument separates building the tree from attaching it; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ll_bottom_actions;
      LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActions == null) {
        break missingId;
      }

      id = R.id.tv_cancel1;
      TextView tvCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup, so reaching it means the first five ids were all found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, llBottomActions, tvCancel1,
          tvSave, viewMask, viewNavigation, viewPager);
    }
    // id names the first missing view, and getResourceName turns it into its full
    // package:type/entry name for the message. For example, a missing view_mask is reported while
    // view_navigation and view_pager are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
