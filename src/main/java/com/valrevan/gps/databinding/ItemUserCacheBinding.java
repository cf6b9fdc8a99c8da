/*
 * Binds a small row with a ConstraintLayout root holding an ImageView, a TextView and a plain
 * View. bind looks them up by id in that order, and both inflate overloads end in bind. If any
 * child is absent, bind throws instead of returning a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemUserCacheBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as plain View, so any view class at that id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemUserCacheBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
            @NonNull TextView tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the row itself. The explicit addView then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.e4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCacheBinding bind(@NonNull View rootView) {
        int id;
        // id always names the current lookup, so a break leaves the failing id for the message
        // below.
        missingId: {
            id = R.id.s5;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.cp;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though all three children were found.
            return new ItemUserCacheBinding((ConstraintLayout) rootView, ivDel, tvName, viewLine);
        }
        // Converts the failing id to its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
