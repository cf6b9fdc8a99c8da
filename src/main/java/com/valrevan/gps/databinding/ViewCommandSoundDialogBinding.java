/*
 * Wraps a dialog layout whose root is a ConstraintLayout and gives typed access to four included
 * sub-layouts, each held in its own binding object. inflate builds the view tree from the layout
 * resource and passes it to bind. bind is the only code that calls the private constructor, so
 * each public field is set once, after its child has been found. Callers may inflate a fresh tree
 * or bind one they already hold; both routes end in the same lookups and raise the same exception
 * when a child is absent.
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

public final class ViewCommandSoundDialogBinding implements ViewBinding {
    /**
     * Root of the tree handed to bind; it is private and reached through getRoot, so callers add
     * or show this view rather than one of its children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewCommandFailNewBinding viewFail;

    @NonNull
    public final ViewCommandPreview2Binding viewPreview;

    @NonNull
    public final ViewCommandRequestNew1Binding viewRequest;

    @NonNull
    public final ViewCommandSuccess1Binding viewSuccess;

    /**
     * Private so that instances come only from bind, which passes in children it has already
     * checked for null.
     */
    private ViewCommandSoundDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewCommandFailNewBinding viewFail, @NonNull ViewCommandPreview2Binding viewPreview,
            @NonNull ViewCommandRequestNew1Binding viewRequest, @NonNull ViewCommandSuccess1Binding viewSuccess) {
        this.rootView = rootView;
        this.viewFail = viewFail;
        this.viewPreview = viewPreview;
        this.viewRequest = viewRequest;
        this.viewSuccess = viewSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandSoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandSoundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for it; attach is
        // forced to false so the view is added at most once, by the check that follows.
        View root = inflater.inflate(R.layout.C5, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandSoundDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.Eo;
            View viewFail = ViewBindings.findChildViewById(rootView, id);
            if (viewFail == null) {
                break missingId;
            }
            // Each sub-layout is bound as soon as it is found, so a failure inside a nested bind
            // surfaces before the later siblings are looked up.
            ViewCommandFailNewBinding bindingViewFail = ViewCommandFailNewBinding.bind(viewFail);
            id = R.id.Kp;
            View viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }
            ViewCommandPreview2Binding bindingViewPreview = ViewCommandPreview2Binding.bind(viewPreview);
            id = R.id.Sp;
            View viewRequest = ViewBindings.findChildViewById(rootView, id);
            if (viewRequest == null) {
                break missingId;
            }
            ViewCommandRequestNew1Binding bindingViewRequest = ViewCommandRequestNew1Binding.bind(viewRequest);
            id = R.id.nq;
            View viewSuccess = ViewBindings.findChildViewById(rootView, id);
            if (viewSuccess == null) {
                break missingId;
            }
            ViewCommandSuccess1Binding bindingViewSuccess = ViewCommandSuccess1Binding.bind(viewSuccess);
            // The cast assumes the layout's root is a ConstraintLayout; a tree with another root
            // type fails here even when all four children exist.
            return new ViewCommandSoundDialogBinding((ConstraintLayout) rootView, bindingViewFail, bindingViewPreview,
                    bindingViewRequest, bindingViewSuccess);
        }
        // Reached only through a break, when id still holds the lookup that returned null; if the
        // preview child is absent, for example, id is R.id.Kp and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
