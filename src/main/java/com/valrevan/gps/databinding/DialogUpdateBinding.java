/*
 * Exposes the tree of R.layout.o2 through six typed fields under a ConstraintLayout root: a
 * Button, an ImageView, a LinearLayout and three TextViews. inflate creates the tree and calls
 * bind, which resolves the children in field order and returns a finished binding only when all
 * are found. The first missing id ends the process with a NullPointerException that carries its
 * resource name.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final ImageView ivCancel;

    /**
     * llTop holds the LinearLayout with R.id.C9. topTitle is looked up separately by R.id.wd, so
     * the binding does not require it to sit inside llTop.
     */
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMessage;

    private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk, @NonNull ImageView ivCancel, @NonNull LinearLayout llTop, @NonNull TextView topTitle, @NonNull TextView tvContent, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.ivCancel = ivCancel;
        this.llTop = llTop;
        this.topTitle = topTitle;
        this.tvContent = tvContent;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but added only when
        // attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.o2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // id records the step in progress. For example, if R.id.u and R.id.U4 are found but
        // R.id.C9 is absent, the block breaks at C9 and the message names it.
        int id;
        missingId: {
            id = R.id.u;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }
            id = R.id.U4;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.C9;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }
            id = R.id.wd;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }
            id = R.id.jf;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.mi;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the tree is not rooted in a
            // ConstraintLayout, and that only happens after all six lookups have passed.
            return new DialogUpdateBinding((ConstraintLayout) rootView, btOk, ivCancel, llTop,
                topTitle, tvContent, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
