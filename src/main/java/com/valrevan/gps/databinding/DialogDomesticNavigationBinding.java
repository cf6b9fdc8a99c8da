/*
 * Binds a small dialog layout whose root is a LinearLayout and exposes its three buttons as final
 * fields. The inflate overloads create the tree and pass it to bind, which looks up each button by
 * ID. bind builds the binding only when all three are found and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogDomesticNavigationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBaiduMap;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnGaodeMap;

    /**
     * Private, so only bind creates instances, each time with three verified buttons.
     */
    private DialogDomesticNavigationBinding(@NonNull LinearLayout rootView, @NonNull Button btnBaiduMap, @NonNull Button btnCancel, @NonNull Button btnGaodeMap) {
        this.rootView = rootView;
        this.btnBaiduMap = btnBaiduMap;
        this.btnCancel = btnCancel;
        this.btnGaodeMap = btnGaodeMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDomesticNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDomesticNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. It must be non-null when
        // attachToParent is true, since addView is called on it below.
        View root = inflater.inflate(R.layout.m1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDomesticNavigationBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // The buttons are checked in field order, and the first absent one ends the search
            // with its ID left in id.
            id = R.id.D;
            Button btnBaiduMap = ViewBindings.findChildViewById(rootView, id);
            if (btnBaiduMap == null) {
                break missingId;
            }

            id = R.id.H;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.Y;
            Button btnGaodeMap = ViewBindings.findChildViewById(rootView, id);
            if (btnGaodeMap == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new DialogDomesticNavigationBinding((LinearLayout) rootView, btnBaiduMap,
                    btnCancel, btnGaodeMap);
        }
        // Converts the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
