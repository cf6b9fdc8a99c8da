/*
 * Wraps the active dialog layout: a ConstraintLayout root holding nine looked-up children, namely
 * a nested ConstraintLayout, three image views, a LinearLayout and four text views. Callers go
 * through inflate or bind. inflate builds the views and forwards the root to bind. bind collects
 * each child in declaration order and either returns a complete binding or throws, naming the
 * first absent ID. Every field is final and set once by the private constructor, so a binding
 * never holds a partial set of views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogActiveBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clActive;

    @NonNull
    public final ImageView ivActive1;

    @NonNull
    public final ImageView ivActive2;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed LinearLayout, and bind assigns the view found under rv_active_step, so changing that
     * view's class in the layout means changing this type too.
     */
    @NonNull
    public final LinearLayout rvActiveStep;

    @NonNull
    public final TextView tvActiveStep1;

    @NonNull
    public final TextView tvActiveStep2;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final TextView tvTitle;

    private DialogActiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clActive,
                                @NonNull ImageView ivActive1, @NonNull ImageView ivActive2,
                                @NonNull ImageView ivClose, @NonNull LinearLayout rvActiveStep,
                                @NonNull TextView tvActiveStep1, @NonNull TextView tvActiveStep2,
                                @NonNull TextView tvGotIt, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clActive = clActive;
        this.ivActive1 = ivActive1;
        this.ivActive2 = ivActive2;
        this.ivClose = ivClose;
        this.rvActiveStep = rvActiveStep;
        this.tvActiveStep1 = tvActiveStep1;
        this.tvActiveStep2 = tvActiveStep2;
        this.tvGotIt = tvGotIt;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false returns the dialog root itself, which bind needs;
        // passing true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogActiveBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each check either keeps the found view in a local or records its ID and breaks. For
        // example, if tv_got_it and tv_title are both gone, seven lookups succeed and the message
        // names tv_got_it.
        missingId: {
            ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, R.id.cl_active);
            if (clActive == null) {
                id = R.id.cl_active;
                break missingId;
            }
            ImageView ivActive1 = ViewBindings.findChildViewById(rootView, R.id.iv_active1);
            if (ivActive1 == null) {
                id = R.id.iv_active1;
                break missingId;
            }
            ImageView ivActive2 = ViewBindings.findChildViewById(rootView, R.id.iv_active2);
            if (ivActive2 == null) {
                id = R.id.iv_active2;
                break missingId;
            }
            // iv_close and tv_title are IDs also looked up by other bindings here. The search is
            // scoped to this root's subtree, so views with matching IDs elsewhere in the window
            // are not picked up.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                id = R.id.iv_close;
                break missingId;
            }
            LinearLayout rvActiveStep = ViewBindings.findChildViewById(rootView, R.id.rv_active_step);
            if (rvActiveStep == null) {
                id = R.id.rv_active_step;
                break missingId;
            }
            TextView tvActiveStep1 = ViewBindings.findChildViewById(rootView, R.id.tv_active_step1);
            if (tvActiveStep1 == null) {
                id = R.id.tv_active_step1;
                break missingId;
            }
            TextView tvActiveStep2 = ViewBindings.findChildViewById(rootView, R.id.tv_active_step2);
            if (tvActiveStep2 == null) {
                id = R.id.tv_active_step2;
                break missingId;
            }
            TextView tvGotIt = ViewBindings.findChildViewById(rootView, R.id.tv_got_it);
            if (tvGotIt == null) {
                id = R.id.tv_got_it;
                break missingId;
            }
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root is not cast to ConstraintLayout until here, so a wrong root type fails only
            // after all lookups pass.
            return new DialogActiveBinding((ConstraintLayout) rootView, clActive, ivActive1, ivActive2,
                    ivClose, rvActiveStep, tvActiveStep1, tvActiveStep2, tvGotIt, tvTitle);
        }
        // The numeric ID is resolved to its resource name before the exception is thrown, as in
        // the other bindings.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
