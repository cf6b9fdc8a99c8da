/*
 * Exposes only the LinearLayout root of its layout, with no child views, so bind reduces to a null
 * check and a cast of the given root.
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

public final class ToastUnbindFenceSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ToastUnbindFenceSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToastUnbindFenceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastUnbindFenceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; addView attaches it afterwards and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.d5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastUnbindFenceSuccessBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException naming rootView; any root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new ToastUnbindFenceSuccessBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
