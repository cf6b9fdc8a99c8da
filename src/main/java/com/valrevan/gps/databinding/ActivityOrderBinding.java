/*
 * Holds direct, typed references to the views of the activity_order layout: a navigation bar, a
 * horizontal scroll view, a RadioGroup with four OrderTabRadioButton children, and a ViewPager.
 * inflate creates the tree and hands it to bind, and bind also accepts a tree inflated elsewhere.
 * bind looks up the eight required children by id in a fixed order and builds the instance through
 * the private constructor only when all are present. A missing child throws a NullPointerException
 * naming its id, and a root that is not a ConstraintLayout fails its cast.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.OrderTabRadioButton;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsGroup;

  @NonNull
  public final OrderTabRadioButton radioAll;

  @NonNull
  public final OrderTabRadioButton radioCancel;

  @NonNull
  public final OrderTabRadioButton radioDone;

  @NonNull
  public final OrderTabRadioButton radioWait;

  @NonNull
  public final RadioGroup viewGroup;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind with every view already found; each field is final
   * and set once.
   */
  private ActivityOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsGroup, @NonNull OrderTabRadioButton radioAll,
      @NonNull OrderTabRadioButton radioCancel, @NonNull OrderTabRadioButton radioDone,
      @NonNull OrderTabRadioButton radioWait, @NonNull RadioGroup viewGroup,
      @NonNull NavigationView viewNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.hsGroup = hsGroup;
    this.radioAll = radioAll;
    this.radioCancel = radioCancel;
    this.radioDone = radioDone;
    this.radioWait = radioWait;
    this.viewGroup = viewGroup;
    this.viewNavigation = viewNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the inflater can create layout params matching
    // the parent's type; attaching is done separately with addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id holding the first view
    // that was not found. If several views are missing, the order of these lookups decides which
    // one is reported; for example, with radio_done and view_pager both absent, only radio_done is
    // named.
    missingId: {
      id = R.id.hs_group;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      HorizontalScrollView hsGroup = ViewBindings.findChildViewById(rootView, id);
      if (hsGroup == null) {
        break missingId;
      }

      id = R.id.radio_all;
      OrderTabRadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_cancel;
      OrderTabRadioButton radioCancel = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel == null) {
        break missingId;
      }

      id = R.id.radio_done;
      OrderTabRadioButton radioDone = ViewBindings.findChildViewById(rootView, id);
      if (radioDone == null) {
        break missingId;
      }

      id = R.id.radio_wait;
      OrderTabRadioButton radioWait = ViewBindings.findChildViewById(rootView, id);
      if (radioWait == null) {
        break missingId;
      }

      id = R.id.view_group;
      RadioGroup viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOrderBinding((ConstraintLayout) rootView, hsGroup, radioAll, radioCancel,
          radioDone, radioWait, viewGroup, viewNavigation, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends in something like id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
