/*
 * Binds the R.layout.A1 loading dialog, a RelativeLayout containing a content TextView and a
 * ProgressBar, so callers can set the text and reach the progress view directly. bind finds both
 * children in order and creates the instance, or throws a NullPointerException naming the first
 * absent id. The inflate overloads only build the view tree and pass it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ProgressBar viewLoading;

    private DialogLoadingBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.tvContent = textView;
        this.viewLoading = progressBar;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        // The text view under R.id.jf is checked before the ProgressBar under R.id.hp. If R.id.jf
        // is absent, the message names R.id.jf even when R.id.hp is also missing.
        int i = R.id.jf;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.hp;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                // The root is cast to RelativeLayout only after both children are found, so a
                // wrong root type throws ClassCastException.
                return new DialogLoadingBinding((RelativeLayout) view, textView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives the inflated root and not viewGroup. The optional
        // addView attaches it afterward and throws if z is true while viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.A1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
