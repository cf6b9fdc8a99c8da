/*
 * Binds a layout whose root is a single TextView with no child views to look up. inflate creates
 * the layout from R.layout.C4 and passes it to bind, which casts the root and wraps it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ItemDeviceListTitle2Binding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemDeviceListTitle2Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceListTitle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceListTitle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.C4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceListTitle2Binding bind(@NonNull View rootView) {
        // Gives a null root a clear NullPointerException message instead of failing later at a
        // cast or a use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new ItemDeviceListTitle2Binding((TextView) rootView);
    }
}
