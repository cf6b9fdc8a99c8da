/*
 * Gives typed access to a ConstraintLayout-rooted layout containing an ImageView and a TextView,
 * found by the same two IDs the step-1 and step-3 relative bindings use. The inflate overloads
 * feed the inflated root into bind. bind either finds both children or throws, naming the absent
 * one.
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

public final class LayoutVoiceStep2RelativeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final TextView tvGuideTips;

    private LayoutVoiceStep2RelativeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideArrow,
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
    public static LayoutVoiceStep2RelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceStep2RelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView attaches the view just as inflating
        // with attachment would. The difference is that the returned view stays equal to the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.R4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceStep2RelativeBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a break leaves the labeled block, the
        // exception can report which resource was absent. For example, it reports the second ID if
        // only the TextView is absent.
        int id;
        missingId:
        {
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

            return new LayoutVoiceStep2RelativeBinding((ConstraintLayout) rootView, ivGuideArrow, tvGuideTips);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
