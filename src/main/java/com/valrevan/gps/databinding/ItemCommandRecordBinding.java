/*
 * Gives typed access to the nine required children of a row rooted in a ConstraintLayout: a nested
 * content ConstraintLayout, an oval image, a Space and six text views. Both inflate overloads
 * route into bind, which can also be called directly on an existing row view. bind looks each
 * child up in a fixed order and returns a binding only when all nine are present. The first
 * missing child stops the remaining lookups and produces a NullPointerException naming its id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 命令记录item
 */
public final class ItemCommandRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivOval;

    /**
     * A Space draws nothing, but it is still a required child, so bind fails if the layout lacks
     * it.
     */
    @NonNull
    public final Space s12Dp;

    @NonNull
    public final TextView tvCommandDate;

    @NonNull
    public final TextView tvCommandType;

    @NonNull
    public final TextView tvResponseInfo;

    @NonNull
    public final TextView tvResponseStatus;

    @NonNull
    public final TextView tvResponseTime;

    @NonNull
    public final TextView tvSendTime;

    private ItemCommandRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivOval, @NonNull Space s12Dp, @NonNull TextView tvCommandDate, @NonNull TextView tvCommandType, @NonNull TextView tvResponseInfo, @NonNull TextView tvResponseStatus, @NonNull TextView tvResponseTime, @NonNull TextView tvSendTime) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivOval = ivOval;
        this.s12Dp = s12Dp;
        this.tvCommandDate = tvCommandDate;
        this.tvCommandType = tvCommandType;
        this.tvResponseInfo = tvResponseInfo;
        this.tvResponseStatus = tvResponseStatus;
        this.tvResponseTime = tvResponseTime;
        this.tvSendTime = tvSendTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false is passed to the inflater even when attaching, because addView below does the
        // attaching. That step requires a non-null parent.
        View root = inflater.inflate(R.layout.h3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommandRecordBinding bind(@NonNull View rootView) {
        // The first lookup that fails leaves its id in "id" for the error report below.
        int id;
        missingId: {
            // Nine lookups follow. If, say, the oval image is missing, id still holds its value
            // when the block breaks, and the seven later lookups never run.
            id = R.id.P1;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.u6;
            ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
            if (ivOval == null) {
                break missingId;
            }

            id = R.id.pc;
            Space s12Dp = ViewBindings.findChildViewById(rootView, id);
            if (s12Dp == null) {
                break missingId;
            }

            id = R.id.Ze;
            TextView tvCommandDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommandDate == null) {
                break missingId;
            }

            id = R.id.af;
            TextView tvCommandType = ViewBindings.findChildViewById(rootView, id);
            if (tvCommandType == null) {
                break missingId;
            }

            id = R.id.vk;
            TextView tvResponseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseInfo == null) {
                break missingId;
            }

            id = R.id.wk;
            TextView tvResponseStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseStatus == null) {
                break missingId;
            }

            id = R.id.xk;
            TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseTime == null) {
                break missingId;
            }

            id = R.id.Ok;
            TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTime == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root
            // is another type, even though all nine children were found.
            return new ItemCommandRecordBinding((ConstraintLayout) rootView, clContent, ivOval, s12Dp,
                    tvCommandDate, tvCommandType, tvResponseInfo, tvResponseStatus, tvResponseTime, tvSendTime);
        }
        // The numeric id that caused the break is resolved to its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
