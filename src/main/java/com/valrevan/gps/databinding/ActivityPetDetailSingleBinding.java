/*
 * Gives typed access to the activity_pet_detail_single layout, whose FrameLayout root has a
 * FragmentContainerView and a back ImageView found beneath it. Both inflate methods pass the
 * inflated root to bind. bind looks up the two views by id and throws with the first missing id's
 * name if either lookup returns null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ActivityPetDetailSingleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView ivBack;

    /**
     * Refers to the same FrameLayout as the private rootView. bind fills both from the one view it
     * receives, so root and getRoot() return the same object.
     */
    @NonNull
    public final FrameLayout root;

    private ActivityPetDetailSingleBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivBack, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPetDetailSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pet_detail_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPetDetailSingleBinding bind(@NonNull View rootView) {
        // id holds the id of the first view that is missing when the block is left by a break.
        int id;
        // Order is fragment_container, then iv_back. When both are missing, only
        // fragment_container is named in the exception.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root is not searched by id, only cast. A root that is not a FrameLayout throws a
            // ClassCastException here, after both lookups have succeeded.
            FrameLayout root = (FrameLayout) rootView;

            return new ActivityPetDetailSingleBinding((FrameLayout) rootView, fragmentContainer, ivBack, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
