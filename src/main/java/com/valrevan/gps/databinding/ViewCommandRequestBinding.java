/*
 * Wraps the view_command_request layout and exposes one button, one icon and three text views as
 * final fields over a ConstraintLayout root. The inflate methods build the view tree and pass it
 * to bind, which may also be called on a root inflated elsewhere. bind looks up the five children
 * in a fixed order and stops at the first one not found. It creates the binding only when all five
 * exist, so every field holds a real view.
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

public final class ViewCommandRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null on a built instance, because bind throws before construction if this view is
     * absent.
     */
    @NonNull
    public final Button btnRequestWait;

    @NonNull
    public final ImageView ivRequestIcon;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvDescribeContent;

    @NonNull
    public final TextView tvRequestTitle;

    /**
     * Private, so only bind creates instances, after its five checks pass.
     */
    private ViewCommandRequestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRequestWait,
            @NonNull ImageView ivRequestIcon, @NonNull TextView tvDescribe, @NonNull TextView tvDescribeContent,
            @NonNull TextView tvRequestTitle) {
        this.rootView = rootView;
        this.btnRequestWait = btnRequestWait;
        this.ivRequestIcon = ivRequestIcon;
        this.tvDescribe = tvDescribe;
        this.tvDescribeContent = tvDescribeContent;
        this.tvRequestTitle = tvRequestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent but not the attach flag, so attaching happens only
        // through addView; attachToParent true with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_command_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandRequestBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        // The order below decides what is reported; if tv_describe and tv_request_title are both
        // absent, id stops at R.id.tv_describe.
        missingId: {
            id = R.id.btn_request_wait;
            Button btnRequestWait = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestWait == null) {
                break missingId;
            }

            id = R.id.iv_request_icon;
            ImageView ivRequestIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRequestIcon == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_describe_content;
            TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribeContent == null) {
                break missingId;
            }

            id = R.id.tv_request_title;
            TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestTitle == null) {
                break missingId;
            }

            // Reached only after all five views are found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewCommandRequestBinding((ConstraintLayout) rootView, btnRequestWait, ivRequestIcon,
                    tvDescribe, tvDescribeContent, tvRequestTitle);
        }
        // For example, "com.valrevan.gps:id/btn_request_wait".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
