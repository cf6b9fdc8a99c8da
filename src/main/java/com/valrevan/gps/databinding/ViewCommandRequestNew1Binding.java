/*
 * Wraps the view_command_request_new1 layout and exposes one button, one icon and two text views
 * as final fields over a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * the result to bind, which can also bind a root inflated elsewhere. bind checks the four children
 * in a fixed order and builds an instance only when each is present, so no field is ever null.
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

public final class ViewCommandRequestNew1Binding implements ViewBinding {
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
     * Private, so bind, once all four views are found, is the only caller.
     */
    private ViewCommandRequestNew1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnRequestWait,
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
    public static ViewCommandRequestNew1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes have nothing to be resolved
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandRequestNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent informs the layout parameters, but attaching is done only by addView;
        // attachToParent true with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.view_command_request_new1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandRequestNew1Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that failed.
        int id;
        // Lookups end at the first miss; with both iv_request_icon and tv_request_title absent,
        // only R.id.iv_request_icon is reported.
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

            // All four views were found; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new ViewCommandRequestNew1Binding((ConstraintLayout) rootView, btnRequestWait, ivRequestIcon,
                    tvRequestDescribe, tvRequestTitle);
        }
        // Gives a name such as "com.valrevan.gps:id/tv_request_describe" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
