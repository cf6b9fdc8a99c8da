/*
 * Binds the view_vip_navi layout: two image views and a title text view are looked up as children,
 * while constraintBar is the root view itself. The inflate overloads build the tree and pass its
 * root to bind, which can also wrap a tree inflated elsewhere. bind throws naming the first child
 * ID not found, so a returned holder has every field set, and constraintBar and getRoot() return
 * the same object.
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

public final class ViewVipNaviBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout constraintBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvTitle;

    private ViewVipNaviBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.constraintBar = constraintBar;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and gets no LayoutParams from its XML
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the parent only supplies LayoutParams and the call returns
        // the layout root.
        View root = inflater.inflate(R.layout.view_vip_navi, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipNaviBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // findChildViewById skips the view it is given, so the root is cast directly; because
            // this happens before any lookup, a root that is not a ConstraintLayout fails with
            // ClassCastException before the child checks.
            ConstraintLayout constraintBar = (ConstraintLayout) rootView;

            // After a break, id still holds the ID that failed; if iv_right is missing, id equals
            // R.id.iv_right and the message names it.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail once the earlier cast has succeeded.
            return new ViewVipNaviBinding((ConstraintLayout) rootView, constraintBar, ivBack,
                    ivRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
