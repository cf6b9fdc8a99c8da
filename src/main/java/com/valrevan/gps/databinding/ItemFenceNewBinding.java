/*
 * Gives typed access to the four required views of the item_fence_new layout, rooted in a
 * ConstraintLayout. The inflate overloads create the tree and call bind. bind resolves the IDs in
 * order, returns the binding when all are present, and throws NullPointerException naming the
 * first missing ID. tv_address is bound to the app's AddressTextView widget rather than a plain
 * TextView.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.AddressTextView;

public final class ItemFenceNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llRight;

    /**
     * Typed as AddressTextView, so a plain TextView at tv_address in this layout fails the lookup
     * with ClassCastException.
     */
    @NonNull
    public final AddressTextView tvAddress;

    @NonNull
    public final TextView tvName;

    private ItemFenceNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llRight, @NonNull AddressTextView tvAddress, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llRight = llRight;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the root gets no container layout params and is not
     * attached.
     */
    @NonNull
    public static ItemFenceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFenceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params for the root, and attaching is deferred to the check that
        // follows.
        View root = inflater.inflate(R.layout.item_fence_new, parent, false);
        // parent must be non-null for this branch, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The constructor call casts the root to ConstraintLayout; any other root type throws
     * ClassCastException.
     */
    @NonNull
    public static ItemFenceNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // Each lookup first records its ID, so after a break id names the missing view. For
        // example, if iv_icon is found but ll_right is not, the error below reports ll_right and
        // tv_address and tv_name are skipped.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AddressTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemFenceNewBinding((ConstraintLayout) rootView, ivIcon, llRight, tvAddress, tvName);
        }
        // Resolves the int ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
