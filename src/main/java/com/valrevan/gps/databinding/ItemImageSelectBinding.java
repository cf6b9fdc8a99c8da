/*
 * Binds a layout whose root is itself the only view, an ImageView. bind casts that root and passes
 * it in as both the root and the image field. getRoot and image therefore return the same object,
 * and any change made through one shows through the other.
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

public final class ItemImageSelectBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private ItemImageSelectBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root. Attaching happens below, and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSelectBinding bind(@NonNull View rootView) {
        // Gives a null root a clear NullPointerException message before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no id lookup: a root that is not an ImageView throws ClassCastException here.
        ImageView image = (ImageView) rootView;
        return new ItemImageSelectBinding(image, image);
    }
}
