/*
 * Binds R.layout.w3, whose LinearLayout root holds a TextureMapView. The two inflate overloads and
 * bind form one chain. The short inflate passes a null parent and false. The long one inflates,
 * optionally attaches, then delegates to bind, the only place the map view is located and checked.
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
 * Same shape as FragmentFenceAreaBaiduBinding and FragmentFenceCircularBaiduBinding, but inflates
 * R.layout.w3.
 */
public final class FragmentFencePolyBaiduBinding implements ViewBinding {

    @NonNull
    public final TextureMapView mvBmapView;

    @NonNull
    private final LinearLayout rootView;

    private FragmentFencePolyBaiduBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView mvBmapView) {
        this.rootView = rootView;
        this.mvBmapView = mvBmapView;
    }

    @NonNull
    public static FragmentFencePolyBaiduBinding bind(@NonNull View rootView) {
        int i = R.id.Jb;
        TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(rootView, i);
        // Both fields are final and set once here, so a binding stays tied to the views found at
        // bind time.
        if (textureMapView != null) {
            return new FragmentFencePolyBaiduBinding((LinearLayout) rootView, textureMapView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFencePolyBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFencePolyBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w3, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, cast once at construction.
        return this.rootView;
    }
}
