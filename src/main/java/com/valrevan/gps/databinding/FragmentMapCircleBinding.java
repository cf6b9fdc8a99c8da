/*
 * Wraps R.layout.A3 and exposes only its LinearLayout root. No child views are looked up, so bind
 * cannot fail on a missing id. inflate loads the layout and passes the result straight to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentMapCircleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private FragmentMapCircleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentMapCircleBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" instead of the
        // missing-id message the other bindings use.
        if (rootView != null) {
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new FragmentMapCircleBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentMapCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.A3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
