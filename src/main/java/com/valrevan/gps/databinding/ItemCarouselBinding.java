/*
 * Wraps a layout whose root is itself an ImageView. There are no children to look up, so bind only
 * checks and casts the view it is given.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ItemCarouselBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView carouselImageView;

    private ItemCarouselBinding(@NonNull ImageView rootView, @NonNull ImageView carouselImageView) {
        this.rootView = rootView;
        this.carouselImageView = carouselImageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller receives a detached ImageView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.g3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselBinding bind(@NonNull View rootView) {
        // A null input fails here with the message "rootView", because there is no child lookup
        // that would otherwise reject it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to one ImageView object, so getRoot and carouselImageView return the
        // same view. A root of any other type fails this cast with ClassCastException.
        return new ItemCarouselBinding((ImageView) rootView, (ImageView) rootView);
    }
}
