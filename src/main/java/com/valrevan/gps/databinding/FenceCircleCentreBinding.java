/*
 * Binds a small layout whose RelativeLayout root is itself the container exposed as
 * circleLocatorLayout, with one TextView below it. bind casts the root, looks up the TextView by
 * ID and throws if it is missing. The constructor receives the same root object twice, once as the
 * private root and once as the public field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 圆形围栏中心点视图 ViewBinding
 * 布局文件：fence_circle_centre.xml
 */
public final class FenceCircleCentreBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout circleLocatorLayout;

    @NonNull
    public final TextView textRaduis;

    private FenceCircleCentreBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout circleLocatorLayout,
            @NonNull TextView textRaduis) {
        this.rootView = rootView;
        this.circleLocatorLayout = circleLocatorLayout;
        this.textRaduis = textRaduis;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FenceCircleCentreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceCircleCentreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to create layout parameters for the root. The view is
        // added by addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.d3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenceCircleCentreBinding bind(@NonNull View rootView) {
        // The root view itself is the circle locator layout
        RelativeLayout circleLocatorLayout = (RelativeLayout) rootView;
        // findChildViewById skips the root itself. That is why the root is taken by a cast above
        // instead of by ID, and why the TextView must sit below it.
        int id;
        id = R.id.zf;
        TextView textRaduis = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textRaduis == null) {
            return missingId(rootView, id);
        }

        return new FenceCircleCentreBinding(circleLocatorLayout, circleLocatorLayout, textRaduis);
    }

    /**
     * Always throws, naming the missing ID; the binding return type only lets bind return its
     * result.
     */
    private static FenceCircleCentreBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
