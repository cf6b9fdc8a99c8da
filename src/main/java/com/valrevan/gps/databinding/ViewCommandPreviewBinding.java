/*
 * Wraps the view_command_preview layout, a ConstraintLayout root with two buttons, one icon and
 * three text views, and exposes those children as final fields. Callers get an instance from one
 * of the two inflate methods or by passing an inflated root to bind. bind checks the six children
 * in a fixed order and builds the object only when none is missing, so the @NonNull fields always
 * hold real views.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandPreviewBinding implements ViewBinding {
    /**
     * Kept private as a ConstraintLayout because bind casts the root to that type; getRoot returns
     * it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPreviewCancel;

    @NonNull
    public final Button btnPreviewSend;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final TextView tvPreviewDescribe;

    /**
     * Declared as a TextView, not a Button, so the lookup in bind must find a TextView for this
     * id.
     */
    @NonNull
    public final TextView tvPreviewSwitch;

    @NonNull
    public final TextView tvPreviewTitle;

    /**
     * Private, so bind, after finding all six children, is the only caller.
     */
    private ViewCommandPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPreviewCancel,
            @NonNull Button btnPreviewSend, @NonNull ImageView ivPreviewIcon, @NonNull TextView tvPreviewDescribe,
            @NonNull TextView tvPreviewSwitch, @NonNull TextView tvPreviewTitle) {
        this.rootView = rootView;
        this.btnPreviewCancel = btnPreviewCancel;
        this.btnPreviewSend = btnPreviewSend;
        this.ivPreviewIcon = ivPreviewIcon;
        this.tvPreviewDescribe = tvPreviewDescribe;
        this.tvPreviewSwitch = tvPreviewSwitch;
        this.tvPreviewTitle = tvPreviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have no container to be resolved
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false lets the inflater build parent-suited layout parameters while
        // leaving the attach to the explicit addView; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_command_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandPreviewBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the error after a break names the view that failed.
        int id;
        // Checks stop at the first miss; if tv_preview_switch and tv_preview_title are both
        // absent, id stays at R.id.tv_preview_switch and only that view is reported.
        missingId: {
            id = R.id.btn_preview_cancel;
            Button btnPreviewCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewCancel == null) {
                break missingId;
            }

            id = R.id.btn_preview_send;
            Button btnPreviewSend = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewSend == null) {
                break missingId;
            }

            id = R.id.iv_preview_icon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.tv_preview_describe;
            TextView tvPreviewDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewDescribe == null) {
                break missingId;
            }

            id = R.id.tv_preview_switch;
            TextView tvPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewSwitch == null) {
                break missingId;
            }

            id = R.id.tv_preview_title;
            TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTitle == null) {
                break missingId;
            }

            // Reached only after all six views are found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewCommandPreviewBinding((ConstraintLayout) rootView, btnPreviewCancel, btnPreviewSend,
                    ivPreviewIcon, tvPreviewDescribe, tvPreviewSwitch, tvPreviewTitle);
        }
        // For example, "com.valrevan.gps:id/tv_preview_switch" when the switch text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
