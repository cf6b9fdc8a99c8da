/*
 * Maps a dialog layout onto six typed fields: an add button, a cancel image, two LinearLayouts, a
 * title TextView and a RecyclerView. inflate builds the tree, optionally attaches it to a parent,
 * and then calls bind. bind checks each child in turn and returns a binding only when all are
 * present. Both viewEmpty and viewRecycler are required, so the layout must always contain both
 * even if only one is shown at a time. ivCancel, tvTitle and viewRecycler reuse the IDs of the
 * same-typed fields in DialogDeviceListBinding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogDeviceShareBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewEmpty;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * Only bind calls this, after confirming none of the six views is null.
     */
    private DialogDeviceShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd, @NonNull ImageView ivCancel, @NonNull LinearLayout llBottom, @NonNull TextView tvTitle, @NonNull LinearLayout viewEmpty, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.ivCancel = ivCancel;
        this.llBottom = llBottom;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false for attaching keeps the layout params correct
        // without adding the view. The explicit addView below does that only when asked, and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.j1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceShareBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups follow field order. For example, if only viewEmpty is absent, the first four
            // succeed and the exception names viewEmpty's ID, never viewRecycler's.
            id = R.id.A;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.U4;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.g8;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.zo;
            LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.Pp;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // Casting the root requires it to be a ConstraintLayout, or a ClassCastException is
            // thrown.
            return new DialogDeviceShareBinding((ConstraintLayout) rootView, btnAdd, ivCancel,
                    llBottom, tvTitle, viewEmpty, viewRecycler);
        }
        // Reached only by a break, with id set to the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
