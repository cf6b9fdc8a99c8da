/*
 * Wraps the view_command_preview1 layout, whose root is cast to ConstraintLayout, and exposes its
 * three buttons, one icon and three text views as final fields. Both inflate methods end in bind,
 * and callers can also pass an already inflated root to bind directly. bind looks up the seven
 * child views by id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so an instance never holds a null view.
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

public final class ViewCommandPreview1Binding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that class; it is private, and
     * getRoot is the only way to read it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPreviewCancel;

    @NonNull
    public final Button btnPreviewSend;

    @NonNull
    public final Button btnPreviewSwitch;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final TextView tvPreviewDescribe;

    @NonNull
    public final TextView tvPreviewDescribeContent;

    @NonNull
    public final TextView tvPreviewTitle;

    /**
     * Private, so bind is the only place an instance is built, and bind checks every view before
     * calling it.
     */
    private ViewCommandPreview1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnPreviewCancel,
            @NonNull Button btnPreviewSend, @NonNull Button btnPreviewSwitch, @NonNull ImageView ivPreviewIcon,
            @NonNull TextView tvPreviewDescribe, @NonNull TextView tvPreviewDescribeContent,
            @NonNull TextView tvPreviewTitle) {
        this.rootView = rootView;
        this.btnPreviewCancel = btnPreviewCancel;
        this.btnPreviewSend = btnPreviewSend;
        this.btnPreviewSwitch = btnPreviewSwitch;
        this.ivPreviewIcon = ivPreviewIcon;
        this.tvPreviewDescribe = tvPreviewDescribe;
        this.tvPreviewDescribeContent = tvPreviewDescribeContent;
        this.tvPreviewTitle = tvPreviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandPreview1Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so those attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandPreview1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout parameters that suit it, but attaching is
        // left to the explicit addView below; if attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_command_preview1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandPreview1Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break out of the labeled block it
        // still names the view that was not found.
        int id;
        // Lookups run in field order and stop at the first miss; if btn_preview_send and
        // tv_preview_title are both absent, id is left at R.id.btn_preview_send and only that view
        // is reported.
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

            id = R.id.btn_preview_switch;
            Button btnPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewSwitch == null) {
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

            id = R.id.tv_preview_describe_content;
            TextView tvPreviewDescribeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewDescribeContent == null) {
                break missingId;
            }

            id = R.id.tv_preview_title;
            TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ViewCommandPreview1Binding((ConstraintLayout) rootView, btnPreviewCancel, btnPreviewSend,
                    btnPreviewSwitch, ivPreviewIcon, tvPreviewDescribe, tvPreviewDescribeContent, tvPreviewTitle);
        }
        // getResourceName gives the package:type/entry form, for example
        // "com.valrevan.gps:id/btn_preview_switch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
