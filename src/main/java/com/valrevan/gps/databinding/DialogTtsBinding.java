/*
 * Binds R.layout.n2, whose ConstraintLayout root holds a CommandPromptView and an included subtree
 * wrapped in its own ViewTtsBinding. bind finds both children by id and, once both exist, hands
 * the subtree root to ViewTtsBinding.bind, so the outer binding exposes the inner fields through
 * viewTts.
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
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogTtsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommandPromptView viewPrompt;

    /**
     * A nested binding rather than a View; its fields come from ViewTtsBinding, so the inner views
     * are reached as viewTts followed by that class's fields.
     */
    @NonNull
    public final ViewTtsBinding viewTts;

    private DialogTtsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommandPromptView viewPrompt, @NonNull ViewTtsBinding viewTts) {
        this.rootView = rootView;
        this.viewPrompt = viewPrompt;
        this.viewTts = viewTts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTtsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.n2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTtsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Lp;
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }
            id = R.id.xq;
            View viewTts = ViewBindings.findChildViewById(rootView, id);
            if (viewTts == null) {
                break missingId;
            }
            // The inner bind runs only after both outer ids are found, so any check it makes on
            // its own children comes after the outer ones.
            ViewTtsBinding binding_viewTts = ViewTtsBinding.bind(viewTts);
            return new DialogTtsBinding((ConstraintLayout) rootView, viewPrompt, binding_viewTts);
        }
        // The reported id is R.id.Lp or R.id.xq, whichever lookup broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
