/*
 * Wraps the custom full port layout, a ConstraintLayout, and exposes nine of its descendants as
 * typed fields. Two of them are RoundCornerView and one is a DrawableCenterTextView from the app's
 * widget package. Both inflate overloads load the layout and delegate to bind, which finds every
 * child in declaration order and stops at the first missing one. The binding holds only
 * references: it adds no listeners and keeps no other state, so the caller does all wiring.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class CustomFullPortBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRegionArrow;

    @NonNull
    public final LinearLayout llRegionOptions;

    /**
     * rcvOptions and viewRegion share the RoundCornerView type, so a layout that swaps their IDs
     * would still bind without error.
     */
    @NonNull
    public final RoundCornerView rcvOptions;

    @NonNull
    public final DrawableCenterTextView rcvWxLogin;

    @NonNull
    public final TextView tvRegionMainland;

    @NonNull
    public final TextView tvRegionOther;

    @NonNull
    public final TextView tvRegionSelected;

    @NonNull
    public final RoundCornerView viewRegion;

    private CustomFullPortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                  @NonNull ImageView ivRegionArrow, @NonNull LinearLayout llRegionOptions,
                                  @NonNull RoundCornerView rcvOptions, @NonNull DrawableCenterTextView rcvWxLogin,
                                  @NonNull TextView tvRegionMainland, @NonNull TextView tvRegionOther,
                                  @NonNull TextView tvRegionSelected, @NonNull RoundCornerView viewRegion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRegionArrow = ivRegionArrow;
        this.llRegionOptions = llRegionOptions;
        this.rcvOptions = rcvOptions;
        this.rcvWxLogin = rcvWxLogin;
        this.tvRegionMainland = tvRegionMainland;
        this.tvRegionOther = tvRegionOther;
        this.tvRegionSelected = tvRegionSelected;
        this.viewRegion = viewRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works in three modes. With a null parent, the view is built without parent layout params.
     * With a parent and attachToParent false, the parent is used only for params. With
     * attachToParent true, the view is also added to the parent, which throws if parent is null.
     */
    @NonNull
    public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent, and bind needs that root as its argument.
        View root = inflater.inflate(R.layout.custom_full_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CustomFullPortBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // id is set only on the paths that break out, so the code after this block always has a
        // real ID to report.
        missingId: {
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }
            ImageView ivRegionArrow = ViewBindings.findChildViewById(rootView, R.id.iv_region_arrow);
            if (ivRegionArrow == null) {
                id = R.id.iv_region_arrow;
                break missingId;
            }
            LinearLayout llRegionOptions = ViewBindings.findChildViewById(rootView, R.id.ll_region_options);
            if (llRegionOptions == null) {
                id = R.id.ll_region_options;
                break missingId;
            }
            RoundCornerView rcvOptions = ViewBindings.findChildViewById(rootView, R.id.rcv_options);
            if (rcvOptions == null) {
                id = R.id.rcv_options;
                break missingId;
            }
            // findChildViewById is generic, so a view with this ID but another class fails with a
            // ClassCastException rather than a missing-view error.
            DrawableCenterTextView rcvWxLogin = ViewBindings.findChildViewById(rootView, R.id.rcv_wx_login);
            if (rcvWxLogin == null) {
                id = R.id.rcv_wx_login;
                break missingId;
            }
            TextView tvRegionMainland = ViewBindings.findChildViewById(rootView, R.id.tv_region_mainland);
            if (tvRegionMainland == null) {
                id = R.id.tv_region_mainland;
                break missingId;
            }
            TextView tvRegionOther = ViewBindings.findChildViewById(rootView, R.id.tv_region_other);
            if (tvRegionOther == null) {
                id = R.id.tv_region_other;
                break missingId;
            }
            TextView tvRegionSelected = ViewBindings.findChildViewById(rootView, R.id.tv_region_selected);
            if (tvRegionSelected == null) {
                id = R.id.tv_region_selected;
                break missingId;
            }
            RoundCornerView viewRegion = ViewBindings.findChildViewById(rootView, R.id.view_region);
            if (viewRegion == null) {
                id = R.id.view_region;
                break missingId;
            }

            // All nine lookups succeeded. The root is cast to ConstraintLayout here, so a root of
            // another type throws a ClassCastException at this point.
            return new CustomFullPortBinding((ConstraintLayout) rootView, ivBack, ivRegionArrow,
                    llRegionOptions, rcvOptions, rcvWxLogin, tvRegionMainland, tvRegionOther,
                    tvRegionSelected, viewRegion);
        }
        // Reached only through a break. The resource name makes the failing ID readable in the
        // crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
