/*
 * Gives typed access to the views of layout R.layout.f, whose root must be a LinearLayout. Both
 * inflate overloads inflate the layout detached, attach it on request, and pass the root to bind;
 * bind can also be called on a root inflated elsewhere. bind looks up nine required children by id
 * in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names that id. Only when all nine are found does the private constructor store them.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAlarmBinding implements ViewBinding {
    @NonNull
    public final SwitchCompat alarmPush;
    @NonNull
    public final SwitchCompat batteryPush;
    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final ConstraintLayout rlAlarm;
    @NonNull
    public final ConstraintLayout rlBattery;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAlarm;
    @NonNull
    public final TextView tvHint1;
    @NonNull
    public final NavigationView viewNavigation;
    @NonNull
    public final View viewNotifyDivider;
    @NonNull
    public final View viewOfflineDivider;

    private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat alarmPush,
            @NonNull SwitchCompat batteryPush, @NonNull LinearLayout main,
            @NonNull ConstraintLayout rlAlarm, @NonNull ConstraintLayout rlBattery,
            @NonNull TextView tvAlarm, @NonNull TextView tvHint1,
            @NonNull NavigationView viewNavigation, @NonNull View viewNotifyDivider,
            @NonNull View viewOfflineDivider) {
        this.rootView = rootView;
        this.alarmPush = alarmPush;
        this.batteryPush = batteryPush;
        this.main = main;
        this.rlAlarm = rlAlarm;
        this.rlBattery = rlBattery;
        this.tvAlarm = tvAlarm;
        this.tvHint1 = tvHint1;
        this.viewNavigation = viewNavigation;
        this.viewNotifyDivider = viewNotifyDivider;
        this.viewOfflineDivider = viewOfflineDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; addView below does, so parent must be non-null whenever
        // attachToParent is true, or a NullPointerException is thrown there.
        View root = inflater.inflate(R.layout.f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the failing id in it for the message
        // after the block. If R.id.g resolves but R.id.m does not, the break happens with id equal
        // to R.id.m and that resource is named.
        missingId: {
            id = R.id.g;
            SwitchCompat alarmPush = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (alarmPush == null) {
                break missingId;
            }

            id = R.id.m;
            SwitchCompat batteryPush = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (batteryPush == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException if it is not a LinearLayout, before
            // the remaining lookups run.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.Ld;
            ConstraintLayout rlAlarm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAlarm == null) {
                break missingId;
            }

            id = R.id.Od;
            ConstraintLayout rlBattery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBattery == null) {
                break missingId;
            }

            id = R.id.Sg;
            TextView tvAlarm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarm == null) {
                break missingId;
            }

            id = R.id.ak;
            TextView tvHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint1 == null) {
                break missingId;
            }

            id = R.id.ht;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.ot;
            // Stored as a plain View, so any view class with this id is accepted; the typed
            // lookups above throw ClassCastException instead when the class differs.
            View viewNotifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewNotifyDivider == null) {
                break missingId;
            }

            id = R.id.rt;
            View viewOfflineDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewOfflineDivider == null) {
                break missingId;
            }

            return new ActivityAlarmBinding((LinearLayout) rootView, alarmPush, batteryPush, main,
                    rlAlarm, rlBattery, tvAlarm, tvHint1, viewNavigation, viewNotifyDivider,
                    viewOfflineDivider);
        }
        // Reached only through a break; getResourceName converts the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
