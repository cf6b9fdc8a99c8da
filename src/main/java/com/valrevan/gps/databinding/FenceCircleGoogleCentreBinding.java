/*
 * Holds typed references to a layout whose root is a LinearLayout and to one TextView under it.
 * inflate builds the view tree from R.layout.w2 and passes it to bind. bind looks up the TextView
 * by R.id.gd and throws if it is missing, so a returned binding always has every field set.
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

public final class FenceCircleGoogleCentreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * bind sets circleLocatorLayout from the same cast root, so it is the same object as rootView
     * and getRoot().
     */
    @NonNull
    public final LinearLayout circleLocatorLayout;
    @NonNull
    public final TextView textRaduis;
    private FenceCircleGoogleCentreBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout circleLocatorLayout,
            @NonNull TextView textRaduis
    ) {
        this.rootView = linearLayout;
        this.circleLocatorLayout = circleLocatorLayout;
        this.textRaduis = textRaduis;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FenceCircleGoogleCentreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceCircleGoogleCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root and uses parent only
        // for layout parameters. When attachToParent is true, parent must be non-null, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.w2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenceCircleGoogleCentreBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any lookup if the root is not a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = R.id.gd;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new FenceCircleGoogleCentreBinding(
                    (LinearLayout) rootView, linearLayout, textView
            );
        } else {
            // Reached when textRaduis is absent. The message names the resource of the id that was
            // not found.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
    }
}
