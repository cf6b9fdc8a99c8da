/*
 * Holds typed references to the five required children of one inflated row whose root is a
 * ConstraintLayout: two images, a middle LinearLayout and two text views. Callers either inflate
 * the layout through an inflate overload or call bind on an existing view. Both inflate overloads
 * end in bind. bind resolves each child by id in a fixed order and builds an instance only when
 * all five are found, so every public field is non-null once constructed.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 蓝牙设备item
 */
public final class ItemBlueDeviceBinding implements ViewBinding {
    /**
     * This is the same view object that was passed to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvName;

    private ItemBlueDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivSignal, @NonNull LinearLayout llMiddle, @NonNull TextView tvConnect, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSignal = ivSignal;
        this.llMiddle = llMiddle;
        this.tvConnect = tvConnect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root gets no layout params from a container and is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlueDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attaching is
        // done by addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.e3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlueDeviceBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // The lookup order decides which id the error names. For example, if both the icon and
            // the name text are absent, only the icon's id is reported.
            id = R.id.V5;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.W6;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.N8;
            LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.gf;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
            // even after every child was found.
            return new ItemBlueDeviceBinding((ConstraintLayout) rootView, ivIcon, ivSignal, llMiddle, tvConnect,
                    tvName);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
