/*
 * Binds a selectable tracker row made of a ConstraintLayout root, a RoundedImageView from an
 * external library, an ImageView and two TextViews. bind uses the root itself as clParent and then
 * looks up the four children by id. It builds the binding only if all four are found. Both inflate
 * overloads just create the tree and call bind.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemTrackerSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root into this field instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout clParent;

    /**
     * Typed as the library's RoundedImageView, so the view at that id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShare;

    private ItemTrackerSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull RoundedImageView ivHeader,
            @NonNull ImageView ivSelected, @NonNull TextView tvName, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivHeader = ivHeader;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrackerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the row itself; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.b4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackerSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before a missing child can be reported.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.P5;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // Lookups run in field order, and the first null stops the sequence with id still set
            // to it.
            id = R.id.S6;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.cl;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            return new ItemTrackerSelectBinding((ConstraintLayout) rootView, clParent, ivHeader,
                    ivSelected, tvName, tvShare);
        }
        // Reached only through a break, so id is always the single child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
