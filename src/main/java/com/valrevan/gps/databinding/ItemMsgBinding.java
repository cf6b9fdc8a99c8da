/*
 * Gives typed access to the views of one item_msg row: a check box, icons, a battery area, and
 * labels for machine name, type, time, value, status, reminder and address, including one custom
 * AddressTextView. The inflate overloads create the tree and pass it to bind, which resolves
 * thirteen children by ID in a fixed order. If any child is absent, bind stops at that view and
 * throws a NullPointerException naming it. Otherwise it builds an instance whose final fields keep
 * those views, and the root must be a ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class ItemMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAddress;

    /**
     * Typed as the app's own AddressTextView, so the layout element with this ID must be that
     * class or a subclass.
     */
    @NonNull
    public final AddressTextView tvAddressContent;

    @NonNull
    public final TextView tvMachineName;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvStatusContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvValue;

    /**
     * Declared as plain View, so any view type in the layout satisfies it.
     */
    @NonNull
    public final View vBattery;

    /**
     * Found as a descendant of the root, so it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout viewBattery;

    /**
     * Private; only bind calls it, after every lookup has returned a view.
     */
    private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivBattery, @NonNull ImageView ivIcon, @NonNull TextView tvAddress,
            @NonNull AddressTextView tvAddressContent, @NonNull TextView tvMachineName,
            @NonNull TextView tvRemind, @NonNull TextView tvStatusContent, @NonNull TextView tvTime,
            @NonNull TextView tvTypeName, @NonNull TextView tvValue, @NonNull View vBattery,
            @NonNull ConstraintLayout viewBattery) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivBattery = ivBattery;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvAddressContent = tvAddressContent;
        this.tvMachineName = tvMachineName;
        this.tvRemind = tvRemind;
        this.tvStatusContent = tvStatusContent;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
        this.tvValue = tvValue;
        this.vBattery = vBattery;
        this.viewBattery = viewBattery;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the item's own root, which bind needs to cast. A
        // requested attach happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressContent;
            // findChildViewById is generic, and its result type comes from this assignment. A view
            // of the wrong class under this ID therefore fails with ClassCastException rather than
            // the missing-view error.
            AddressTextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tvMachineName;
            TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineName == null) {
                break missingId;
            }

            id = R.id.tvRemind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tvStatusContent;
            TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTypeName;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // For example, if every lookup up to tvValue succeeds and no view has the vBattery ID,
            // the block exits here with id set to R.id.vBattery, and the thrown message names
            // vBattery.
            id = R.id.vBattery;
            View vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            id = R.id.viewBattery;
            ConstraintLayout viewBattery = ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups have found a view.
            return new ItemMsgBinding((ConstraintLayout) rootView, checkBox, ivBattery, ivIcon,
                    tvAddress, tvAddressContent, tvMachineName, tvRemind, tvStatusContent, tvTime,
                    tvTypeName, tvValue, vBattery, viewBattery);
        }
        // Reached only through a break, so id is always one whose lookup found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
