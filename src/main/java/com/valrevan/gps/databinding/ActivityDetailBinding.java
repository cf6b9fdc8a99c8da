/*
 * Wraps one inflated detail layout and holds typed references to its twelve child views, so
 * callers do not repeat lookups. inflate builds the view tree from R.layout.activity_detail and
 * hands its root to bind. bind resolves every child id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The binding keeps no state beyond
 * these references, and getRoot returns the same ConstraintLayout that was passed to bind.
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

public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Root of the layout. It is kept private and exposed only through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDeviceLogo;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llModel;

    @NonNull
    public final TextView tvExpTime;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTitle;

    /**
     * Here viewNavigation is a plain ConstraintLayout bound to R.id.ht, an id that the other
     * bindings in this package type as NavigationView or VipNaviView.
     */
    @NonNull
    public final ConstraintLayout viewNavigation;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDeviceLogo, @NonNull ImageView ivImage, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llModel, @NonNull TextView tvExpTime, @NonNull TextView tvImei,
            @NonNull TextView tvModel, @NonNull TextView tvName, @NonNull TextView tvState,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout viewNavigation) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDeviceLogo = ivDeviceLogo;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.llModel = llModel;
        this.tvExpTime = tvExpTime;
        this.tvImei = tvImei;
        this.tvModel = tvModel;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root
        // comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater generate layout params from the
        // parent without attaching. The returned view is then the layout's own root, which bind
        // needs; with true it would be the parent.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The labeled block lets each failed lookup break out to the error path below while id
        // still holds the identifier that failed; reaching the return means all twelve views were
        // found.
        missingId: {
            id = R.id.v5;
            // findChildViewById searches the root's descendants, and the assigned type drives its
            // cast. A view present under this id but of another class therefore throws
            // ClassCastException here instead of being reported as missing.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.p6;
            ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceLogo == null) {
                break missingId;
            }
            id = R.id.R6;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.e7;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.ea;
            LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
            if (llModel == null) {
                break missingId;
            }
            id = R.id.kj;
            TextView tvExpTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpTime == null) {
                break missingId;
            }
            id = R.id.lk;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }
            id = R.id.ol;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }
            id = R.id.xl;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.Io;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.Fp;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ht;
            ConstraintLayout viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a ConstraintLayout; any other root throws
            // ClassCastException even when every child was found.
            return new ActivityDetailBinding((ConstraintLayout) rootView, ivBack, ivDeviceLogo,
                    ivImage, ivLogo, llModel, tvExpTime, tvImei, tvModel, tvName, tvState, tvTitle,
                    viewNavigation);
        }
        // Reached only through a break. For example, if R.id.v5 resolves but R.id.p6 does not, id
        // equals R.id.p6 and its resource name goes into the message. The local missingId does not
        // clash with the label, since labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
