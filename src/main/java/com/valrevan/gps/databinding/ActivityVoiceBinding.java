/*
 * Holds typed references to the eleven children of a ConstraintLayout root: two ImageViews, six
 * TextViews, a LinearLayout, a nested ConstraintLayout and an androidx ViewPager. The inflate
 * overloads inflate R.layout.B0 and pass the root to bind. bind looks each child up by id in field
 * order and either returns a binding with no null field or throws on the first missing one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

public final class ActivityVoiceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView radioCommonVoice;

  @NonNull
  public final TextView radioCommonVoiceLine;

  @NonNull
  public final TextView radioHighVoice;

  @NonNull
  public final TextView radioHighVoiceLine;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final ConstraintLayout viewNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * must match the call at the end of bind.
   */
  private ActivityVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivBack, @NonNull TextView radioCommonVoice,
      @NonNull TextView radioCommonVoiceLine, @NonNull TextView radioHighVoice,
      @NonNull TextView radioHighVoiceLine, @NonNull TextView tvSetting, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewGroup, @NonNull ConstraintLayout viewNavigation,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
    this.ivBack = ivBack;
    this.radioCommonVoice = radioCommonVoice;
    this.radioCommonVoiceLine = radioCommonVoiceLine;
    this.radioHighVoice = radioHighVoice;
    this.radioHighVoiceLine = radioHighVoiceLine;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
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
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's root rather than the parent.
    // Attaching, when requested, happens on the next step, so bind always sees the root.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If ivAnimation under R.id.z4 exists but
      // nothing carries R.id.F4, the break leaves id at R.id.F4 and the later views are not
      // searched.
      id = R.id.z4;
      ImageView ivAnimation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.F4;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // These four views are cast to TextView, so any TextView subclass under their ids passes. A
      // view of an unrelated type throws ClassCastException instead of breaking out.
      id = R.id.Pa;
      TextView radioCommonVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioCommonVoice == null) {
        break missingId;
      }

      id = R.id.Qa;
      TextView radioCommonVoiceLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioCommonVoiceLine == null) {
        break missingId;
      }

      id = R.id.Xa;
      TextView radioHighVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioHighVoice == null) {
        break missingId;
      }

      id = R.id.Ya;
      TextView radioHighVoiceLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioHighVoiceLine == null) {
        break missingId;
      }

      id = R.id.Xk;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Io;
      LinearLayout viewGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The same id R.id.qp is cast to NavigationView in the other bindings of this package. Here
      // it must be a ConstraintLayout, and a view of another type throws ClassCastException.
      id = R.id.qp;
      ConstraintLayout viewNavigation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // ViewPager is the androidx.viewpager widget; a view of another pager class fails this cast.
      id = R.id.Bp;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root succeeds only when the layout's top view is a ConstraintLayout, since
      // getRoot returns that type.
      return new ActivityVoiceBinding((ConstraintLayout) rootView, ivAnimation, ivBack,
          radioCommonVoice, radioCommonVoiceLine, radioHighVoice, radioHighVoiceLine, tvSetting,
          tvTitle, viewGroup, viewNavigation, viewPager);
    }
    // Only a break reaches here. The missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
