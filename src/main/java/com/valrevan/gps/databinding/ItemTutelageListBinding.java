/*
 * Binds a guardian-list row made of a ConstraintLayout root, a RoundedImageView and three
 * TextViews. bind reuses the root as clParent, then resolves the four children by id in order. It
 * returns a binding only when none of them is missing. The inflate overloads create the tree and
 * defer entirely to bind.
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

public final class ItemTutelageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Must be a RoundedImageView, or a subclass, in the layout; any other class fails the
     * assignment in bind.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnbind;

    private ItemTutelageListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull RoundedImageView ivHeader,
            @NonNull TextView tvDevice, @NonNull TextView tvName, @NonNull TextView tvUnbind) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivHeader = ivHeader;
        this.tvDevice = tvDevice;
        this.tvName = tvName;
        this.tvUnbind = tvUnbind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTutelageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTutelageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row; with attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.d4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTutelageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast precedes every lookup, so a wrong root type surfaces as ClassCastException
            // before a missing view can.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // ivHeader and tvName are looked up by the same ids that ItemTrackerSelectBinding
            // uses, so renaming either id affects both bindings.
            id = R.id.P5;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.Pf;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.Vm;
            TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbind == null) {
                break missingId;
            }

            return new ItemTutelageListBinding((ConstraintLayout) rootView, clParent, ivHeader,
                    tvDevice, tvName, tvUnbind);
        }
        // Only the first absent id reaches this message, since every lookup after it is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
