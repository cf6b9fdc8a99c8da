/*
 * Binds a panel with a LinearLayout root holding two ImageView controls and a SeekBar. bind looks
 * up the first ImageView, then the second ImageView and then the SeekBar, throwing at the first
 * missing one, and casts the root. The inflate overloads create the view tree and delegate to
 * bind. The returned object only holds view references and keeps no other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 百度地图圆形围栏信息视图 ViewBinding
 * 布局文件：fence_circle_info_baidu.xml
 */
public final class FenceCircleInfoBaiduBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageZoomIn;

    @NonNull
    public final ImageView imageZoomOut;

    @NonNull
    public final SeekBar seekbarRadius;

    private FenceCircleInfoBaiduBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageZoomIn,
            @NonNull ImageView imageZoomOut,
            @NonNull SeekBar seekbarRadius) {
        this.rootView = rootView;
        this.imageZoomIn = imageZoomIn;
        this.imageZoomOut = imageZoomOut;
        this.seekbarRadius = seekbarRadius;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the root is returned detached and without container layout
     * parameters.
     */
    @NonNull
    public static FenceCircleInfoBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenceCircleInfoBaiduBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used by the inflater only for layout parameters; when attachToParent is true
        // it must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fence_circle_info_baidu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenceCircleInfoBaiduBinding bind(@NonNull View rootView) {
        // The two ImageView lookups differ only in ID. If the first is present and the second
        // absent, the exception names the second ID and the SeekBar is never searched.
        int id;
        id = R.id.E4;
        ImageView imageZoomIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageZoomIn == null) {
            return missingId(rootView, id);
        }

        id = R.id.F4;
        ImageView imageZoomOut = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageZoomOut == null) {
            return missingId(rootView, id);
        }

        id = R.id.Ue;
        SeekBar seekbarRadius = (SeekBar) ViewBindings.findChildViewById(rootView, id);
        if (seekbarRadius == null) {
            return missingId(rootView, id);
        }

        // Argument order matches the constructor. The two ImageView arguments share a type, so
        // swapping them would compile and bind the controls the wrong way round.
        return new FenceCircleInfoBaiduBinding((LinearLayout) rootView, imageZoomIn, imageZoomOut, seekbarRadius);
    }

    /**
     * Always throws a NullPointerException carrying the missing ID's package-qualified resource
     * name from getResourceName.
     */
    private static FenceCircleInfoBaiduBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
