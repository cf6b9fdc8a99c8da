/*
 * Binds a ConstraintLayout-rooted layout holding three buttons, a radio group, five radio buttons,
 * an image view, a title and a frame layout. inflate produces the tree unattached and routes it
 * through bind, adding it to the parent only when asked. bind fetches all twelve children by id
 * and either builds the binding or throws for the first one that is missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewIntervalManualBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which types it as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final AppCompatRadioButton radio10S;

  @NonNull
  public final AppCompatRadioButton radio30S;

  @NonNull
  public final AppCompatRadioButton radio5Min;

  @NonNull
  public final AppCompatRadioButton radio5S;

  @NonNull
  public final AppCompatRadioButton radio60S;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewLoading;

  private ViewIntervalManualBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnCancel, @NonNull Button btnSwitch, @NonNull RadioGroup groupSwitch,
      @NonNull ImageView ivLoading, @NonNull AppCompatRadioButton radio10S,
      @NonNull AppCompatRadioButton radio30S, @NonNull AppCompatRadioButton radio5Min,
      @NonNull AppCompatRadioButton radio5S, @NonNull AppCompatRadioButton radio60S,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnSwitch = btnSwitch;
    this.groupSwitch = groupSwitch;
    this.ivLoading = ivLoading;
    this.radio10S = radio10S;
    this.radio30S = radio30S;
    this.radio5Min = radio5Min;
    this.radio5S = radio5S;
    this.radio60S = radio60S;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntervalManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntervalManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params, but the inflater never attaches
    // it. Attachment, if requested, is the explicit addView that follows, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.R5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntervalManualBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    // The block ends either in the return, when all twelve lookups succeed, or through a break to
    // the throw; id always holds the last id tried, which on a break is the missing one.
    missingId: {
      // R.id.z, R.id.H, R.id.M0 and R.id.rm are the same ids bound in the interval-customize
      // binding, so both layouts use one id set for their buttons and title.
      id = R.id.z;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.H;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.M0;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.y3;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.f6;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.Aa;
      // Each radio button is a separate required view, so a layout missing any one of the five
      // fails bind. For example, a tree without radio30S throws with R.id.Da's name even if the
      // later buttons exist.
      AppCompatRadioButton radio10S = ViewBindings.findChildViewById(rootView, id);
      if (radio10S == null) {
        break missingId;
      }

      id = R.id.Da;
      AppCompatRadioButton radio30S = ViewBindings.findChildViewById(rootView, id);
      if (radio30S == null) {
        break missingId;
      }

      id = R.id.Ha;
      AppCompatRadioButton radio5Min = ViewBindings.findChildViewById(rootView, id);
      if (radio5Min == null) {
        break missingId;
      }

      id = R.id.Ia;
      AppCompatRadioButton radio5S = ViewBindings.findChildViewById(rootView, id);
      if (radio5S == null) {
        break missingId;
      }

      id = R.id.Ja;
      AppCompatRadioButton radio60S = ViewBindings.findChildViewById(rootView, id);
      if (radio60S == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.hp;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast comes last, so a fully populated tree whose root is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ViewIntervalManualBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          btnSwitch, groupSwitch, ivLoading, radio10S, radio30S, radio5Min, radio5S, radio60S,
          tvTitle, viewLoading);
    }
    // The failure is thrown as a NullPointerException, so a caller handling a missing view must
    // catch that type; the resource name identifies which required child the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
