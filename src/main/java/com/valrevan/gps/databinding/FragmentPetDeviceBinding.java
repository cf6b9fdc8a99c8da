/*
 * Binds the views of the fragment_pet_device layout to typed final fields so callers reach them
 * without repeated lookups. The path runs from either inflate overload into bind. Inflation never
 * lets LayoutInflater attach the view; when asked, the root is added to the parent afterwards.
 * bind then looks up each required view by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that resource. The two included layouts are
 * wrapped by handing their views to their own binding classes' bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;

public final class FragmentPetDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHomeItem4Binding includeItem4;

  @NonNull
  public final IncludePetNoActiveBinding includeNoActive;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout rlAlarmType;

  @NonNull
  public final SwitchCompat scItem1;

  @NonNull
  public final SwitchCompat scItem2;

  @NonNull
  public final SwitchCompat scItem3;

  @NonNull
  public final SwitchCompat scItem4;

  @NonNull
  public final DrawableCenterTextView tvAddNewDevice;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBirthdayInfo;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExpiredInfo;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareInfo;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvOfflineTips;

  @NonNull
  public final TextView tvServiceState;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final View vBattery;

  @NonNull
  public final NestedScrollView viewActive;

  @NonNull
  public final ConstraintLayout viewBattery;

  @NonNull
  public final RelativeLayout viewBirthday;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final RelativeLayout viewExpired;

  @NonNull
  public final RelativeLayout viewFirmware;

  @NonNull
  public final RelativeLayout viewName;

  @NonNull
  public final RelativeLayout viewType;

  private FragmentPetDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHomeItem4Binding includeItem4, @NonNull IncludePetNoActiveBinding includeNoActive,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCharge, @NonNull ImageView ivGps,
      @NonNull ImageView ivNetwork, @NonNull ImageView ivState, @NonNull LinearLayout rlAlarmType,
      @NonNull SwitchCompat scItem1, @NonNull SwitchCompat scItem2, @NonNull SwitchCompat scItem3,
      @NonNull SwitchCompat scItem4, @NonNull DrawableCenterTextView tvAddNewDevice,
      @NonNull TextView tvBattery, @NonNull TextView tvBirthdayInfo, @NonNull TextView tvExpired,
      @NonNull TextView tvExpiredInfo, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareInfo, @NonNull TextView tvGps, @NonNull TextView tvImei,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvItem4, @NonNull TextView tvModelName, @NonNull TextView tvNameInfo,
      @NonNull TextView tvNetwork, @NonNull TextView tvOfflineTips, @NonNull TextView tvServiceState,
      @NonNull TextView tvShare, @NonNull TextView tvState, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeInfo, @NonNull View vBattery,
      @NonNull NestedScrollView viewActive, @NonNull ConstraintLayout viewBattery,
      @NonNull RelativeLayout viewBirthday, @NonNull LinearLayout viewBottom,
      @NonNull RelativeLayout viewExpired, @NonNull RelativeLayout viewFirmware,
      @NonNull RelativeLayout viewName, @NonNull RelativeLayout viewType) {
    this.rootView = rootView;
    this.includeItem4 = includeItem4;
    this.includeNoActive = includeNoActive;
    this.ivBattery = ivBattery;
    this.ivCharge = ivCharge;
    this.ivGps = ivGps;
    this.ivNetwork = ivNetwork;
    this.ivState = ivState;
    this.rlAlarmType = rlAlarmType;
    this.scItem1 = scItem1;
    this.scItem2 = scItem2;
    this.scItem3 = scItem3;
    this.scItem4 = scItem4;
    this.tvAddNewDevice = tvAddNewDevice;
    this.tvBattery = tvBattery;
    this.tvBirthdayInfo = tvBirthdayInfo;
    this.tvExpired = tvExpired;
    this.tvExpiredInfo = tvExpiredInfo;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareInfo = tvFirmwareInfo;
    this.tvGps = tvGps;
    this.tvImei = tvImei;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvModelName = tvModelName;
    this.tvNameInfo = tvNameInfo;
    this.tvNetwork = tvNetwork;
    this.tvOfflineTips = tvOfflineTips;
    this.tvServiceState = tvServiceState;
    this.tvShare = tvShare;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTypeInfo = tvTypeInfo;
    this.vBattery = vBattery;
    this.viewActive = viewActive;
    this.viewBattery = viewBattery;
    this.viewBirthday = viewBirthday;
    this.viewBottom = viewBottom;
    this.viewExpired = viewExpired;
    this.viewFirmware = viewFirmware;
    this.viewName = viewName;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when true was requested: with true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_pet_device, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the result identical either way; the root still
      // carries layout params taken from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the one view that was missing, and the code after the block reports it. Any missing
    // id breaks out, so the return inside is reached only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order and the first miss ends the method. For example, if
      // iv_charge were absent, the five checks before it would pass, id would stay R.id.iv_charge,
      // and later ids would never be searched.
      id = R.id.include_item4;
      View includeItem4;
      includeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (includeItem4 == null) {
        break missingId;
      }
      // Only reached once the include's root has been found, so the nested bind always gets a
      // non-null view.
      ViewHomeItem4Binding binding_includeItem4 = ViewHomeItem4Binding.bind(includeItem4);

      id = R.id.include_no_active;
      View includeNoActive;
      includeNoActive = ViewBindings.findChildViewById(rootView, id);
      if (includeNoActive == null) {
        break missingId;
      }
      // Same pattern as includeItem4, now for the second included layout.
      IncludePetNoActiveBinding binding_includeNoActive = IncludePetNoActiveBinding.bind(includeNoActive);

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rl_alarm_type;
      LinearLayout rlAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmType == null) {
        break missingId;
      }

      id = R.id.sc_item1;
      SwitchCompat scItem1 = ViewBindings.findChildViewById(rootView, id);
      if (scItem1 == null) {
        break missingId;
      }

      id = R.id.sc_item2;
      SwitchCompat scItem2 = ViewBindings.findChildViewById(rootView, id);
      if (scItem2 == null) {
        break missingId;
      }

      id = R.id.sc_item3;
      SwitchCompat scItem3 = ViewBindings.findChildViewById(rootView, id);
      if (scItem3 == null) {
        break missingId;
      }

      id = R.id.sc_item4;
      SwitchCompat scItem4 = ViewBindings.findChildViewById(rootView, id);
      if (scItem4 == null) {
        break missingId;
      }

      id = R.id.tv_add_new_device;
      // Typed by the app's own widget class; the assignment compiles through the generic return
      // type of findChildViewById, and a view of another class under this id would throw
      // ClassCastException here.
      DrawableCenterTextView tvAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewDevice == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_birthday_info;
      TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayInfo == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_expired_info;
      TextView tvExpiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredInfo == null) {
        break missingId;
      }

      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_firmware_info;
      TextView tvFirmwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareInfo == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_offline_tips;
      TextView tvOfflineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTips == null) {
        break missingId;
      }

      id = R.id.tv_service_state;
      TextView tvServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceState == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.v_battery;
      // Held as a plain View, so only View methods are available on it without a cast.
      View vBattery = ViewBindings.findChildViewById(rootView, id);
      if (vBattery == null) {
        break missingId;
      }

      id = R.id.view_active;
      // The whole active-state content sits under this scroll view, but it is still looked up from
      // rootView like every other id, not from viewActive.
      NestedScrollView viewActive = ViewBindings.findChildViewById(rootView, id);
      if (viewActive == null) {
        break missingId;
      }

      id = R.id.view_battery;
      ConstraintLayout viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      id = R.id.view_birthday;
      RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_expired;
      RelativeLayout viewExpired = ViewBindings.findChildViewById(rootView, id);
      if (viewExpired == null) {
        break missingId;
      }

      id = R.id.view_firmware;
      RelativeLayout viewFirmware = ViewBindings.findChildViewById(rootView, id);
      if (viewFirmware == null) {
        break missingId;
      }

      id = R.id.view_name;
      RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_type;
      RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens here, after all lookups, so a missing id is reported
      // before a wrong root type would be.
      return new FragmentPetDeviceBinding((FrameLayout) rootView, binding_includeItem4,
          binding_includeNoActive, ivBattery, ivCharge, ivGps, ivNetwork, ivState, rlAlarmType,
          scItem1, scItem2, scItem3, scItem4, tvAddNewDevice, tvBattery, tvBirthdayInfo, tvExpired,
          tvExpiredInfo, tvFirmware, tvFirmwareInfo, tvGps, tvImei, tvItem1, tvItem2, tvItem3,
          tvItem4, tvModelName, tvNameInfo, tvNetwork, tvOfflineTips, tvServiceState, tvShare,
          tvState, tvStatus, tvTitle, tvTypeInfo, vBattery, viewActive, viewBattery, viewBirthday,
          viewBottom, viewExpired, viewFirmware, viewName, viewType);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so the failure matches the @NonNull guarantee of the fields:
    // the binding cannot be built without every required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
