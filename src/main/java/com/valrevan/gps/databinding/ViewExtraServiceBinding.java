/*
 * Exposes the image and four text views of R.layout.T7 as typed fields. inflate builds the tree
 * and calls bind, which checks five IDs in sequence and stops at the first missing one. It names
 * that ID in a NullPointerException through the tracked local i. A successful bind casts the root
 * to ConstraintLayout and stores every view once.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Binds the ConstraintLayout root of R.layout.T7 with one image and four text views. Instances
 * come only from bind.
 */
public final class ViewExtraServiceBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSalePrice;

    /**
     * Four TextView arguments in a row make order the only link to the fields: bind supplies the
     * views from R.id.Qi, R.id.xl, R.id.Um and R.id.In for tvDiscount, tvName, tvPrice and
     * tvSalePrice respectively.
     */
    private ViewExtraServiceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.ivBg = imageView;
        this.tvDiscount = textView;
        this.tvName = textView2;
        this.tvPrice = textView3;
        this.tvSalePrice = textView4;
    }

    @NonNull
    public static ViewExtraServiceBinding bind(@NonNull View view) {
        // Reassigned before every lookup so the throw below reports the ID that actually failed.
        // If only R.id.In is missing, the message names R.id.In after four successful lookups.
        int i = R.id.z5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.z5);
        if (imageView != null) {
            i = R.id.Qi;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.Qi);
            if (textView != null) {
                // R.id.xl also backs the tvName field in other bindings here; each lookup searches
                // only under the view passed to bind, so the shared ID does not collide.
                i = R.id.xl;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.xl);
                if (textView2 != null) {
                    i = R.id.Um;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.Um);
                    if (textView3 != null) {
                        i = R.id.In;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.In);
                        if (textView4 != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException on
                            // this cast, even when all five children were found.
                            return new ViewExtraServiceBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewExtraServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewExtraServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for layout params only. A true z adds the root to viewGroup, which
        // must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.T7, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
