/*
 * Binds the unit setting screen, whose root is a LinearLayout rather than a ConstraintLayout. It
 * exposes two rows and their image views, paired by their km and mi names, plus a navigation view.
 * bind resolves them by id in that order and builds the binding only when all five are found.
 * Otherwise it throws with the name of the missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityUnitSettingBinding implements ViewBinding {

    /**
     * Because the root is typed as LinearLayout, getRoot returns LinearLayout and bind casts the
     * root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivKm;

    @NonNull
    public final ImageView ivMi;

    @NonNull
    public final LinearLayout llKm;

    @NonNull
    public final LinearLayout llMi;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityUnitSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKm,
            @NonNull ImageView ivMi, @NonNull LinearLayout llKm, @NonNull LinearLayout llMi,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.ivKm = ivKm;
        this.ivMi = ivMi;
        this.llKm = llKm;
        this.llMi = llMi;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_unit_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitSettingBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Leaving this block by break is the failure path, and success returns from inside it.
        missingId: {
            id = R.id.iv_km;
            ImageView ivKm = ViewBindings.findChildViewById(rootView, id);
            if (ivKm == null) {
                break missingId;
            }

            id = R.id.iv_mi;
            ImageView ivMi = ViewBindings.findChildViewById(rootView, id);
            if (ivMi == null) {
                break missingId;
            }

            id = R.id.ll_km;
            LinearLayout llKm = ViewBindings.findChildViewById(rootView, id);
            if (llKm == null) {
                break missingId;
            }

            id = R.id.ll_mi;
            LinearLayout llMi = ViewBindings.findChildViewById(rootView, id);
            if (llMi == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout's root element is not a LinearLayout,
            // even after all five lookups succeed.
            return new ActivityUnitSettingBinding((LinearLayout) rootView, ivKm, ivMi, llKm, llMi,
                    viewNavigation);
        }
        // For example, if ll_km is the first id not found, id still equals R.id.ll_km here and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
