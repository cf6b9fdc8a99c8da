/*
 * Gives typed access to the six required views of the item_fence_alarm layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind finds each view
 * by ID in a fixed order and passes them to the private constructor. It includes the app's own
 * AddressTextView widget, which bind locates like any other view. A missing view makes bind throw
 * NullPointerException naming its ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class ItemFenceAlarmBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * tv_address is bound here as a TextView, while ItemFenceNewBinding binds the same ID as
     * AddressTextView; each class searches only under its own root, so the two expectations apply
     * to different layouts.
     */
    @NonNull
    public final TextView tvAddress;

    /**
     * Typed as the app's AddressTextView, so the layout must place that class, or a subclass of
     * it, at tv_address_content, or the lookup fails with ClassCastException.
     */
    @NonNull
    public final AddressTextView tvAddressContent;

    @NonNull
    public final TextView tvMachineName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeName;

    private ItemFenceAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvAddress, @NonNull AddressTextView tvAddressContent, @NonNull TextView tvMachineName,
            @NonNull TextView tvTime, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvAddressContent = tvAddressContent;
        this.tvMachineName = tvMachineName;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attaching: the tree is built detached and without container layout
     * params.
     */
    @NonNull
    public static ItemFenceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFenceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root gets matching layout params; attachment happens only
        // through the branch below.
        View root = inflater.inflate(R.layout.item_fence_alarm, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root, which the constructor call casts; other roots throw
     * ClassCastException once every lookup has succeeded.
     */
    @NonNull
    public static ItemFenceAlarmBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // id is assigned before each lookup, so on a break it names the absent view. For example,
        // if iv_icon and tv_address exist but tv_address_content does not, the error reports
        // tv_address_content and the last three lookups never run.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_content;
            AddressTextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tv_machine_name;
            TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            return new ItemFenceAlarmBinding((ConstraintLayout) rootView, ivIcon, tvAddress, tvAddressContent,
                    tvMachineName, tvTime, tvTypeName);
        }
        // Converts the int ID to its resource name so the message identifies the missing view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
