/*
 * Binds a ConstraintLayout-rooted layout with an action button, a cancel view, a radio group, two
 * radio buttons and a title. inflate makes the tree and passes it to bind, attaching it to the
 * parent only on request. bind resolves the six children by id and either returns the binding or
 * throws naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewLedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * Typed as TextView, unlike the Button bound to the same cancel id in other bindings here, so
   * the view at R.id.H in this layout may be any TextView, a Button included.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RadioGroup groupSwitch;

  @NonNull
  public final AppCompatRadioButton radioClose;

  @NonNull
  public final AppCompatRadioButton radioOpen;

  @NonNull
  public final TextView tvTitle;

  private ViewLedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull TextView btnCancel, @NonNull RadioGroup groupSwitch,
      @NonNull AppCompatRadioButton radioClose, @NonNull AppCompatRadioButton radioOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.groupSwitch = groupSwitch;
    this.radioClose = radioClose;
    this.radioOpen = radioOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps the root detached until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.S5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // This binding reads its action button from R.id.x, whereas the interval bindings use
      // R.id.z, so the action id differs between these layouts.
      id = R.id.x;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.H;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // groupSwitch and tvTitle reuse R.id.y3 and R.id.rm from the manual-interval binding;
      // lookups start at this rootView, so only a view inside this tree is returned.
      id = R.id.y3;
      RadioGroup groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.Oa;
      AppCompatRadioButton radioClose = ViewBindings.findChildViewById(rootView, id);
      if (radioClose == null) {
        break missingId;
      }

      id = R.id.bb;
      AppCompatRadioButton radioOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioOpen == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ViewLedBinding((ConstraintLayout) rootView, btnAction, btnCancel, groupSwitch,
          radioClose, radioOpen, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
