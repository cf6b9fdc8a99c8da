/*
 * Gives typed access to the ten child views of the R.layout.w8 layout: a Button, two ImageViews,
 * six TextViews and a LinearLayout, all under a ConstraintLayout root. inflate creates the view
 * tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind checks each
 * ID in turn and returns an instance only if all ten are present; otherwise it throws an exception
 * naming the first one that is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRecordGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideSend;

  @NonNull
  public final ImageView ivGuideArrow1;

  @NonNull
  public final ImageView ivGuideArrow2;

  @NonNull
  public final TextView tvGuideFinish;

  @NonNull
  public final TextView tvGuideJump;

  @NonNull
  public final TextView tvGuideNext;

  @NonNull
  public final TextView tvGuideSwitch;

  @NonNull
  public final TextView tvGuideTips1;

  @NonNull
  public final TextView tvGuideTips2;

  /**
   * Typed as LinearLayout, so the view with R.id.vs must be a LinearLayout, or its cast in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewGuideTips2;

  /**
   * Reachable only from bind, which passes in the views it has already found and checked for null.
   */
  private ViewRecordGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideSend,
      @NonNull ImageView ivGuideArrow1, @NonNull ImageView ivGuideArrow2,
      @NonNull TextView tvGuideFinish, @NonNull TextView tvGuideJump, @NonNull TextView tvGuideNext,
      @NonNull TextView tvGuideSwitch, @NonNull TextView tvGuideTips1,
      @NonNull TextView tvGuideTips2, @NonNull LinearLayout viewGuideTips2) {
    this.rootView = rootView;
    this.btnGuideSend = btnGuideSend;
    this.ivGuideArrow1 = ivGuideArrow1;
    this.ivGuideArrow2 = ivGuideArrow2;
    this.tvGuideFinish = tvGuideFinish;
    this.tvGuideJump = tvGuideJump;
    this.tvGuideNext = tvGuideNext;
    this.tvGuideSwitch = tvGuideSwitch;
    this.tvGuideTips1 = tvGuideTips1;
    this.tvGuideTips2 = tvGuideTips2;
    this.viewGuideTips2 = viewGuideTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // attributes are dropped and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.w8, parent, false);
    if (attachToParent) {
      // This is the only place the view is attached; a null parent with attachToParent true fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the last ID tried, which is exactly the one whose lookup
    // returned null.
    missingId: {
      // findChildViewById searches beneath rootView. A view with this ID that is not a Button
      // makes the cast throw ClassCastException instead of taking the missing-view path.
      id = R.id.i0;
      Button btnGuideSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuideSend == null) {
        break missingId;
      }

      id = R.id.F6;
      ImageView ivGuideArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow1 == null) {
        break missingId;
      }

      id = R.id.G6;
      ImageView ivGuideArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow2 == null) {
        break missingId;
      }

      id = R.id.Oj;
      TextView tvGuideFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideFinish == null) {
        break missingId;
      }

      id = R.id.Pj;
      TextView tvGuideJump = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideJump == null) {
        break missingId;
      }

      id = R.id.Qj;
      TextView tvGuideNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      id = R.id.Rj;
      TextView tvGuideSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSwitch == null) {
        break missingId;
      }

      id = R.id.Tj;
      TextView tvGuideTips1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips1 == null) {
        break missingId;
      }

      id = R.id.Uj;
      TextView tvGuideTips2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips2 == null) {
        break missingId;
      }

      id = R.id.vs;
      LinearLayout viewGuideTips2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGuideTips2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so no field of the result is null.
      return new ViewRecordGuideBinding((ConstraintLayout) rootView, btnGuideSend, ivGuideArrow1,
          ivGuideArrow2, tvGuideFinish, tvGuideJump, tvGuideNext, tvGuideSwitch, tvGuideTips1,
          tvGuideTips2, viewGuideTips2);
    }
    // If the button and both arrows are present but R.id.Oj is absent, the fourth lookup breaks
    // and the message names R.id.Oj's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
