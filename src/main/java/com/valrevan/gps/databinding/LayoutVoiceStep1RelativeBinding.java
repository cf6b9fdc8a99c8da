/*
 * Binds a ConstraintLayout-rooted layout that holds an ImageView and a TextView. inflate builds
 * the tree from its layout resource and delegates to bind, which resolves the two children by ID.
 * The result exposes them as non-null final fields alongside the root returned by getRoot.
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

public final class LayoutVoiceStep1RelativeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final TextView tvGuideTips;

    private LayoutVoiceStep1RelativeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideArrow,
                                            @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.ivGuideArrow = ivGuideArrow;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceStep1RelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceStep1RelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only controls the explicit addView below; the inflater gets parent just
        // to build layout params. A null parent with a true flag fails at addView.
        View root = inflater.inflate(R.layout.Q4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceStep1RelativeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.M5;
            ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideArrow == null) {
                break missingId;
            }

            id = R.id.Vg;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout requires the layout's top element to be that
            // type. Any other root view throws ClassCastException here, after both children were
            // found.
            return new LayoutVoiceStep1RelativeBinding((ConstraintLayout) rootView, ivGuideArrow, tvGuideTips);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
