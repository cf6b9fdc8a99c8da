/*
 * Binds R.layout.m2 to a btnConfirm TextView, an ImageView, a RecyclerView and a title TextView
 * under a ConstraintLayout root. inflate produces the tree and bind checks the four ids in turn.
 * It returns a binding only if all are present, and otherwise throws with the name of the first
 * absent id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogTrackerSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view with R.id.M may be a TextView or any subclass of it.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivCancel;

    /**
     * Only the view reference is bound; nothing here sets an adapter or layout manager, so callers
     * must attach them before any items are shown.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private DialogTrackerSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull ImageView ivCancel, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivCancel = ivCancel;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTrackerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView; otherwise the root is added
        // only after inflation.
        View view = inflater.inflate(R.layout.m2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTrackerSelectBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the error below names the lookup that failed.
        int id;
        missingId: {
            id = R.id.M;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.U4;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }
            id = R.id.Bb;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Built only after all four lookups succeed, with the root cast to ConstraintLayout.
            return new DialogTrackerSelectBinding((ConstraintLayout) rootView, btnConfirm, ivCancel,
                recyclerView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
