/*
 * Wraps a layout whose root is itself a CommonServiceView. bind does no child lookups: it checks
 * the root for null and casts it, so getRoot() and viewExtraService return that one view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommonServiceView;

public final class FragmentCommonServiceBinding implements ViewBinding {
    @NonNull
    private final CommonServiceView rootView;
    @NonNull
    public final CommonServiceView viewExtraService;
    private FragmentCommonServiceBinding(
            @NonNull CommonServiceView commonServiceView,
            @NonNull CommonServiceView viewExtraService
    ) {
        this.rootView = commonServiceView;
        this.viewExtraService = viewExtraService;
    }

    @Override
    @NonNull
    public CommonServiceView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As with the other bindings here, parent only supplies layout parameters. It must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonServiceBinding bind(@NonNull View rootView) {
        // A null root throws with the message "rootView". A root of any other type fails the cast
        // with ClassCastException.
        if (rootView != null) {
            CommonServiceView commonServiceView = (CommonServiceView) rootView;
            return new FragmentCommonServiceBinding(
                    commonServiceView, commonServiceView
            );
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
