/*
 * Binds a LinearLayout-rooted layout that holds one FrameLayout and two TextViews, and exposes
 * them as final fields. inflate builds the tree and delegates to bind. bind looks up each child by
 * resource ID in a fixed order and either returns a fully populated binding or throws, so a
 * binding never holds a null child.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutSwitchFenceTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvPolygon;

    private LayoutSwitchFenceTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg,
                                         @NonNull TextView tvCircle, @NonNull TextView tvPolygon) {
        this.rootView = rootView;
        this.flBg = flBg;
        this.tvCircle = tvCircle;
        this.tvPolygon = tvPolygon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps parent's layout params while
        // letting the caller decide whether to attach. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.O4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchFenceTypeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw after the labeled block can name the
        // resource that was not found. Each failed lookup breaks out of missingId instead of
        // returning.
        int id;
        missingId:
        {
            id = R.id.f3;
            FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.We;
            TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.Fj;
            TextView tvPolygon = ViewBindings.findChildViewById(rootView, id);
            if (tvPolygon == null) {
                break missingId;
            }

            return new LayoutSwitchFenceTypeBinding((LinearLayout) rootView, flBg, tvCircle, tvPolygon);
        }
        // Reached only by a break. For example, if the first two lookups succeed and the third
        // returns null, id still holds the third ID and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
