/*
 * Wraps the inflated track screen layout and exposes its root plus twenty-three named child views
 * as final fields. Callers get an instance from inflate, which inflates the layout and optionally
 * attaches it, or from bind, which takes a root that is already inflated. Both inflate paths end
 * in bind. bind resolves each child by resource id and calls the private constructor only after
 * every lookup succeeds, so any instance that exists holds all of its views. If the layout lacks
 * any listed id, bind throws instead of returning a partial binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.RoundCornerView;
import com.valrevan.gps.widget.SectorView;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ActivityTrackGoogleBinding implements ViewBinding {

    /**
     * The root of the view tree is kept private and handed out through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btStart;

    @NonNull
    public final AppCompatImageView btnLight;

    @NonNull
    public final AppCompatImageView btnLocated;

    @NonNull
    public final AppCompatImageView btnSound;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBluetoothSignal;

    @NonNull
    public final ImageView ivTimeIcon;

    /**
     * This field is typed as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RoundCornerView rcvBluetoothSignal;

    @NonNull
    public final SectorView sectorView;

    @NonNull
    public final AddressTextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenBluetooth;

    @NonNull
    public final TextView tvSignal;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final MapDelegateView viewMap;

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores the
     * references it is given without checking them, because bind has already verified that each
     * one is non-null.
     */
    private ActivityTrackGoogleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStart,
            @NonNull AppCompatImageView btnLight, @NonNull AppCompatImageView btnLocated,
            @NonNull AppCompatImageView btnSound, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clTime, @NonNull ConstraintLayout clTop,
            @NonNull ImageView ivArrowDown, @NonNull ImageView ivBack,
            @NonNull ImageView ivBluetoothSignal, @NonNull ImageView ivTimeIcon, @NonNull View line,
            @NonNull RoundCornerView rcvBluetoothSignal, @NonNull SectorView sectorView,
            @NonNull AddressTextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvName,
            @NonNull TextView tvOpenBluetooth, @NonNull TextView tvSignal, @NonNull TextView tvSpeed,
            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull MapDelegateView viewMap) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.btnLight = btnLight;
        this.btnLocated = btnLocated;
        this.btnSound = btnSound;
        this.clBottom = clBottom;
        this.clTime = clTime;
        this.clTop = clTop;
        this.ivArrowDown = ivArrowDown;
        this.ivBack = ivBack;
        this.ivBluetoothSignal = ivBluetoothSignal;
        this.ivTimeIcon = ivTimeIcon;
        this.line = line;
        this.rcvBluetoothSignal = rcvBluetoothSignal;
        this.sectorView = sectorView;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvOpenBluetooth = tvOpenBluetooth;
        this.tvSignal = tvSignal;
        this.tvSpeed = tvSpeed;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.viewMap = viewMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackGoogleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false inflates the root on its own, and the addView branch in the
        // three-argument overload is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackGoogleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so the root's layout parameters are generated from
        // it. Attachment is deferred by passing false, and the root is attached just below, only
        // when asked.
        View root = inflater.inflate(R.layout.activity_track_google, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a non-null parent is required. The view is added before
            // bind runs, so bind works on the same tree in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackGoogleBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // This labelled block is left only through break, when a lookup returns null. The success
        // path returns from inside it, so reaching the code after the block means id names a
        // missing view.
        missingId: {
            id = R.id.bt_start;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null rather than throwing when the id is absent. The declared local type
            // fixes the cast, so a view of the wrong class under this id fails with
            // ClassCastException.
            Button btStart = ViewBindings.findChildViewById(rootView, id);
            if (btStart == null) {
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

            id = R.id.btn_sound;
            AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
            if (btnSound == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bluetooth_signal;
            ImageView ivBluetoothSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetoothSignal == null) {
                break missingId;
            }

            id = R.id.iv_time_icon;
            ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rcv_bluetooth_signal;
            RoundCornerView rcvBluetoothSignal = ViewBindings.findChildViewById(rootView, id);
            if (rcvBluetoothSignal == null) {
                break missingId;
            }

            id = R.id.sectorView;
            SectorView sectorView = ViewBindings.findChildViewById(rootView, id);
            if (sectorView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_bluetooth;
            TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenBluetooth == null) {
                break missingId;
            }

            id = R.id.tv_signal;
            TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvSignal == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_map;
            MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout. A different root
            // type throws ClassCastException here, after all the lookups have passed.
            return new ActivityTrackGoogleBinding((ConstraintLayout) rootView, btStart, btnLight,
                    btnLocated, btnSound, clBottom, clTime, clTop, ivArrowDown, ivBack,
                    ivBluetoothSignal, ivTimeIcon, line, rcvBluetoothSignal, sectorView, tvAddress,
                    tvDistance, tvName, tvOpenBluetooth, tvSignal, tvSpeed, tvStatus, tvTime,
                    viewMap);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:type/entry, so the message names the view. For example, if tv_speed and tv_time
        // are both absent, tv_speed is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that a required, non-null view could not be supplied.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
