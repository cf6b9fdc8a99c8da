/*
 * Gives typed access to the icon and two text views of the item_function layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up the
 * three IDs in order and either constructs the binding or throws on the first absent one. Its
 * fields and IDs match ItemExtraServiceBinding, but inflate here uses item_function.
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

public final class ItemFunctionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFunctionIcon;

    @NonNull
    public final TextView tvFunctionInfo;

    @NonNull
    public final TextView tvFunctionName;

    private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunctionIcon,
            @NonNull TextView tvFunctionInfo, @NonNull TextView tvFunctionName) {
        this.rootView = rootView;
        this.ivFunctionIcon = ivFunctionIcon;
        this.tvFunctionInfo = tvFunctionInfo;
        this.tvFunctionName = tvFunctionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root is inflated detached and without parent layout params.
     */
    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach off gives the root layout params that fit parent while
        // leaving attachment to the flag.
        View root = inflater.inflate(R.layout.item_function, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the cast at the end; other types throw
     * ClassCastException.
     */
    @NonNull
    public static ItemFunctionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // id always holds the ID being looked up, so a break reports it; for example, a missing
        // iv_function_icon ends bind before the two text views are searched.
        missingId: {
            id = R.id.iv_function_icon;
            ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_info;
            TextView tvFunctionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionInfo == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionName == null) {
                break missingId;
            }

            return new ItemFunctionBinding((ConstraintLayout) rootView, ivFunctionIcon, tvFunctionInfo,
                    tvFunctionName);
        }
        // Maps the failing int ID to its resource name so the thrown message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
