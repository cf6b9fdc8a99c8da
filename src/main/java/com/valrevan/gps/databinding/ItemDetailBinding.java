/*
 * Binds a row rooted in a ConstraintLayout that holds two required text views, a title and a
 * detail. The inflate overloads inflate the row and pass it to bind, which resolves both children
 * by id or throws, naming the missing one.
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

import com.valrevan.gps.R;

/**
 * 详情item
 */
public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only supplies layout params. addView below requires it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.k3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // The detail text is checked before the title, so when both are absent the error names
            // the detail id.
            id = R.id.Of;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the layout's root is not a ConstraintLayout, this throws ClassCastException.
            return new ItemDetailBinding((ConstraintLayout) rootView, tvDetail, tvTitle);
        }
        // id still holds whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
