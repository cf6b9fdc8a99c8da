/*
 * Maps the tree of R.layout.l2 onto typed fields: a CheckBox, a RelativeLayout, four TextViews and
 * two plain divider Views below a ConstraintLayout root. Both inflate overloads end in bind, which
 * fetches the eight children one by one and builds the binding only after the last lookup
 * succeeds. A missing child stops the sequence at once and becomes a NullPointerException whose
 * message carries that child's resource name. The caller therefore gets either every field set or
 * no instance at all.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogTrackHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from a generic lookup, so a view with R.id.l1 that is not a CheckBox throws
     * ClassCastException at the assignment in bind rather than the missing-view error.
     */
    @NonNull
    public final CheckBox cbIn;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    private DialogTrackHintBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbIn, @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.cbIn = cbIn;
        this.rlTop = rlTop;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTrackHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTrackHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the add below is done by hand, and only
        // when the flag is true.
        View view = inflater.inflate(R.layout.l2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTrackHintBinding bind(@NonNull View rootView) {
        // Holds the id of the current step. The eight steps run in field order, so if R.id.bc and
        // R.id.ep were both missing, the message would name R.id.bc.
        int id;
        missingId: {
            id = R.id.l1;
            CheckBox cbIn = ViewBindings.findChildViewById(rootView, id);
            if (cbIn == null) {
                break missingId;
            }
            id = R.id.bc;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }
            id = R.id.Me;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.cf;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.jf;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.cp;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            // viewLine2 is checked last, so a layout missing only this divider still runs all
            // seven earlier lookups before failing.
            id = R.id.ep;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }
            return new DialogTrackHintBinding((ConstraintLayout) rootView, cbIn, rlTop, tvCancel, 
                tvConfirm, tvContent, tvTitle, viewLine, viewLine2);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
