/*
 * Binds the view_user_item layout, a ConstraintLayout holding the two text views tv_right and
 * tv_title, to typed fields. The inflate overloads build the tree and hand it to bind, which looks
 * up both children and throws naming the first one not found, so a returned holder has both fields
 * set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewUserItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private ViewUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is detached and gets no LayoutParams from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the parent only supplies LayoutParams; the addView below
        // attaches when asked and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // tv_right is checked first; if it is missing, tv_title is never looked up and the
            // message names tv_right.
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ViewUserItemBinding((ConstraintLayout) rootView, tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
