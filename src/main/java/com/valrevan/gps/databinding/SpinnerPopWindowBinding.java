/*
 * Binds a LinearLayout root containing a single ListView. Both inflate overloads end in bind,
 * which looks up the list and throws if it is absent, so lvSpinner is never null in a built
 * instance.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class SpinnerPopWindowBinding implements ViewBinding {

    @NonNull
    public final ListView lvSpinner;

    @NonNull
    private final LinearLayout rootView;

    private SpinnerPopWindowBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSpinner) {
        this.rootView = rootView;
        this.lvSpinner = lvSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees this layout's root; attaching happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.b5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerPopWindowBinding bind(@NonNull View rootView) {
        int id = R.id.V9;
        ListView lvSpinner = (ListView) ViewBindings.findChildViewById(rootView, id);
        // With one required child, the check is a single early throw instead of nested ifs; the
        // message carries the resource name of R.id.V9.
        if (lvSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SpinnerPopWindowBinding((LinearLayout) rootView, lvSpinner);
    }
}
