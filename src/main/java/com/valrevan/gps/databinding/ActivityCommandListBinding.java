/*
 * Binds layout R.layout.activity_command_list, whose root must be a ConstraintLayout, to typed
 * references for its FrameLayout with id R.id.X3 and its NavigationView with id R.id.ht. inflate
 * inflates detached, optionally adds the root to the parent, and hands it to bind. bind fails with
 * a NullPointerException naming the first id that is not found.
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

public final class ActivityCommandListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NavigationView viewNavigation;

    private ActivityCommandListBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommandListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attachment; attachToParent true
        // with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_command_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommandListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed. If R.id.X3 resolves but R.id.ht does
        // not, the message names R.id.ht.
        missingId: {
            id = R.id.X3;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ht;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ActivityCommandListBinding((ConstraintLayout) rootView, fragmentContainer,
                    viewNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
