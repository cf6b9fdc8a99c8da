/*
 * Wraps the car icon layout, whose root view is itself an ImageView, so the root and ivCarSrc hold
 * the same object. The inflate overloads load the layout and delegate to bind, which does no child
 * lookups.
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

public final class CarIconBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivCarSrc;

    private CarIconBinding(@NonNull ImageView rootView, @NonNull ImageView ivCarSrc) {
        this.rootView = rootView;
        this.ivCarSrc = ivCarSrc;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Attaching happens by hand and only when asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.car_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CarIconBinding bind(@NonNull View rootView) {
        // The root view itself is the car image.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type makes this cast throw a ClassCastException.
        ImageView ivCarSrc = (ImageView) rootView;

        return new CarIconBinding((ImageView) rootView, ivCarSrc);
    }
}
