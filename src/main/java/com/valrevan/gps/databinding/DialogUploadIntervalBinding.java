/*
 * Binds R.layout.p2, whose ConstraintLayout root contains a CommandPromptView and two included
 * subtrees, each wrapped in its own binding. bind interleaves lookups with nested binds: each
 * included root is bound as soon as it is found. The outer binding is constructed once all three
 * ids have resolved.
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

public final class DialogUploadIntervalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * viewManual and viewSmart are nested bindings, so callers reach the included views through
     * their fields rather than through a plain View.
     */
    @NonNull
    public final ViewIntervalManualBinding viewManual;

    @NonNull
    public final CommandPromptView viewPrompt;

    @NonNull
    public final ViewIntervalCustomizeBinding viewSmart;

    private DialogUploadIntervalBinding(@NonNull ConstraintLayout rootView, @NonNull ViewIntervalManualBinding viewManual, @NonNull CommandPromptView viewPrompt, @NonNull ViewIntervalCustomizeBinding viewSmart) {
        this.rootView = rootView;
        this.viewManual = viewManual;
        this.viewPrompt = viewPrompt;
        this.viewSmart = viewSmart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadIntervalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.p2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogUploadIntervalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.kp;
            View viewManual = ViewBindings.findChildViewById(rootView, id);
            if (viewManual == null) {
                break missingId;
            }
            // The manual subtree is bound before R.id.Lp is checked. When the prompt view is
            // absent, that nested binding is built and then dropped, and the error still names
            // R.id.Lp.
            ViewIntervalManualBinding binding_viewManual = ViewIntervalManualBinding.bind(viewManual);

            id = R.id.Lp;
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }
            id = R.id.eq;
            View viewSmart = ViewBindings.findChildViewById(rootView, id);
            if (viewSmart == null) {
                break missingId;
            }
            // Mirrors the manual step for R.id.eq and is reached only when both earlier ids were
            // found.
            ViewIntervalCustomizeBinding binding_viewSmart = ViewIntervalCustomizeBinding.bind(viewSmart);

            return new DialogUploadIntervalBinding((ConstraintLayout) rootView,
                binding_viewManual, viewPrompt, binding_viewSmart);
        }
        // id holds R.id.kp, R.id.Lp or R.id.eq, whichever lookup broke the block, and
        // getResourceName turns it into the full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
