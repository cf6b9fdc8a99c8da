/*
 * Holds typed references to the children of layout R.layout.n, whose root must be a
 * RelativeLayout. Both inflate overloads inflate the layout detached and pass the root to bind,
 * which is also usable on a root inflated elsewhere. bind resolves nine required children by id,
 * in order, and the first one that is absent ends the search with a NullPointerException naming
 * its id. Otherwise it builds the instance through the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.zxing.camera.ZXingView;

public final class ActivityCaptureBinding implements ViewBinding {
    @NonNull
    public final TextView btnBindDevice;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * Returned by getRoot; it is the same view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvAlum;
    @NonNull
    public final TextView tvFlashlight;
    @NonNull
    public final TextView tvScanExample;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout viewCaptureBottom;
    @NonNull
    public final ZXingView zxingview;

    private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnBindDevice, @NonNull ImageView ivCancel,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvAlum,
            @NonNull TextView tvFlashlight, @NonNull TextView tvScanExample,
            @NonNull TextView tvTitle, @NonNull LinearLayout viewCaptureBottom,
            @NonNull ZXingView zxingview) {
        this.rootView = rootView;
        this.btnBindDevice = btnBindDevice;
        this.ivCancel = ivCancel;
        this.rlTitle = rlTitle;
        this.tvAlum = tvAlum;
        this.tvFlashlight = tvFlashlight;
        this.tvScanExample = tvScanExample;
        this.tvTitle = tvTitle;
        this.viewCaptureBottom = viewCaptureBottom;
        this.zxingview = zxingview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching happens via addView after inflation, which
        // throws a NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves behind the id that was not
        // found. If ivCancel under R.id.J5 is missing, the method ends with id equal to R.id.J5
        // and reports it, and the later lookups never run.
        missingId: {
            id = R.id.N;
            TextView btnBindDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBindDevice == null) {
                break missingId;
            }

            id = R.id.J5;
            ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.he;
            RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.dh;
            TextView tvAlum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlum == null) {
                break missingId;
            }

            id = R.id.Cj;
            TextView tvFlashlight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFlashlight == null) {
                break missingId;
            }

            id = R.id.Kn;
            TextView tvScanExample = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScanExample == null) {
                break missingId;
            }

            id = R.id.Fp;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Ir;
            LinearLayout viewCaptureBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewCaptureBottom == null) {
                break missingId;
            }

            id = R.id.fv;
            // Each cast throws ClassCastException rather than the missing-view exception when a
            // view with the id exists but is not of the expected class, for example a plain View
            // under R.id.fv.
            ZXingView zxingview = (ZXingView) ViewBindings.findChildViewById(rootView, id);
            if (zxingview == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException only once every child was found.
            return new ActivityCaptureBinding((RelativeLayout) rootView, btnBindDevice, ivCancel,
                    rlTitle, tvAlum, tvFlashlight, tvScanExample, tvTitle, viewCaptureBottom,
                    zxingview);
        }
        // Reached only by a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
