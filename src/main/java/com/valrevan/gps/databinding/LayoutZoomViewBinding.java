/*
 * Binds a LinearLayout-rooted layout holding two FrameLayouts, flMapMinus and flMapPlus. inflate
 * delegates to bind, which finds both by ID and reuses the root for llMapOperator. So getRoot()
 * and llMapOperator always return the same LinearLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutZoomViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flMapMinus;

    @NonNull
    public final FrameLayout flMapPlus;

    @NonNull
    public final LinearLayout llMapOperator;

    private LayoutZoomViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMapMinus,
                                  @NonNull FrameLayout flMapPlus, @NonNull LinearLayout llMapOperator) {
        this.rootView = rootView;
        this.flMapMinus = flMapMinus;
        this.flMapPlus = flMapPlus;
        this.llMapOperator = llMapOperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutZoomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params. The caller's flag
        // decides whether addView runs, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.T4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutZoomViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are resolved minus first, then plus. If both are absent, the exception
            // names only the first ID.
            id = R.id.m3;
            FrameLayout flMapMinus = ViewBindings.findChildViewById(rootView, id);
            if (flMapMinus == null) {
                break missingId;
            }

            id = R.id.n3;
            FrameLayout flMapPlus = ViewBindings.findChildViewById(rootView, id);
            if (flMapPlus == null) {
                break missingId;
            }

            // No lookup is needed because this field refers to the root view itself. It therefore
            // cannot be absent and needs no null check.
            LinearLayout llMapOperator = (LinearLayout) rootView;

            return new LayoutZoomViewBinding((LinearLayout) rootView, flMapMinus, flMapPlus,llMapOperator);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
