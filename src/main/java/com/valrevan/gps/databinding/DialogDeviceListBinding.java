/*
 * Binds a dialog layout whose root is a ConstraintLayout and exposes its five required children as
 * final fields. Callers inflate through one of the inflate overloads, or pass an existing tree to
 * bind. Either way bind resolves every child by ID before the binding exists. Three of its IDs
 * (those for ivCancel, tvTitle and viewRecycler) are also used by DialogDeviceShareBinding for the
 * same view types.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogDeviceListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ivAdd;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Private so that every field is filled from views bind has proven non-null.
     */
    private DialogDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAdd, @NonNull ImageView ivCancel, @NonNull ImageView ivSetting, @NonNull TextView tvTitle, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivCancel = ivCancel;
        this.ivSetting = ivSetting;
        this.tvTitle = tvTitle;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience path with no parent: the root is neither attached nor given parent-specific
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the root without attaching it. Attaching is
        // decided separately below, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.h1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Each lookup overwrites id before it runs, so when a lookup returns null, id names
            // that view. For example, if ivSetting is absent, the first two lookups succeed and
            // the exception reports ivSetting's ID.
            id = R.id.v4;
            TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.U4;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.T6;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Pp;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not a
            // ConstraintLayout.
            return new DialogDeviceListBinding((ConstraintLayout) rootView, ivAdd, ivCancel,
                    ivSetting, tvTitle, viewRecycler);
        }
        // Converts the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
