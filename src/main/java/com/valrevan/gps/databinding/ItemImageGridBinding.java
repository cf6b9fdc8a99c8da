/*
 * Gives typed access to the two views of the item_image_grid layout, a rounded image and a menu
 * icon, under a ConstraintLayout root. The inflate overloads create the view tree and pass it to
 * bind. bind finds both views by ID and builds the binding, or throws naming whichever ID was not
 * found first.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ItemImageGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final ImageView ivMenu;

    private ItemImageGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivImage, @NonNull ImageView ivMenu) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivMenu = ivMenu;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root view, which bind needs.
        // Attaching then happens separately through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivImage is checked first, so if both views are missing the message names ivImage.
            id = R.id.ivImage;
            RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemImageGridBinding((ConstraintLayout) rootView, ivImage, ivMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
