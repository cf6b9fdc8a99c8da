/*
 * Binds a layout whose LinearLayout root contains a Baidu TextureMapView, so the owning screen
 * reaches the map without its own lookups. inflate loads R.layout.u3 and hands the root to bind,
 * which finds the map view and either builds the binding or throws.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gps.R;

/**
 * Binds the same id, R.id.Jb, as the circular and poly fence bindings; only the inflated layout
 * differs.
 */
public final class FragmentFenceAreaBaiduBinding implements ViewBinding {

    @NonNull
    public final TextureMapView mvBmapView;

    @NonNull
    private final LinearLayout rootView;

    private FragmentFenceAreaBaiduBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mvBmapView) {
        this.rootView = rootView;
        this.mvBmapView = mvBmapView;
    }

    @NonNull
    public static FragmentFenceAreaBaiduBinding bind(@NonNull View rootView) {
        int i = R.id.Jb;
        TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(rootView, i);
        if (textureMapView != null) {
            // The root is cast unchecked; a root that is not a LinearLayout fails here with
            // ClassCastException, not with the missing-view message.
            return new FragmentFenceAreaBaiduBinding((LinearLayout) rootView, textureMapView);
        }
        // Reached only when no descendant carries R.id.Jb, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
