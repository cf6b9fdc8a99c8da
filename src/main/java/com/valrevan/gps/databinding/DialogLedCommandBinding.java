/*
 * Binds the R.layout.z1 dialog, a ConstraintLayout that holds the app's LedView and
 * CommandPromptView widgets. bind looks up both children in order and creates the instance, or
 * throws a NullPointerException naming the first id not found. Both inflate overloads end in bind,
 * so callers reach the two widgets through the fields.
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
import com.valrevan.gps.widget.LedView;

public final class DialogLedCommandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LedView viewLed;
    @NonNull
    public final CommandPromptView viewPrompt;

    private DialogLedCommandBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LedView ledView, @NonNull CommandPromptView commandPromptView) {
        this.rootView = constraintLayout;
        this.viewLed = ledView;
        this.viewPrompt = commandPromptView;
    }

    @NonNull
    public static DialogLedCommandBinding bind(@NonNull View view) {
        // R.id.Yo is looked up first; if it is missing, i stays at R.id.Yo and R.id.Lp is never
        // searched. If it is present, i moves to R.id.Lp before the second lookup, so the message
        // always names the failing id.
        int i = R.id.Yo;
        LedView ledView = (LedView) ViewBindings.findChildViewById(view, i);
        if (ledView != null) {
            i = R.id.Lp;
            CommandPromptView commandPromptView = (CommandPromptView) ViewBindings.findChildViewById(view, i);
            if (commandPromptView != null) {
                // The casts require R.id.Yo to be a LedView, R.id.Lp to be a CommandPromptView and
                // the root to be a ConstraintLayout. A mismatch throws ClassCastException rather
                // than the missing-view error.
                return new DialogLedCommandBinding((ConstraintLayout) view, ledView, commandPromptView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogLedCommandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLedCommandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the inflated root parent layout params
        // and still returns that root. Attaching is done only when z is true, and then viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.z1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
