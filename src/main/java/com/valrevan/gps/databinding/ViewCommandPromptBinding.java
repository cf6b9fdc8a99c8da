/*
 * Wraps the view_command_prompt layout, a ConstraintLayout that holds three included sub-layouts,
 * and exposes each of them as its own nested binding instead of as a raw view. bind finds the
 * container view for each include by id and then hands it to that sub-binding's own bind. Any
 * failure, whether a missing container here or a failure inside a nested bind, stops construction,
 * so an instance is built only when every nested binding exists.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object rather than a View; the included layout's root is reached through its
     * getRoot.
     */
    @NonNull
    public final ViewCommandFailBinding viewFail;

    @NonNull
    public final ViewCommandRequestBinding viewRequest;

    @NonNull
    public final ViewCommandSuccessBinding viewSuccess;

    private ViewCommandPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ViewCommandFailBinding viewFail,
            @NonNull ViewCommandRequestBinding viewRequest, @NonNull ViewCommandSuccessBinding viewSuccess) {
        this.rootView = rootView;
        this.viewFail = viewFail;
        this.viewRequest = viewRequest;
        this.viewSuccess = viewSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used to build layout parameters; attaching is always done by addView
        // below, so true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_command_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandPromptBinding bind(@NonNull View rootView) {
        // Keeps the id of the container being searched, so the message after a break names it.
        int id;
        missingId: {
            id = R.id.view_fail;
            View viewFail = ViewBindings.findChildViewById(rootView, id);
            if (viewFail == null) {
                break missingId;
            }
            // Binds the fail sub-layout before view_request is looked up, so an exception from
            // this call surfaces even when later containers are also missing.
            ViewCommandFailBinding viewBindingFail = ViewCommandFailBinding.bind(viewFail);

            id = R.id.view_request;
            View viewRequest = ViewBindings.findChildViewById(rootView, id);
            if (viewRequest == null) {
                break missingId;
            }
            // ViewCommandRequestBinding.bind throws its own NullPointerException, naming one of
            // its five ids, if that sub-layout lacks a required view.
            ViewCommandRequestBinding viewBindingRequest = ViewCommandRequestBinding.bind(viewRequest);

            id = R.id.view_success;
            View viewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (viewSuccess == null) {
                break missingId;
            }
            ViewCommandSuccessBinding viewBindingSuccess = ViewCommandSuccessBinding.bind(viewSuccess);

            // Reached only after all three containers are found and each nested bind has returned;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewCommandPromptBinding((ConstraintLayout) rootView, viewBindingFail, viewBindingRequest,
                    viewBindingSuccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
