/*
 * Binds a LinearLayout root to one TextView found under rm. inflate loads layout W3 and passes the
 * view to bind. bind returns a binding of both views, or throws an exception naming rm when that
 * child is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemStatisticTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemStatisticTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvTitle = textView;
    }

    @NonNull
    public static ItemStatisticTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStatisticTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params for the root; attaching is done below and needs a
        // non-null parent when z is true.
        View inflate = layoutInflater.inflate(R.layout.W3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStatisticTitleBinding bind(@NonNull View view) {
        int i = R.id.rm;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // Requires the root to be a LinearLayout; a different root type throws
            // ClassCastException.
            return new ItemStatisticTitleBinding((LinearLayout) view, textView);
        }
        // Only reached when rm is absent, so the message always names rm.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
