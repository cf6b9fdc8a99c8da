/*
 * Gives typed access to the image and two text views of R.layout.V7. bind resolves three IDs in
 * order and records the current one in i for the error message. It passes one ConstraintLayout
 * reference for two constructor slots, so parent and getRoot return the same instance.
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

/**
 * Binds R.layout.V7. The parent field is never looked up by ID; it is the root view itself.
 */
public final class ViewHeaderCommonServiceBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvImei;
    @NonNull
    public final TextView tvName;

    /**
     * The first and third arguments receive the same object from bind. Changing parent alone here
     * would leave getRoot pointing at the root.
     */
    private ViewHeaderCommonServiceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivDefault = imageView;
        this.parent = constraintLayout2;
        this.tvImei = textView;
        this.tvName = textView2;
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding bind(@NonNull View view) {
        int i = R.id.j6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.j6);
        if (imageView != null) {
            // The cast happens after R.id.j6 is found but before R.id.lk is searched. A root that
            // is not a ConstraintLayout therefore throws ClassCastException even when both text
            // views are present.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.lk;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lk);
            if (textView != null) {
                // tvName uses R.id.xl, the same ID other bindings in this package use for their
                // own tvName field.
                i = R.id.xl;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.xl);
                if (textView2 != null) {
                    return new ViewHeaderCommonServiceBinding(constraintLayout, imageView, constraintLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHeaderCommonServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null since the root is added to it; otherwise the
        // root stays detached.
        View inflate = layoutInflater.inflate(R.layout.V7, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
