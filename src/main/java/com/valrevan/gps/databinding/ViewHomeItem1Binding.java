/*
 * Binds a ConstraintLayout root holding image views, one RoundedImageView from the makeramen
 * library, several text views, a plain View and a nested ConstraintLayout. The inflate overloads
 * and direct callers all converge on bind, which resolves the ten children one by one and produces
 * a binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

public final class ViewHomeItem1Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBuy;

    @NonNull
    public final ImageView ivCoulomb;

    /**
     * Declared with the library type, so the lookup in bind assigns straight to RoundedImageView
     * and a plain ImageView under that id would cause a ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final TextView tvCoulomb;

    @NonNull
    public final TextView tvItem5;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvWorkMode;

    /**
     * Held only as View, so no particular widget type is required under its id.
     */
    @NonNull
    public final View vCoulomb;

    /**
     * A ConstraintLayout found inside the root, distinct from rootView even though both share the
     * type.
     */
    @NonNull
    public final ConstraintLayout viewCoulomb;

    private ViewHomeItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
            @NonNull ImageView ivCoulomb, @NonNull RoundedImageView ivHeader, @NonNull TextView tvCoulomb,
            @NonNull TextView tvItem5, @NonNull TextView tvLabel, @NonNull TextView tvShare,
            @NonNull TextView tvWorkMode, @NonNull View vCoulomb, @NonNull ConstraintLayout viewCoulomb) {
        this.rootView = rootView;
        this.ivBuy = ivBuy;
        this.ivCoulomb = ivCoulomb;
        this.ivHeader = ivHeader;
        this.tvCoulomb = tvCoulomb;
        this.tvItem5 = tvItem5;
        this.tvLabel = tvLabel;
        this.tvShare = tvShare;
        this.tvWorkMode = tvWorkMode;
        this.vCoulomb = vCoulomb;
        this.viewCoulomb = viewCoulomb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but without attaching lets the parent shape the root's layout
     * params while keeping the attach step under this method's control; a true flag with a null
     * parent fails at addView.
     */
    @NonNull
    public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.N5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeItem1Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it still names the failed view, e.g.
        // R.id.Ih when tvItem5 is the first one missing.
        int id;
        missingId: {
            id = R.id.R4;
            ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivBuy == null) {
                break missingId;
            }

            id = R.id.n5;
            ImageView ivCoulomb = ViewBindings.findChildViewById(rootView, id);
            if (ivCoulomb == null) {
                break missingId;
            }

            id = R.id.P5;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.nf;
            TextView tvCoulomb = ViewBindings.findChildViewById(rootView, id);
            if (tvCoulomb == null) {
                break missingId;
            }

            id = R.id.Ih;
            TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem5 == null) {
                break missingId;
            }

            id = R.id.Lh;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.cl;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.Dn;
            TextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkMode == null) {
                break missingId;
            }

            id = R.id.In;
            View vCoulomb = ViewBindings.findChildViewById(rootView, id);
            if (vCoulomb == null) {
                break missingId;
            }

            id = R.id.oo;
            // The last required child; only once it is found does control reach the return and
            // skip the error path below.
            ConstraintLayout viewCoulomb = ViewBindings.findChildViewById(rootView, id);
            if (viewCoulomb == null) {
                break missingId;
            }

            return new ViewHomeItem1Binding((ConstraintLayout) rootView, ivBuy, ivCoulomb, ivHeader, tvCoulomb,
                    tvItem5, tvLabel, tvShare, tvWorkMode, vCoulomb, viewCoulomb);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
