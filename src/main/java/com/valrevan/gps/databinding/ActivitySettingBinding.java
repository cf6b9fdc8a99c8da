/*
 * Binds the settings layout to typed references: a LinearLayout root and sixteen required
 * children, made up of one LinearLayout, six TextViews and nine RelativeLayout rows. inflate
 * builds the tree and passes it to bind. bind looks up the sixteen IDs one by one in the order the
 * fields are declared and throws at the first one not found. The private constructor receives the
 * found views positionally and stores each in a public final field, so a returned binding never
 * holds a null child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Views of R.layout.activity_setting: the settings rows and the agreement links.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout viewAbout;

  @NonNull
  public final RelativeLayout viewLanguage;

  @NonNull
  public final RelativeLayout viewLoginOut;

  @NonNull
  public final RelativeLayout viewPersonInfo;

  @NonNull
  public final RelativeLayout viewPsw;

  @NonNull
  public final RelativeLayout viewRefundPolicy;

  @NonNull
  public final RelativeLayout viewShareInfo;

  @NonNull
  public final RelativeLayout viewTime;

  @NonNull
  public final RelativeLayout viewUnit;

  /**
   * The seventeen parameters are positional and many share a type. The order here must match the
   * argument order in bind's return statement exactly.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvAgreement, @NonNull TextView tvLanguage, @NonNull TextView tvPolicy,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvVersion,
      @NonNull RelativeLayout viewAbout, @NonNull RelativeLayout viewLanguage,
      @NonNull RelativeLayout viewLoginOut, @NonNull RelativeLayout viewPersonInfo,
      @NonNull RelativeLayout viewPsw, @NonNull RelativeLayout viewRefundPolicy,
      @NonNull RelativeLayout viewShareInfo, @NonNull RelativeLayout viewTime,
      @NonNull RelativeLayout viewUnit) {
    this.rootView = rootView;
    this.llPrivacy = llPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvLanguage = tvLanguage;
    this.tvPolicy = tvPolicy;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvVersion = tvVersion;
    this.viewAbout = viewAbout;
    this.viewLanguage = viewLanguage;
    this.viewLoginOut = viewLoginOut;
    this.viewPersonInfo = viewPersonInfo;
    this.viewPsw = viewPsw;
    this.viewRefundPolicy = viewRefundPolicy;
    this.viewShareInfo = viewShareInfo;
    this.viewTime = viewTime;
    this.viewUnit = viewUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to parent while
    // returning the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that root stays the inflated top view. If attachToParent is
      // true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup fails the break leaves id naming
    // that exact view for the exception below.
    missingId: {
      // The search is by ID anywhere beneath rootView, so this finds ll_privacy however deeply it
      // is nested. The binding does not check which parent any child sits under.
      id = R.id.ll_privacy;
      LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Trace: if the seven views above are found but view_about is not, id is R.id.view_about at
      // the break. The eight later lookups are skipped and the message ends in id/view_about.
      id = R.id.view_about;
      RelativeLayout viewAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_language;
      RelativeLayout viewLanguage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.view_login_out;
      RelativeLayout viewLoginOut = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLoginOut == null) {
        break missingId;
      }

      id = R.id.view_person_info;
      RelativeLayout viewPersonInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPersonInfo == null) {
        break missingId;
      }

      id = R.id.view_psw;
      RelativeLayout viewPsw = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPsw == null) {
        break missingId;
      }

      // Like every lookup here, the cast throws ClassCastException if the view with this ID is not
      // a RelativeLayout.
      id = R.id.view_refund_policy;
      RelativeLayout viewRefundPolicy =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRefundPolicy == null) {
        break missingId;
      }

      id = R.id.view_share_info;
      RelativeLayout viewShareInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareInfo == null) {
        break missingId;
      }

      id = R.id.view_time;
      RelativeLayout viewTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_unit;
      RelativeLayout viewUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUnit == null) {
        break missingId;
      }

      // The arguments are matched by position, and the six TextViews sit next to each other, as do
      // the nine RelativeLayouts. Swapping two of the same type would still compile but would bind
      // the wrong view to a field.
      return new ActivitySettingBinding((LinearLayout) rootView, llPrivacy, tvAgreement,
          tvLanguage, tvPolicy, tvTime, tvUnit, tvVersion, viewAbout, viewLanguage, viewLoginOut,
          viewPersonInfo, viewPsw, viewRefundPolicy, viewShareInfo, viewTime, viewUnit);
    }
    // Resolves the failing int ID to its package:type/entry name so the NullPointerException
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
