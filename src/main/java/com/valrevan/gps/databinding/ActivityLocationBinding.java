/*
 * Gives the location screen typed, final references to its named views so callers avoid repeated
 * id lookups. The inflate overloads build the view tree from R.layout.activity_location and hand
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find. If every lookup succeeds, bind passes the root and all the children to
 * the private constructor. A caller either inflates through this class or calls bind on a tree it
 * already has, then uses getRoot as the screen's content view; nothing here changes after
 * construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * is non-null whenever a binding exists. A missing view makes bind throw instead of leaving a
 * field null.
 */
public final class ActivityLocationBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind fills it by casting the view it receives, so
     * the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are grouped by widget type and sorted by name, and each one matches one id
     * looked up in bind, for example btnFence from R.id.btn_fence. A field's declared type is also
     * the type bind asks findChildViewById to return for that id.
     */
    @NonNull
    public final AppCompatImageView btnFence;

    @NonNull
    public final AppCompatImageView btnLayer;

    @NonNull
    public final AppCompatImageView btnLight;

    @NonNull
    public final AppCompatImageView btnLocated;

    @NonNull
    public final AppCompatImageView btnLocation;

    @NonNull
    public final AppCompatImageView btnRefresh;

    @NonNull
    public final AppCompatImageView btnSound;

    @NonNull
    public final AppCompatImageView btnWalkingPet;

    /**
     * Typed as ConstraintLayout, unlike the other cl- and ll- containers, so the matching layout
     * element must be of that class.
     */
    @NonNull
    public final ConstraintLayout clLoad;

    @NonNull
    public final ImageView ivBackTop;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivChangeMode;

    @NonNull
    public final ImageView ivCharge;

    @NonNull
    public final ImageView ivCloseStatus;

    @NonNull
    public final ImageView ivFence;

    @NonNull
    public final ImageView ivLocationWay;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ImageView ivTrack;

    @NonNull
    public final ImageView ivTrackPet;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llChangeMode;

    @NonNull
    public final LinearLayout llFence;

    @NonNull
    public final LinearLayout llLeftBtns;

    @NonNull
    public final LinearLayout llLoad;

    @NonNull
    public final LinearLayout llRightBtns;

    @NonNull
    public final LinearLayout llTrack;

    @NonNull
    public final LinearLayout llTrackPet;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLocationWay;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvSafetyStatus;

    @NonNull
    public final TextView tvSignal;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVirtualDeviceBanner;

    @NonNull
    public final TextView tvWifi;

    @NonNull
    public final TextView tvWifiWeakGpsBubble;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast, and bind
     * accepts any widget carrying this id.
     */
    @NonNull
    public final View vBattery;

    /**
     * The only ProgressBar among the fields; its visibility and progress are set by code that uses
     * the binding.
     */
    @NonNull
    public final ProgressBar viewLoading;

    /**
     * A FrameLayout container; only its type is fixed here, and its content is supplied by
     * whatever code uses the binding.
     */
    @NonNull
    public final FrameLayout viewMap;

    /**
     * A second ConstraintLayout field besides the root and clLoad, so layout changes to this
     * element must keep that class.
     */
    @NonNull
    public final ConstraintLayout viewState;

    /**
     * Parameters appear in the same order as the fields, and bind calls this constructor
     * positionally. Adding or removing a view means editing the field list, this parameter list,
     * the assignments and the call in bind together. Swapping two arguments of the same widget
     * type would still compile and silently mix up the references.
     */
    private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnFence,
            @NonNull AppCompatImageView btnLayer, @NonNull AppCompatImageView btnLight,
            @NonNull AppCompatImageView btnLocated, @NonNull AppCompatImageView btnLocation,
            @NonNull AppCompatImageView btnRefresh, @NonNull AppCompatImageView btnSound,
            @NonNull AppCompatImageView btnWalkingPet, @NonNull ConstraintLayout clLoad, @NonNull ImageView ivBackTop,
            @NonNull ImageView ivBattery, @NonNull ImageView ivChangeMode, @NonNull ImageView ivCharge,
            @NonNull ImageView ivCloseStatus, @NonNull ImageView ivFence, @NonNull ImageView ivLocationWay,
            @NonNull ImageView ivOk, @NonNull ImageView ivSignal, @NonNull ImageView ivState,
            @NonNull ImageView ivTrack, @NonNull ImageView ivTrackPet, @NonNull ImageView ivWifi,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llChangeMode, @NonNull LinearLayout llFence,
            @NonNull LinearLayout llLeftBtns, @NonNull LinearLayout llLoad, @NonNull LinearLayout llRightBtns,
            @NonNull LinearLayout llTrack, @NonNull LinearLayout llTrackPet, @NonNull LinearLayout llWifi,
            @NonNull TextView tvBattery, @NonNull TextView tvInfo, @NonNull TextView tvLocationWay,
            @NonNull TextView tvMode, @NonNull TextView tvSafetyStatus, @NonNull TextView tvSignal,
            @NonNull TextView tvState, @NonNull TextView tvVirtualDeviceBanner, @NonNull TextView tvWifi,
            @NonNull TextView tvWifiWeakGpsBubble, @NonNull View vBattery, @NonNull ProgressBar viewLoading,
            @NonNull FrameLayout viewMap, @NonNull ConstraintLayout viewState) {
        // A plain reference store with no copying or checks; the non-null guarantee comes from the
        // checks bind makes before this call.
        this.rootView = rootView;
        this.btnFence = btnFence;
        this.btnLayer = btnLayer;
        this.btnLight = btnLight;
        this.btnLocated = btnLocated;
        this.btnLocation = btnLocation;
        this.btnRefresh = btnRefresh;
        this.btnSound = btnSound;
        this.btnWalkingPet = btnWalkingPet;
        this.clLoad = clLoad;
        this.ivBackTop = ivBackTop;
        this.ivBattery = ivBattery;
        this.ivChangeMode = ivChangeMode;
        this.ivCharge = ivCharge;
        this.ivCloseStatus = ivCloseStatus;
        this.ivFence = ivFence;
        this.ivLocationWay = ivLocationWay;
        this.ivOk = ivOk;
        this.ivSignal = ivSignal;
        this.ivState = ivState;
        this.ivTrack = ivTrack;
        this.ivTrackPet = ivTrackPet;
        this.ivWifi = ivWifi;
        this.llBottom = llBottom;
        this.llChangeMode = llChangeMode;
        this.llFence = llFence;
        this.llLeftBtns = llLeftBtns;
        this.llLoad = llLoad;
        this.llRightBtns = llRightBtns;
        this.llTrack = llTrack;
        this.llTrackPet = llTrackPet;
        this.llWifi = llWifi;
        this.tvBattery = tvBattery;
        this.tvInfo = tvInfo;
        this.tvLocationWay = tvLocationWay;
        this.tvMode = tvMode;
        this.tvSafetyStatus = tvSafetyStatus;
        this.tvSignal = tvSignal;
        this.tvState = tvState;
        this.tvVirtualDeviceBanner = tvVirtualDeviceBanner;
        this.tvWifi = tvWifi;
        this.tvWifiWeakGpsBubble = tvWifiWeakGpsBubble;
        this.vBattery = vBattery;
        this.viewLoading = viewLoading;
        this.viewMap = viewMap;
        this.viewState = viewState;
    }

    /**
     * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
     * concrete root type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is detached, and the layout's root
     * attributes are not resolved against any parent.
     */
    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supports both detached inflation and inflation followed by adding to a parent. A caller that
     * passes true must also pass a non-null parent.
     */
    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, because LayoutInflater returns the parent
        // rather than the layout root when it attaches. bind needs the layout root, so attaching
        // happens manually below. The parent is still passed so the root's layout parameters are
        // generated for it.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }

    /**
     * Works on any inflated tree containing these ids, not only trees made by inflate. The cast in
     * the final return needs rootView itself to be a ConstraintLayout, otherwise a
     * ClassCastException occurs after all lookups have passed.
     */
    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed and can be turned into the error message.
        int id;
        // Each null result breaks out of this labelled block, skipping the return, so control
        // reaches the throw only on failure. If the views for ll_wifi and tv_mode were both
        // missing, every lookup through ll_track_pet would succeed and the break would happen at
        // ll_wifi. Only ll_wifi would be reported, because the lookups run in this order and stop
        // at the first failure.
        missingId: {
            id = R.id.btn_fence;
            // findChildViewById returns null when no matching view is found, and each null check
            // below depends on that. The generic return is assigned straight to the declared
            // widget type.
            AppCompatImageView btnFence = ViewBindings.findChildViewById(rootView, id);
            if (btnFence == null) {
                break missingId;
            }

            id = R.id.btn_layer;
            AppCompatImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
            if (btnLayer == null) {
                break missingId;
            }

            id = R.id.btn_light;
            AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
            if (btnLight == null) {
                break missingId;
            }

            id = R.id.btn_located;
            AppCompatImageView btnLocated = ViewBindings.findChildViewById(rootView, id);
            if (btnLocated == null) {
                break missingId;
            }

            id = R.id.btn_location;
            AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            AppCompatImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_sound;
            AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
            if (btnSound == null) {
                break missingId;
            }

            id = R.id.btn_walking_pet;
            AppCompatImageView btnWalkingPet = ViewBindings.findChildViewById(rootView, id);
            if (btnWalkingPet == null) {
                break missingId;
            }

            // The first container lookup; like each lookup here, it sets id before searching so a
            // failure reports the right name.
            id = R.id.cl_load;
            ConstraintLayout clLoad = ViewBindings.findChildViewById(rootView, id);
            if (clLoad == null) {
                break missingId;
            }

            id = R.id.iv_back_top;
            ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackTop == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_change_mode;
            ImageView ivChangeMode = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeMode == null) {
                break missingId;
            }

            id = R.id.iv_charge;
            ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivCharge == null) {
                break missingId;
            }

            id = R.id.iv_close_status;
            ImageView ivCloseStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseStatus == null) {
                break missingId;
            }

            id = R.id.iv_fence;
            ImageView ivFence = ViewBindings.findChildViewById(rootView, id);
            if (ivFence == null) {
                break missingId;
            }

            id = R.id.iv_location_way;
            ImageView ivLocationWay = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationWay == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
            if (ivOk == null) {
                break missingId;
            }

            id = R.id.iv_signal;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.iv_track;
            ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
            if (ivTrack == null) {
                break missingId;
            }

            id = R.id.iv_track_pet;
            ImageView ivTrackPet = ViewBindings.findChildViewById(rootView, id);
            if (ivTrackPet == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            // The LinearLayout lookups follow the ImageView ones; reordering any lookup only
            // changes which id is reported when several are missing at once.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_change_mode;
            LinearLayout llChangeMode = ViewBindings.findChildViewById(rootView, id);
            if (llChangeMode == null) {
                break missingId;
            }

            id = R.id.ll_fence;
            LinearLayout llFence = ViewBindings.findChildViewById(rootView, id);
            if (llFence == null) {
                break missingId;
            }

            id = R.id.ll_left_btns;
            LinearLayout llLeftBtns = ViewBindings.findChildViewById(rootView, id);
            if (llLeftBtns == null) {
                break missingId;
            }

            id = R.id.ll_load;
            LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
            if (llLoad == null) {
                break missingId;
            }

            id = R.id.ll_right_btns;
            LinearLayout llRightBtns = ViewBindings.findChildViewById(rootView, id);
            if (llRightBtns == null) {
                break missingId;
            }

            id = R.id.ll_track;
            LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
            if (llTrack == null) {
                break missingId;
            }

            id = R.id.ll_track_pet;
            LinearLayout llTrackPet = ViewBindings.findChildViewById(rootView, id);
            if (llTrackPet == null) {
                break missingId;
            }

            id = R.id.ll_wifi;
            LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
            if (llWifi == null) {
                break missingId;
            }

            // TextView lookups come next. Because the result is stored in a TextView variable, a
            // widget with this id that is not a TextView fails at this assignment rather than at
            // the null check.
            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_location_way;
            TextView tvLocationWay = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationWay == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_safety_status;
            TextView tvSafetyStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyStatus == null) {
                break missingId;
            }

            id = R.id.tv_signal;
            TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvSignal == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_virtual_device_banner;
            TextView tvVirtualDeviceBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualDeviceBanner == null) {
                break missingId;
            }

            id = R.id.tv_wifi;
            TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi == null) {
                break missingId;
            }

            id = R.id.tv_wifi_weak_gps_bubble;
            TextView tvWifiWeakGpsBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiWeakGpsBubble == null) {
                break missingId;
            }

            // Stored as a plain View, so any widget type with this id satisfies the lookup.
            id = R.id.v_battery;
            View vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            id = R.id.view_loading;
            ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.view_map;
            FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // The last required lookup; once it passes, every local used in the return below is
            // known to be non-null.
            id = R.id.view_state;
            ConstraintLayout viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Here rootView is
            // cast to the root type that getRoot exposes.
            return new ActivityLocationBinding((ConstraintLayout) rootView, btnFence, btnLayer, btnLight, btnLocated, btnLocation, btnRefresh, btnSound, btnWalkingPet, clLoad, ivBackTop, ivBattery, ivChangeMode, ivCharge, ivCloseStatus, ivFence, ivLocationWay, ivOk, ivSignal, ivState, ivTrack, ivTrackPet, ivWifi, llBottom, llChangeMode, llFence, llLeftBtns, llLoad, llRightBtns, llTrack, llTrackPet, llWifi, tvBattery, tvInfo, tvLocationWay, tvMode, tvSafetyStatus, tvSignal, tvState, tvVirtualDeviceBanner, tvWifi, tvWifiWeakGpsBubble, vBattery, viewLoading, viewMap, viewState);
        }
        // Reached only through a break. getResourceName turns the int id back into the resource's
        // readable name, which is more useful to a developer than the raw number; for an id
        // unknown to these resources it throws a Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding,
        // so the fields can be used without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
