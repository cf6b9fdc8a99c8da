/*
 * Binds a coupon selection row rooted in a ConstraintLayout. clParent is not looked up: it is the
 * root view itself, so clParent and getRoot return the same object. The other four children, two
 * images and two text views, are found by id in bind. Both inflate overloads call bind after
 * inflating. A missing child ends bind with a NullPointerException naming its id.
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

import com.valrevan.gps.R;

/**
 * 优惠券选择row
 */
public final class ItemCouponSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds the same reference as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvCouponName;

    private ItemCouponSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ImageView ivCoupon, @NonNull ImageView ivSelected, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponName) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivCoupon = ivCoupon;
        this.ivSelected = ivSelected;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponName = tvCouponName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only shapes layout params. Attaching through addView requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.j3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponSelectBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-child check.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // The coupon image and name use the same ids, o5 and tf, as ItemCouponBinding. Each
            // lookup searches only this row's own children.
            id = R.id.o5;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.S6;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.rf;
            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tf;
            TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            // The first argument casts rootView again. It yields the same reference already held
            // in clParent.
            return new ItemCouponSelectBinding((ConstraintLayout) rootView, clParent, ivCoupon, ivSelected,
                    tvCouponDesc, tvCouponName);
        }
        // The id left by the failing lookup is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
