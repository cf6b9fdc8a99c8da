/*
 * Wraps a ConstraintLayout-rooted layout with ImageView ivGuideArrow and TextView tvGuideTips. It
 * uses the same child IDs as the other step bindings but a different layout resource. Both inflate
 * overloads end in bind, which does the child lookups and constructs the binding only when every
 * child is present.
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

public final class LayoutVoiceStep3RelativeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final TextView tvGuideTips;

    private LayoutVoiceStep3RelativeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideArrow,
                                            @NonNull TextView tvGuideTips) {
        this.rootView = rootView;
        this.ivGuideArrow = ivGuideArrow;
        this.tvGuideTips = tvGuideTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceStep3RelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceStep3RelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because otherwise addView is
        // invoked on it after inflation.
        View root = inflater.inflate(R.layout.S4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceStep3RelativeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each findChildViewById searches beneath the root for the ID. A null result skips to
            // the throw below rather than creating a binding with an empty field.
            id = R.id.M5;
            ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideArrow == null) {
                break missingId;
            }

            id = R.id.Vg;
            TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTips == null) {
                break missingId;
            }

            return new LayoutVoiceStep3RelativeBinding((ConstraintLayout) rootView, ivGuideArrow, tvGuideTips);
        }
        // getResourceName turns the int ID back into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
