/*
 * Wraps the activity_pay_pal layout and binds no child views, so the binding exposes only its
 * ConstraintLayout root through getRoot. inflate inflates the layout and hands the root to bind,
 * which only checks for null and casts.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ActivityPaypalBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPaypalBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paypal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaypalBinding bind(@NonNull View rootView) {
        // Needed because no lookup touches rootView here. Casting null to ConstraintLayout
        // succeeds in Java, so without this check bind would return a binding whose getRoot is
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityPaypalBinding((ConstraintLayout) rootView);
    }
}
