/*
 * Holds typed references to a LinearLayout row and its three TextViews, so callers do not look
 * them up again. Either inflate overload loads layout R3 and passes the new view to bind. bind can
 * also be called directly on a view that is already inflated. It finds children rh, uh and Xj in
 * that order and builds the instance. The fields are final, so getRoot returns the same root view
 * on every call.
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

public final class ItemProviderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvImei;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvProviderName;

    /**
     * Private, so bind is the only way to get an instance; each argument is the child bind found
     * under the matching ID.
     */
    private ItemProviderBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvImei = textView;
        this.tvInfo = textView2;
        this.tvProviderName = textView3;
    }

    @NonNull
    public static ItemProviderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets layout params that suit it, and attachToRoot
        // stays false. A caller that passes true must also supply a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.R3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemProviderBinding bind(@NonNull View view) {
        // i always holds the ID being tried, so the exception names the first child that is
        // missing. For example, if rh is found but uh is not, the message reports uh.
        int i = R.id.rh;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.uh;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.Xj;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    return new ItemProviderBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
