/*
 * Inflates the activity_extra_service layout, whose root must be a FrameLayout, and wraps that
 * root in a binding. Both inflate overloads inflate the layout detached, attach it to the parent
 * only when asked, then call bind, which stores the same view in both fields.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ActivityExtraServiceBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityExtraServiceBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtraServiceBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind then casts; a
        // non-null parent still supplies the root's layout params.
        View v = layoutInflater.inflate(R.layout.activity_extra_service, parent, false);

        if (attachToParent) {
            // Reached only when attachToParent is true, so that case requires a non-null parent.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ActivityExtraServiceBinding bind(@NonNull View v) {
        // A null view throws NullPointerException with the message rootView; a root that is not a
        // FrameLayout fails the cast with ClassCastException instead.
        if (v != null) {
            // The root view itself is the fragment container
            FrameLayout frameLayout = (FrameLayout) v;
            return new ActivityExtraServiceBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

}
