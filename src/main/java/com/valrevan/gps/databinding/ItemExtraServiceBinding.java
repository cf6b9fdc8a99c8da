/*
 * Gives typed access to the icon and two text views of the item_extra_service layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree and call bind. bind resolves the three
 * IDs in order and returns a binding or throws on the first that is absent. The field names, view
 * types and IDs are the same as in ItemFunctionBinding, but inflate here uses item_extra_service.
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

public final class ItemExtraServiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFunctionIcon;

    @NonNull
    public final TextView tvFunctionInfo;

    @NonNull
    public final TextView tvFunctionName;

    private ItemExtraServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunctionIcon,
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
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtraServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root, while attaching is left to the flag
        // check below.
        View root = inflater.inflate(R.layout.item_extra_service, parent, false);
        // Requires a non-null parent when the flag is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast to ConstraintLayout at the end throws ClassCastException for any other root
     * type.
     */
    @NonNull
    public static ItemExtraServiceBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // id tracks the ID being looked up, so a break reports the missing one; for example, an
        // absent tv_function_info stops the lookups before tv_function_name and becomes the ID in
        // the message.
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

            return new ItemExtraServiceBinding((ConstraintLayout) rootView, ivFunctionIcon, tvFunctionInfo,
                    tvFunctionName);
        }
        // Turns the failing int ID into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
