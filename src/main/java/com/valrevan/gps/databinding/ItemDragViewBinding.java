/*
 * Binds the draggable item layout, a RelativeLayout holding a delete icon, a main icon and a
 * content text. inflate creates the layout from R.layout.L4 and passes its root to bind. bind
 * fills all three fields by id lookup, or throws a NullPointerException naming the first missing
 * id. Because the fields are final, one instance stays tied to the single view tree it was bound
 * to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemDragViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    private ItemDragViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDragViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDragViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is this layout's root and not the parent.
        // attachToParent true then adds it by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.L4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDragViewBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.l6;
            ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.Q6;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ai;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemDragViewBinding((RelativeLayout) rootView, ivDel, ivIcon, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
