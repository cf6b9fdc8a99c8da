/*
 * Gives typed access to the item_master_list layout: a rounded header image and three text views
 * for a device, a name and an unbind action. The root view serves twice, as the binding's root and
 * as clParent, so both fields hold the same ConstraintLayout. The inflate overloads build the tree
 * and pass it to bind. bind checks the four children in order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemMasterListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so changes made through clParent apply to the item's root.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnbind;

    private ItemMasterListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull RoundedImageView ivHeader,
            @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvUnbind) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivHeader = ivHeader;
        this.tvDevice = tvDevice;
        this.tvName = tvName;
        this.tvUnbind = tvUnbind;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMasterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached item with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_master_list, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout itself is the clParent view.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // Because clParent is cast before any lookup, a root of another type fails with
            // ClassCastException before the missing-view check runs.
            id = R.id.ivHeader;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tvDevice;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tvUnbind is looked up last, so it is reported missing only when the other three were
            // found.
            id = R.id.tvUnbind;
            TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbind == null) {
                break missingId;
            }

            // rootView is cast again here for the root field; both references point to the same
            // view.
            return new ItemMasterListBinding((ConstraintLayout) rootView, clParent, ivHeader,
                    tvDevice, tvName, tvUnbind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
