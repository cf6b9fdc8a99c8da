/*
 * Wraps the inflated R.layout.t1 dialog view, whose root must be a RelativeLayout, and keeps
 * direct references to its back image and title text so callers skip repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind, which finds the two children and
 * creates the instance; a missing child stops construction with a NullPointerException naming the
 * absent id.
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

public final class DialogHealthyErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    private DialogHealthyErrorBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivBack = imageView;
        this.tvTitle = textView;
    }

    @NonNull
    public static DialogHealthyErrorBinding bind(@NonNull View view) {
        // The lookup order decides which id the error reports: when R.id.F4 is absent, R.id.rm is
        // never searched.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.F4);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rm);
            if (textView != null) {
                return new DialogHealthyErrorBinding((RelativeLayout) view, imageView, textView);
            }
        }
        // Reached when either lookup returned null, and the ternary recovers which one: the image
        // found but the text view null gives R.id.rm's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageView == null ? R.id.F4 : R.id.rm)));
    }

    @NonNull
    public static DialogHealthyErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHealthyErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view. The addView below attaches it only when z is true, so z
        // true with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.t1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
