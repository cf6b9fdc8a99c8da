/*
 * Binds the view_timing_on layout to typed references. The two inflate overloads build the view
 * tree from the layout resource and pass its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and builds an immutable
 * holder only when all of them are found. Callers reach the two buttons, five text views and the
 * input container through public final fields, and the root through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewTimingOnBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewInput;

    private ViewTimingOnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSend, @NonNull TextView tvEnd, @NonNull TextView tvExplain,
            @NonNull TextView tvMessage, @NonNull TextView tvStart, @NonNull TextView tvTitle,
            @NonNull LinearLayout viewInput) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.tvEnd = tvEnd;
        this.tvExplain = tvExplain;
        this.tvMessage = tvMessage;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.viewInput = viewInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimingOnBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and gets no LayoutParams from its XML
        // layout attributes; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimingOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies LayoutParams and
        // the call returns the layout root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.view_timing_on, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so the parent must then be non-null or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimingOnBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it still holds the ID that
            // was not found; if btn_send is absent, btn_cancel is found, id equals R.id.btn_send,
            // and the exception names that resource.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_input;
            LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
            if (viewInput == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed, and it throws
            // ClassCastException if the bound root is not a ConstraintLayout.
            return new ViewTimingOnBinding((ConstraintLayout) rootView, btnCancel, btnSend, tvEnd,
                    tvExplain, tvMessage, tvStart, tvTitle, viewInput);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
