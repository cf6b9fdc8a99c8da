/*
 * Binds a ConstraintLayout root holding a ClearEditText and two ImageViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the three children in order and
 * returns a binding only if all exist; otherwise it throws with the missing view's resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewAccountBinding implements ViewBinding {

    /**
     * Typed as ClearEditText, so bind's cast fails if the layout places another widget type under
     * this ID.
     */
    @NonNull
    public final ClearEditText edtContent;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    private final ConstraintLayout rootView;

    private ViewAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText edtContent, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root; a true attachToParent with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.e5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountBinding bind(@NonNull View rootView) {
        // id tracks the current lookup: if edtContent is found but ivArrow is not, id is R.id.A4
        // at the throw, and the message names that resource.
        int id = R.id.F2;
        ClearEditText edtContent = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtContent != null) {
            id = R.id.A4;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.V5;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    return new ViewAccountBinding((ConstraintLayout) rootView, edtContent, ivArrow, ivIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
