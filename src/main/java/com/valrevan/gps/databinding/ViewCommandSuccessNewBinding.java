/*
 * Holds typed references to a confirm button, an icon, a title and a description inside a layout
 * whose root is a ConstraintLayout. inflate builds the tree from the layout resource and passes it
 * to bind. bind finds each of the four children and then calls the private constructor, so a
 * returned binding has every field filled. If a child is absent, bind stops at that child and
 * throws a NullPointerException naming its resource.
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

public final class ViewCommandSuccessNewBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot so the caller attaches or displays the whole tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSuccessConfirm;

    @NonNull
    public final ImageView ivSuccessIcon;

    @NonNull
    public final TextView tvSuccessDescribe;

    @NonNull
    public final TextView tvSuccessTitle;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ViewCommandSuccessNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSuccessConfirm,
            @NonNull ImageView ivSuccessIcon, @NonNull TextView tvSuccessDescribe, @NonNull TextView tvSuccessTitle) {
        this.rootView = rootView;
        this.btnSuccessConfirm = btnSuccessConfirm;
        this.ivSuccessIcon = ivSuccessIcon;
        this.tvSuccessDescribe = tvSuccessDescribe;
        this.tvSuccessTitle = tvSuccessTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent for layout params only; attaching is left to the check
        // below so the view is added once.
        View root = inflater.inflate(R.layout.F5, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandSuccessNewBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.J0;
            // The generic lookup result is cast to Button here; a view of another type with this
            // id throws ClassCastException instead of being reported as missing.
            Button btnSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnSuccessConfirm == null) {
                break missingId;
            }
            id = R.id.k7;
            ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessIcon == null) {
                break missingId;
            }
            id = R.id.Vl;
            TextView tvSuccessDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessDescribe == null) {
                break missingId;
            }
            // Checked last, so if both the description and the title are absent, id is R.id.Vl at
            // the break and only that one is named.
            id = R.id.Xl;
            TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessTitle == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout.
            return new ViewCommandSuccessNewBinding((ConstraintLayout) rootView, btnSuccessConfirm, ivSuccessIcon,
                    tvSuccessDescribe, tvSuccessTitle);
        }
        // id still holds the id whose lookup returned null when control arrives here by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
