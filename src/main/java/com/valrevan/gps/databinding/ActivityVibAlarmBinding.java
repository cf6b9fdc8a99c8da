/*
 * Holds typed references to the seventeen children of a ConstraintLayout root. They are a confirm
 * Button, a tips TextView, five numbered TextView and ImageView pairs, a nested ConstraintLayout,
 * a plain View, a NavigationView, a LinearLayout and a SwitchView. Instances come only from bind,
 * which either inflate overload calls after inflating R.layout.A0. bind fills every field or
 * throws, so a binding never carries a null view.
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

import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityVibAlarmBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final LinearLayout viewSensitive;

  @NonNull
  public final SwitchView viewSwitch;

  @NonNull
  public final ImageView viewType1;

  @NonNull
  public final ImageView viewType2;

  @NonNull
  public final ImageView viewType3;

  @NonNull
  public final ImageView viewType4;

  @NonNull
  public final ImageView viewType5;

  /**
   * Private, so that the eighteen references can only arrive from bind after each has passed its
   * null check. The argument order must match the call at the end of bind.
   */
  private ActivityVibAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3, @NonNull TextView tvType4, @NonNull TextView tvType5,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewLine1,
      @NonNull NavigationView viewNavigation, @NonNull LinearLayout viewSensitive,
      @NonNull SwitchView viewSwitch, @NonNull ImageView viewType1, @NonNull ImageView viewType2,
      @NonNull ImageView viewType3, @NonNull ImageView viewType4, @NonNull ImageView viewType5) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
    this.viewContainer = viewContainer;
    this.viewLine1 = viewLine1;
    this.viewNavigation = viewNavigation;
    this.viewSensitive = viewSensitive;
    this.viewSwitch = viewSwitch;
    this.viewType1 = viewType1;
    this.viewType2 = viewType2;
    this.viewType3 = viewType3;
    this.viewType4 = viewType4;
    this.viewType5 = viewType5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root, which is what bind expects. Inflating
    // with true would return the parent instead. The parent only lends layout params here, and it
    // is attached by hand afterwards when asked.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibAlarmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id names exactly the first view
      // that was absent. For example, if the five TextViews up to R.id.Lm are found but nothing
      // carries R.id.Mm, the exception names R.id.Mm and the later lookups never run.
      id = R.id.M;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.qm;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.Im;
      TextView tvType1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.Jm;
      TextView tvType2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.Km;
      TextView tvType3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.Lm;
      TextView tvType4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.Mm;
      TextView tvType5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType5 == null) {
        break missingId;
      }

      // findChildViewById searches only below the given root, so this nested ConstraintLayout must
      // be a descendant. The root's own id is never matched.
      id = R.id.mo;
      ConstraintLayout viewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.dp;
      // There is no cast here, so any view type under this id is accepted; only its presence is
      // checked.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // R.id.qp is also looked up in ActivityVoiceBinding, where it is cast to ConstraintLayout,
      // and in ActivityVoiceHelpBinding. Each binding searches only its own root, so sharing the
      // id causes no clash. In this layout the view must still be a NavigationView, or the cast
      // throws ClassCastException.
      id = R.id.qp;
      NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.Wp;
      LinearLayout viewSensitive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSensitive == null) {
        break missingId;
      }

      // SwitchView comes from the imported switchbutton library. A view of another type under this
      // id fails the cast rather than returning null.
      id = R.id.oq;
      SwitchView viewSwitch = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The five ImageViews use the ids from R.id.zq to R.id.Dq, matched to the TextViews found
      // above by their shared numbers.
      id = R.id.zq;
      ImageView viewType1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewType1 == null) {
        break missingId;
      }

      id = R.id.Aq;
      ImageView viewType2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewType2 == null) {
        break missingId;
      }

      id = R.id.Bq;
      ImageView viewType3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewType3 == null) {
        break missingId;
      }

      id = R.id.Cq;
      ImageView viewType4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewType4 == null) {
        break missingId;
      }

      id = R.id.Dq;
      ImageView viewType5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewType5 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type still throws ClassCastException, not the NullPointerException below.
      return new ActivityVibAlarmBinding((ConstraintLayout) rootView, btnConfirm, tvTips, tvType1,
          tvType2, tvType3, tvType4, tvType5, viewContainer, viewLine1, viewNavigation,
          viewSensitive, viewSwitch, viewType1, viewType2, viewType3, viewType4, viewType5);
    }
    // Only a break reaches this point. getResourceName gives the readable name of the missing id
    // for the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
