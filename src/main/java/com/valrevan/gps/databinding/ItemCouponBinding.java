/*
 * Binds a coupon row rooted in a LinearLayout, along with its four required children: a coupon
 * image and three text views. The inflate overloads create the row and pass it to bind. bind finds
 * each child by id and either returns a fully populated binding or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 优惠券item
 */
public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvGoUse;

    private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoupon, @NonNull TextView tvCouponName, @NonNull TextView tvExpire, @NonNull TextView tvGoUse) {
        this.rootView = rootView;
        this.ivCoupon = ivCoupon;
        this.tvCouponName = tvCouponName;
        this.tvExpire = tvExpire;
        this.tvGoUse = tvGoUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and the caller must
        // add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, addView below
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.i3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // The lookups run in this order: image, then name, expiry and go-use texts. For a row
            // lacking both the name and expiry texts, the error reports the name's id.
            id = R.id.o5;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.tf;
            TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.sg;
            TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.Ng;
            TextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
            if (tvGoUse == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemCouponBinding((LinearLayout) rootView, ivCoupon, tvCouponName, tvExpire, tvGoUse);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
