/*
 * Gives typed access to the arrow icon and the language label of the item_language layout, whose
 * root is a ConstraintLayout. Inflating goes through bind, which resolves both children by ID and
 * returns the binding, or throws a NullPointerException naming the first missing ID.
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

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView languageTv;

    private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView languageTv) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.languageTv = languageTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and the root's layout_ attributes
        // have no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on the error path it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // The resource ID here is language_tv while the field is languageTv, so renaming
            // either side has to keep the two matched.
            id = R.id.language_tv;
            TextView languageTv = ViewBindings.findChildViewById(rootView, id);
            if (languageTv == null) {
                break missingId;
            }

            return new ItemLanguageBinding((ConstraintLayout) rootView, ivArrow, languageTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
