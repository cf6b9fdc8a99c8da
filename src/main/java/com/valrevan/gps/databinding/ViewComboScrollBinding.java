package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the HorizontalScrollView root and the LinearLayout found under R.id.Vr. The constructor is
 * private, so instances come only from bind.
 */
public final class ViewComboScrollBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;
    @NonNull
    public final LinearLayout viewContainer;

    private ViewComboScrollBinding(@NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout linearLayout) {
        this.rootView = horizontalScrollView;
        this.viewContainer = linearLayout;
    }

    @NonNull
    public static ViewComboScrollBinding bind(@NonNull View view) {
        // With a single required ID there is no index to track. A null result for R.id.Vr goes
        // straight to the exception below.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.Vr);
        if (linearLayout != null) {
            // The view passed to bind must itself be a HorizontalScrollView, or this cast throws
            // ClassCastException.
            return new ViewComboScrollBinding((HorizontalScrollView) view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.Vr)));
    }

    @NonNull
    public static ViewComboScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewComboScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.t7, viewGroup, false);
        // With z true and a null viewGroup, the addView call throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
