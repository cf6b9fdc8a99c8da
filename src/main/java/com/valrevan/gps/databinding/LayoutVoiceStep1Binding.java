/*
 * Binds a ConstraintLayout-rooted layout with two TextViews, tvGuideJump and tvGuideNext. Either
 * inflate overload inflates the layout and passes the root to bind. bind resolves both children by
 * ID and fails fast if one is absent, so the returned fields are never null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutVoiceStep1Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGuideJump;

    @NonNull
    public final TextView tvGuideNext;

    private LayoutVoiceStep1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGuideJump,
                                    @NonNull TextView tvGuideNext) {
        this.rootView = rootView;
        this.tvGuideJump = tvGuideJump;
        this.tvGuideNext = tvGuideNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Attachment happens through addView, so the
        // returned root is the inflated view itself, not the parent.
        View root = inflater.inflate(R.layout.P4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceStep1Binding bind(@NonNull View rootView) {
        // Lookup order decides the error message: the first absent child stops the search. If both
        // are absent, only the resource name of the first ID appears.
        int id;
        missingId:
        {
            id = R.id.Tg;
            TextView tvGuideJump = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideJump == null) {
                break missingId;
            }

            id = R.id.Ug;
            TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideNext == null) {
                break missingId;
            }

            return new LayoutVoiceStep1Binding((ConstraintLayout) rootView, tvGuideJump, tvGuideNext);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
