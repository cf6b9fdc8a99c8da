/*
 * Binds the dialog_call_setting layout, which nests an included call-setting view next to a
 * CommandPromptView. bind first finds the included view's root by ID and wraps it with
 * ViewCallSettingBinding.bind, then finds the prompt view. It returns an instance only when both
 * lookups succeed, and otherwise throws naming the missing ID.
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

public final class DialogCallSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a raw view, so callers reach the included layout's
     * children through its fields.
     */
    @NonNull
    public final ViewCallSettingBinding viewCallSetting;

    @NonNull
    public final CommandPromptView viewPrompt;

    private DialogCallSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewCallSettingBinding viewCallSetting,
            @NonNull CommandPromptView viewPrompt) {
        this.rootView = rootView;
        this.viewCallSetting = viewCallSetting;
        this.viewPrompt = viewPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below. A non-null parent only supplies layout parameters
        // here.
        View root = inflater.inflate(R.layout.dialog_call_setting, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        missingId: {
            id = R.id.view_call_setting;
            View viewCallSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewCallSetting == null) {
                break missingId;
            }

            // Runs before the prompt lookup, so any exception from the nested bind propagates from
            // here, and the prompt is never looked up. Nothing in this method catches it.
            ViewCallSettingBinding binding_viewCallSetting = ViewCallSettingBinding.bind(viewCallSetting);

            id = R.id.view_prompt;
            CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewPrompt == null) {
                break missingId;
            }

            // Cast to ConstraintLayout. A root of another type throws ClassCastException.
            return new DialogCallSettingBinding((ConstraintLayout) rootView, binding_viewCallSetting, viewPrompt);
        }
        // id is R.id.view_call_setting or R.id.view_prompt, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
