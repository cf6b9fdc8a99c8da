/*
 * Wraps the view_command_request_new layout and exposes one button, one icon and two text views
 * over a ConstraintLayout root. Both inflate methods build the view tree and pass it to bind,
 * which callers may also use on a root inflated elsewhere. bind looks up the four children in a
 * fixed order and constructs the object only when all are found, so each @NonNull field holds a
 * real view.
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

public final class ViewCommandRequestNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRequestWait;

    @NonNull
    public final ImageView ivRequestIcon;

    @NonNull
    public final TextView tvRequestDescribe;

    @NonNull
    public final TextView tvRequestTitle;

    /**
     * Private, so every instance comes from bind with all four views checked.
     */
    private ViewCommandRequestNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRequestWait,
            @NonNull ImageView ivRequestIcon, @NonNull TextView tvRequestDescribe, @NonNull TextView tvRequestTitle) {
        this.rootView = rootView;
        this.btnRequestWait = btnRequestWait;
        this.ivRequestIcon = ivRequestIcon;
        this.tvRequestDescribe = tvRequestDescribe;
        this.tvRequestTitle = tvRequestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandRequestNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandRequestNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root parent-suited layout parameters without
        // attaching it; the addView below does the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_command_request_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandRequestNewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id that was not found.
        int id;
        // The first absent view ends the block; if tv_request_describe and tv_request_title are
        // both absent, id stays at R.id.tv_request_describe.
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

            id = R.id.tv_request_describe;
            TextView tvRequestDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestDescribe == null) {
                break missingId;
            }

            id = R.id.tv_request_title;
            TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewCommandRequestNewBinding((ConstraintLayout) rootView, btnRequestWait, ivRequestIcon,
                    tvRequestDescribe, tvRequestTitle);
        }
        // For example, "com.valrevan.gps:id/iv_request_icon" when the icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
