/*
 * Gives typed access to the single title TextView of the item_fence_group_title layout, whose root
 * is a LinearLayout. The inflate overloads build the tree and hand it to bind. bind finds
 * tv_fence_title and wraps both views, or throws NullPointerException naming the ID if the view is
 * absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemFenceGroupTitleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFenceTitle;

    private ItemFenceGroupTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFenceTitle) {
        this.rootView = rootView;
        this.tvFenceTitle = tvFenceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static ItemFenceGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFenceGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent shapes the root's layout params, but the root is added to parent only if the flag
        // below asks for it.
        View root = inflater.inflate(R.layout.item_fence_group_title, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because of the cast in the constructor call, or a
     * ClassCastException follows the lookup.
     */
    @NonNull
    public static ItemFenceGroupTitleBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // With one lookup, a break can only mean tv_fence_title was not found, and id still holds
        // that ID for the message.
        missingId: {
            id = R.id.tv_fence_title;
            TextView tvFenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFenceTitle == null) {
                break missingId;
            }

            return new ItemFenceGroupTitleBinding((LinearLayout) rootView, tvFenceTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
