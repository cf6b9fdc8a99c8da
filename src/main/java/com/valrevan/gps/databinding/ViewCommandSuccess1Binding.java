/*
 * Holds typed references to two buttons, an icon and a description text inside a layout whose root
 * is a ConstraintLayout. inflate builds the tree from the layout resource and hands it to bind.
 * bind finds the four children in a fixed order and only then calls the private constructor, so a
 * returned binding has every field filled. A missing child ends bind with a NullPointerException
 * that names that child's resource.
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

public final class ViewCommandSuccess1Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is the view callers attach or display.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSuccessConfirm;

    @NonNull
    public final ImageView ivSuccessIcon;

    @NonNull
    public final TextView tvSuccessDescribe;

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private ViewCommandSuccess1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnSuccessConfirm, @NonNull ImageView ivSuccessIcon,
            @NonNull TextView tvSuccessDescribe) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSuccessConfirm = btnSuccessConfirm;
        this.ivSuccessIcon = ivSuccessIcon;
        this.tvSuccessDescribe = tvSuccessDescribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandSuccess1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandSuccess1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attach stays false here so that the view is
        // added just once, below.
        View root = inflater.inflate(R.layout.E5, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandSuccess1Binding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.K;
            // findChildViewById is generic in its result, so assigning to Button is a cast; a view
            // with this id but another type throws ClassCastException here instead of being
            // reported as missing.
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.J0;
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
            // The root cast requires a ConstraintLayout at the top of the tree.
            return new ViewCommandSuccess1Binding((ConstraintLayout) rootView, btnClose, btnSuccessConfirm,
                    ivSuccessIcon, tvSuccessDescribe);
        }
        // id holds the last id tried; for example, if the confirm button is missing, id is R.id.J0
        // and its resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
