/*
 * Gives typed access to the function icon and function name in the item_more layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * resolves both children by ID in order and either returns the binding or throws a
 * NullPointerException that names the first missing ID.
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

public final class ItemMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFunctionIcon;

    @NonNull
    public final TextView tvFunctionName;

    private ItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunctionIcon,
            @NonNull TextView tvFunctionName) {
        this.rootView = rootView;
        this.ivFunctionIcon = ivFunctionIcon;
        this.tvFunctionName = tvFunctionName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params while still
        // returning the item's own root, which bind must cast. Attaching is done by addView and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These IDs use underscores, iv_function_icon and tv_function_name, while the fields
            // use camel case, so a search of the layout by field name will not find them.
            id = R.id.iv_function_icon;
            ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionName == null) {
                break missingId;
            }

            return new ItemMoreBinding((ConstraintLayout) rootView, ivFunctionIcon, tvFunctionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
