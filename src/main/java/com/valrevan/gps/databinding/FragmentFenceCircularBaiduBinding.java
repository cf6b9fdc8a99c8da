/*
 * Gives its screen typed access to a map. inflate builds R.layout.v3 without attaching it,
 * optionally adds it to parent, then bind pulls the TextureMapView out of the tree. Callers that
 * already hold an inflated root can call bind directly.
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
 * Same shape as the other fence bindings: one TextureMapView found under R.id.Jb, here inside
 * R.layout.v3.
 */
public final class FragmentFenceCircularBaiduBinding implements ViewBinding {

    @NonNull
    public final TextureMapView mvBmapView;

    @NonNull
    private final LinearLayout rootView;

    private FragmentFenceCircularBaiduBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mvBmapView) {
        this.rootView = rootView;
        this.mvBmapView = mvBmapView;
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding bind(@NonNull View rootView) {
        int i = R.id.Jb;
        // The lookup skips the root itself, so the id must belong to a child or deeper descendant.
        TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(rootView, i);
        if (textureMapView != null) {
            return new FragmentFenceCircularBaiduBinding((LinearLayout) rootView, textureMapView);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v3, parent, false);
        // The view is added after inflation rather than by the inflater, so bind sees the same
        // root either way; parent must be non-null here.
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
