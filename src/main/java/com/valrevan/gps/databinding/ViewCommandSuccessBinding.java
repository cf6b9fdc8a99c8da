/*
 * Gives typed access to a success panel: two buttons, an icon, three text views and a
 * RelativeLayout, all inside a ConstraintLayout root. inflate turns the layout resource into a
 * view tree and passes it to bind. bind checks all seven children in a fixed order before it
 * builds the object, so no field of a returned binding is null. The first child found missing
 * stops the lookups and raises a NullPointerException carrying that child's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandSuccessBinding implements ViewBinding {
    /**
     * The private root is returned by getRoot; callers add or show this view and read children
     * through the public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSuccessConfirm;

    @NonNull
    public final Button btnSuccessCopy;

    @NonNull
    public final ImageView ivSuccessIcon;

    @NonNull
    public final TextView tvSuccessContent;

    @NonNull
    public final TextView tvSuccessTips;

    @NonNull
    public final TextView tvSuccessTitle;

    /**
     * A plain RelativeLayout rather than a nested binding, so any children inside it are reached
     * through this view directly.
     */
    @NonNull
    public final RelativeLayout viewIcon;

    /**
     * Private; bind is the only caller and passes children already checked for null.
     */
    private ViewCommandSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSuccessConfirm,
            @NonNull Button btnSuccessCopy, @NonNull ImageView ivSuccessIcon, @NonNull TextView tvSuccessContent,
            @NonNull TextView tvSuccessTips, @NonNull TextView tvSuccessTitle, @NonNull RelativeLayout viewIcon) {
        this.rootView = rootView;
        this.btnSuccessConfirm = btnSuccessConfirm;
        this.btnSuccessCopy = btnSuccessCopy;
        this.ivSuccessIcon = ivSuccessIcon;
        this.tvSuccessContent = tvSuccessContent;
        this.tvSuccessTips = tvSuccessTips;
        this.tvSuccessTitle = tvSuccessTitle;
        this.viewIcon = viewIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommandSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommandSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, so the inflater only builds
        // layout params and the view is not added twice.
        View root = inflater.inflate(R.layout.D5, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommandSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups run in constructor order, not layout order, and the first null is the one
            // reported; if both the copy button and the title are absent, id is R.id.K0 at the
            // break.
            id = R.id.J0;
            Button btnSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnSuccessConfirm == null) {
                break missingId;
            }
            id = R.id.K0;
            Button btnSuccessCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnSuccessCopy == null) {
                break missingId;
            }
            id = R.id.k7;
            ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessIcon == null) {
                break missingId;
            }
            id = R.id.Ul;
            TextView tvSuccessContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessContent == null) {
                break missingId;
            }
            id = R.id.Wl;
            TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessTips == null) {
                break missingId;
            }
            id = R.id.Xl;
            TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessTitle == null) {
                break missingId;
            }
            id = R.id.Oo;
            // The generic result is cast to RelativeLayout on assignment; a view of another type
            // under this id throws ClassCastException rather than taking the missing-view path.
            RelativeLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, which the layout's top element must be.
            return new ViewCommandSuccessBinding((ConstraintLayout) rootView, btnSuccessConfirm, btnSuccessCopy,
                    ivSuccessIcon, tvSuccessContent, tvSuccessTips, tvSuccessTitle, viewIcon);
        }
        // Only reached by a break, so id names the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
