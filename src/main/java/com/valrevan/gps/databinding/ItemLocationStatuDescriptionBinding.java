/*
 * Gives typed access to an image and two text views, a hint and a status, inside the
 * item_location_statu_description layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. Callers inflate through one of the two inflate methods or bind an existing
 * tree. bind resolves the three children in order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemLocationStatuDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvStatus;

    private ItemLocationStatuDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvHint, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvHint = tvHint;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument; the narrower return type
     * saves callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationStatuDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationStatuDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of the parent.
        // Attaching, when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location_statu_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationStatuDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast throws ClassCastException after
            // all three lookups have already succeeded.
            return new ItemLocationStatuDescriptionBinding((LinearLayout) rootView, ivImage, tvHint,
                    tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
