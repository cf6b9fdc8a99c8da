/*
 * Binds the camera preview and viewfinder of a merge-style layout whose children are inflated
 * straight into a caller-supplied parent. inflate requires that parent, inflates into it and then
 * binds the parent itself. As a result, getRoot returns the caller's container rather than a view
 * created here. bind looks up the BarcodeView and then the ViewfinderView by ID, and throws naming
 * the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.valrevan.gps.R;

/**
 * 条码扫描自定义视图 ViewBinding
 * 布局文件：custom_barcode_scanner.xml
 */
public final class CustomBarcodeScannerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final BarcodeView zxingBarcodeSurface;

    @NonNull
    public final ViewfinderView zxingViewfinderView;

    private CustomBarcodeScannerBinding(
            @NonNull View rootView,
            @NonNull BarcodeView zxingBarcodeSurface,
            @NonNull ViewfinderView zxingViewfinderView) {
        this.rootView = rootView;
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout has no root of its own and cannot be inflated without a parent, so null
        // is rejected with a NullPointerException before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: children are inflated directly into the parent
        inflater.inflate(R.layout.custom_barcode_scanner, parent);
        return bind(parent);
    }

    /**
     * findChildViewById searches below rootView, not rootView itself. Both views must therefore be
     * descendants of the view given here; when inflate calls this, that view is the caller's
     * parent.
     */
    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dv;
        BarcodeView zxingBarcodeSurface = (BarcodeView) ViewBindings.findChildViewById(rootView, id);
        if (zxingBarcodeSurface == null) {
            return missingId(rootView, id);
        }

        id = R.id.ev;
        ViewfinderView zxingViewfinderView = (ViewfinderView) ViewBindings.findChildViewById(rootView, id);
        if (zxingViewfinderView == null) {
            return missingId(rootView, id);
        }

        return new CustomBarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }

    /**
     * Always throws, naming the first ID that was not found. The binding return type only lets
     * bind use it in a return statement.
     */
    private static CustomBarcodeScannerBinding missingId(View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
