/*
 * Wraps the inflated bottom popup service layout, whose root is a LinearLayout, and hands out its
 * cancel text view as a typed field. Either inflate overload loads the layout and passes the root
 * to bind, which finds the child once so callers skip repeated lookups.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class BottomPopupServiceContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    private BottomPopupServiceContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPopupServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPopupServiceContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, so a null parent with attachToParent true throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottom_popup_service_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BottomPopupServiceContentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this block past the return and lands on the throw below,
        // carrying the ID of the view that was not found.
        missingId: {
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                id = R.id.tv_cancel;
                break missingId;
            }

            return new BottomPopupServiceContentBinding((LinearLayout) rootView, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
