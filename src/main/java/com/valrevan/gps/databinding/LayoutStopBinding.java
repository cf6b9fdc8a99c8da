/*
 * Wraps a layout whose root is a single TextView and gives callers typed access to it. Both
 * inflate overloads build the view tree and pass it to bind, which wraps it. As a result, the root
 * and numTv are the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class LayoutStopBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView numTv;

    private LayoutStopBinding(@NonNull TextView rootView, @NonNull TextView numTv) {
        this.rootView = rootView;
        this.numTv = numTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching happens separately below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.N4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStopBinding bind(@NonNull View rootView) {
        // There is no child lookup here. A null root fails with the message rootView, and a root
        // that is not a TextView fails at the casts below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView numTv = (TextView) rootView;

        return new LayoutStopBinding((TextView) rootView, numTv);
    }
}
