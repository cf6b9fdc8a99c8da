/*
 * Binds a layout rooted in a LinearLayout that holds a single required image, exposed as
 * ivDeviceLogo. Both inflate overloads end in bind. bind looks the image up by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemCarLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeviceLogo;

    private ItemCarLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceLogo) {
        this.rootView = rootView;
        this.ivDeviceLogo = ivDeviceLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.f3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarLogoBinding bind(@NonNull View rootView) {
        // With one child to find, no labeled block is needed, because a failed lookup throws at
        // once.
        int id = R.id.v5;
        ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivDeviceLogo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ItemCarLogoBinding((LinearLayout) rootView, ivDeviceLogo);
    }
}
