/*
 * Binds the dialog_bluetooth_connect_time_out layout: a close icon and three text views, one of
 * them titled rescan. inflate creates the tree and passes it to bind, which finds the four
 * children in order. bind returns an instance only if all four exist, and otherwise throws with
 * the name of the first missing ID.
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

public final class DialogBluetoothConnectTimeOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPetLeaving;

    @NonNull
    public final TextView tvRescan;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only path that creates instances, and it supplies only views it has
     * found.
     */
    private DialogBluetoothConnectTimeOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvPetLeaving, @NonNull TextView tvRescan,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPetLeaving = tvPetLeaving;
        this.tvRescan = tvRescan;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the caller must place the returned root itself.
     */
    @NonNull
    public static DialogBluetoothConnectTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothConnectTimeOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. A non-null parent only contributes layout
        // parameters at this point.
        View root = inflater.inflate(R.layout.dialog_bluetooth_connect_time_out, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all four IDs and be a ConstraintLayout. A missing child gives
     * NullPointerException and a wrong root type gives ClassCastException.
     */
    @NonNull
    public static DialogBluetoothConnectTimeOutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id is overwritten before each lookup. After a break, it holds the first ID in this order
        // that was not found, for example R.id.tv_rescan if only that view is absent.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_pet_leaving;
            TextView tvPetLeaving = ViewBindings.findChildViewById(rootView, id);
            if (tvPetLeaving == null) {
                break missingId;
            }

            id = R.id.tv_rescan;
            TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
            if (tvRescan == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogBluetoothConnectTimeOutBinding((ConstraintLayout) rootView, ivClose,
                    tvPetLeaving, tvRescan, tvTitle);
        }
        // Runs only after a break. The return inside the block ends every successful call before
        // this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
