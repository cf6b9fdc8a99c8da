/*
 * Wraps R.layout.S7 so callers reach its icon and three text views through fields. inflate creates
 * the view tree and hands its root to bind. bind resolves four IDs in order, tracking the current
 * one in i, and either builds the binding or throws naming the first absent ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Binds the RelativeLayout root of R.layout.S7 with one image and three text views. Instances are
 * built only by bind.
 */
public final class ViewExtraItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRight;

    /**
     * The three TextView arguments share a type, so only their position ties each to tvDate,
     * tvName or tvRight; bind passes the views from R.id.ri, R.id.xl and R.id.Dn in that order.
     */
    private ViewExtraItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.ivIcon = imageView;
        this.tvDate = textView;
        this.tvName = textView2;
        this.tvRight = textView3;
    }

    @NonNull
    public static ViewExtraItemBinding bind(@NonNull View view) {
        // i is updated before each lookup. For example, if R.id.Q6 and R.id.ri resolve but R.id.xl
        // does not, the message reports R.id.xl.
        int i = R.id.Q6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.Q6);
        if (imageView != null) {
            i = R.id.ri;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ri);
            if (textView != null) {
                i = R.id.xl;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.xl);
                if (textView2 != null) {
                    i = R.id.Dn;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.Dn);
                    if (textView3 != null) {
                        // The root must be a RelativeLayout; any other root type fails with
                        // ClassCastException on this cast, after all four lookups have succeeded.
                        return new ViewExtraItemBinding((RelativeLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewExtraItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewExtraItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. When z is true the caller must also supply
        // a non-null viewGroup, since the new root is added to it before bind runs.
        View inflate = layoutInflater.inflate(R.layout.S7, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
