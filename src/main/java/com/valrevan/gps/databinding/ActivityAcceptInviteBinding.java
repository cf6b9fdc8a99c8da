/*
 * Binds the accept-invite layout, two buttons, a guideline, two rounded header images, two linear
 * layouts and four hint texts, to typed fields under a ConstraintLayout root. inflate turns
 * R.layout.activity_accept_invite into a view tree, optionally adds it to a parent, then calls
 * bind. bind resolves the eleven ids one after another and builds the binding only if all are
 * found. Each field is final and assigned once in the private constructor, so a returned binding
 * never has a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ActivityAcceptInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  /**
   * A ConstraintLayout Guideline is a positioning helper, but it is still a View with an id, so
   * bind looks it up like the others and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * RoundedImageView comes from the makeramen library. bind casts the found view to this type, so
   * the layout must declare that class for this id.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RoundedImageView ivHeader2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHintBottom;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  private ActivityAcceptInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull TextView btnCancel, @NonNull Guideline guideline,
      @NonNull RoundedImageView ivHeader, @NonNull RoundedImageView ivHeader2,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHintBottom,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvHint4) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.guideline = guideline;
    this.ivHeader = ivHeader;
    this.ivHeader2 = ivHeader2;
    this.llBottom = llBottom;
    this.llHintBottom = llHintBottom;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still shapes the
    // root's layout params. The addView that follows does the attaching and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_accept_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptInviteBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below the block.
    int id;
    missingId: {
      id = R.id.btn_accept;
      // Each lookup returns null when no view under rootView has the id. A view that exists but
      // has another class fails at its cast with ClassCastException instead of the missing-view
      // message.
      TextView btnAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header2;
      RoundedImageView ivHeader2 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_hint_bottom;
      LinearLayout llHintBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHintBottom == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint4;
      TextView tvHint4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast needs rootView to be a
      // ConstraintLayout.
      return new ActivityAcceptInviteBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          guideline, ivHeader, ivHeader2, llBottom, llHintBottom, tvHint1, tvHint2, tvHint3,
          tvHint4);
    }
    // Here id still holds whichever lookup failed first, since each step sets id before searching.
    // For example, if ll_bottom and tv_hint4 are both absent, the message names ll_bottom. The
    // NullPointerException is thrown on purpose to report a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
