/*
 * Binds the R.layout.u1 dialog, a RelativeLayout holding a back image and two text views, into one
 * object whose fields point at those children. inflate builds the view tree and passes it to bind,
 * which looks up each child in a fixed order and stops at the first one missing.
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

public final class DialogHealthyHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvTitle;

    private DialogHealthyHintBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.ivBack = imageView;
        this.tvText1 = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static DialogHealthyHintBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so on failure it still holds the id that was not
        // found. With the image and R.id.cm found but R.id.rm missing, i ends at R.id.rm for the
        // message.
        int i = R.id.F4;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.cm;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.rm;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root itself is cast, so a root that is not a RelativeLayout throws
                    // ClassCastException even when all three children exist.
                    return new DialogHealthyHintBinding((RelativeLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogHealthyHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHealthyHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching happens through addView rather than the inflater's attachToRoot flag. With
        // that flag the inflater would return the parent, but bind needs the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.u1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
