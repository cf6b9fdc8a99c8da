/*
 * Binds one inflated layout whose root is a ConstraintLayout, giving typed final references to an
 * add button, a rounded header image, three LinearLayouts, a SeekBar, several text views and a
 * NavigationView. The inflate overloads inflate the layout and give its root to bind, or callers
 * can bind an already inflated root. bind looks up each child by ID in a fixed order and throws at
 * the first one absent, so an instance exists only when every field is set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityMotionTargetCatBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private so instances come only from bind, after each view has been found.
   */
  private ActivityMotionTargetCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull RoundedImageView ivHeader, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull SeekBar seekBar,
      @NonNull TextView tv2, @NonNull TextView tvHint, @NonNull TextView tvText1,
      @NonNull TextView tvValue, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivHeader = ivHeader;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.seekBar = seekBar;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvText1 = tvText1;
    this.tvValue = tvValue;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container; the returned root still has to be attached by the caller.
   */
  @NonNull
  public static ActivityMotionTargetCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionTargetCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the root's layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.S, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root whose descendants hold every required ID.
   */
  @NonNull
  public static ActivityMotionTargetCatBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the exception names the first view not found.
    int id;
    // A null lookup breaks out and skips construction. For example, if A and P5 are found but S7
    // returns null, id remains R.id.S7 and the exception names that resource.
    missingId: {
      id = R.id.A;
      // findChildViewById searches rootView's descendants and returns null when no view has that
      // ID.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.P5;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.S7;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.U7;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.V7;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.Gc;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.Bd;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.fh;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.cm;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.gn;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.qp;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ActivityMotionTargetCatBinding((ConstraintLayout) rootView, btnAdd, ivHeader, ll1,
          ll2, ll3, seekBar, tv2, tvHint, tvText1, tvValue, viewNavigation);
    }
    // Reached only after a break, so id is the first ID that failed; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
