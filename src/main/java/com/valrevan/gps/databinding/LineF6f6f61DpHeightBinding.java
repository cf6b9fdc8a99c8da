/*
 * Offers typed access to a LinearLayout-rooted layout with one child View named line. The child is
 * found by the same ID as in LineBinding, but the layout comes from a different resource.
 * Inflation goes through bind, which throws if that child is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LineF6f6f61DpHeightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    private LineF6f6f61DpHeightBinding(@NonNull LinearLayout rootView, @NonNull View line) {
        this.rootView = rootView;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineF6f6f61DpHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineF6f6f61DpHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView after inflation attaches only on request. A null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.V4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineF6f6f61DpHeightBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.M7;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. A different root type
            // throws ClassCastException even though the child lookup succeeded.
            return new LineF6f6f61DpHeightBinding((LinearLayout) rootView, line);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
