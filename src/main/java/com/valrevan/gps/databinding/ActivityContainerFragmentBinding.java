/*
 * Binds the activity_container_fragment layout. inflate builds the views, then bind finds a
 * FrameLayout under the fragment_container ID and a NavigationView below a ConstraintLayout root.
 * The fields, IDs and checks match the activity_container binding. Either binding class therefore
 * works with a tree from either layout, as long as both IDs exist and the root is a
 * ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityContainerFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityContainerFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with a null parent, for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. Attaching happens only through
        // addView, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_container_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.viewNavigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            return new ActivityContainerFragmentBinding((ConstraintLayout) rootView,
                    fragmentContainer, viewNavigation);
        }
        // Only the first missing ID reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
