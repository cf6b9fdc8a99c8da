/*
 * Gives typed access to the ten required views of the item_electronic_fence layout, whose root is
 * a FrameLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each view by ID in a fixed order and builds the binding through the private constructor. A
 * missing view ends bind with a NullPointerException naming its ID, and bind can also wrap a tree
 * inflated elsewhere.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemElectronicFenceBinding implements ViewBinding {

    /**
     * FrameLayout root returned by getRoot; the constraintLayout field below is a child found by
     * ID, not this root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivFenceType;

    @NonNull
    public final LinearLayout llCorrelationNumber;

    @NonNull
    public final SwitchCompat scSwitchFence;

    @NonNull
    public final TextView tvAlarmRecord;

    @NonNull
    public final TextView tvCorrelationNumber;

    @NonNull
    public final TextView tvFenceContent;

    @NonNull
    public final TextView tvFenceLocation;

    @NonNull
    public final TextView tvFenceName;

    /**
     * Declared as plain View, so whatever view class the layout puts at view_alarm is accepted
     * without a cast to a narrower type.
     */
    @NonNull
    public final View viewAlarm;

    private ItemElectronicFenceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView ivFenceType, @NonNull LinearLayout llCorrelationNumber,
            @NonNull SwitchCompat scSwitchFence, @NonNull TextView tvAlarmRecord,
            @NonNull TextView tvCorrelationNumber, @NonNull TextView tvFenceContent, @NonNull TextView tvFenceLocation,
            @NonNull TextView tvFenceName, @NonNull View viewAlarm) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivFenceType = ivFenceType;
        this.llCorrelationNumber = llCorrelationNumber;
        this.scSwitchFence = scSwitchFence;
        this.tvAlarmRecord = tvAlarmRecord;
        this.tvCorrelationNumber = tvCorrelationNumber;
        this.tvFenceContent = tvFenceContent;
        this.tvFenceLocation = tvFenceLocation;
        this.tvFenceName = tvFenceName;
        this.viewAlarm = viewAlarm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached tree with no parent layout params; the caller must attach getRoot()
     * itself if it is to be shown.
     */
    @NonNull
    public static ItemElectronicFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElectronicFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given for layout params, but attachment is always deferred to the branch
        // below, so the returned binding's root is the inflated item root and not parent.
        View root = inflater.inflate(R.layout.item_electronic_fence, parent, false);
        // A true flag with a null parent reaches parent.addView and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a FrameLayout and which holds all ten IDs; other root types
     * fail with ClassCastException at the constructor call.
     */
    @NonNull
    public static ItemElectronicFenceBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // The ID is stored before each lookup, so breaking out leaves id naming the first view not
        // found. For example, if the first three views exist but sc_switch_fence does not, id
        // equals R.id.sc_switch_fence when control reaches the error below, and the later seven
        // lookups are skipped.
        missingId: {
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_fence_type;
            ImageView ivFenceType = ViewBindings.findChildViewById(rootView, id);
            if (ivFenceType == null) {
                break missingId;
            }

            id = R.id.ll_correlation_number;
            LinearLayout llCorrelationNumber = ViewBindings.findChildViewById(rootView, id);
            if (llCorrelationNumber == null) {
                break missingId;
            }

            id = R.id.sc_switch_fence;
            // The result is checked against the variable's type, so a view of another class at
            // sc_switch_fence throws ClassCastException here rather than producing null.
            SwitchCompat scSwitchFence = ViewBindings.findChildViewById(rootView, id);
            if (scSwitchFence == null) {
                break missingId;
            }

            id = R.id.tv_alarm_record;
            TextView tvAlarmRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmRecord == null) {
                break missingId;
            }

            id = R.id.tv_correlation_number;
            TextView tvCorrelationNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrelationNumber == null) {
                break missingId;
            }

            id = R.id.tv_fence_content;
            TextView tvFenceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceContent == null) {
                break missingId;
            }

            id = R.id.tv_fence_location;
            TextView tvFenceLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceLocation == null) {
                break missingId;
            }

            id = R.id.tv_fence_name;
            TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceName == null) {
                break missingId;
            }

            id = R.id.view_alarm;
            View viewAlarm = ViewBindings.findChildViewById(rootView, id);
            if (viewAlarm == null) {
                break missingId;
            }

            return new ItemElectronicFenceBinding((FrameLayout) rootView, constraintLayout, ivFenceType,
                    llCorrelationNumber, scSwitchFence, tvAlarmRecord, tvCorrelationNumber, tvFenceContent,
                    tvFenceLocation, tvFenceName, viewAlarm);
        }
        // Resolves the failing int ID to its resource name, so the message shows the ID's name
        // rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
