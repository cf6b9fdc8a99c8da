/*
 * Gives typed access to R.layout.Z7. inflate builds the tree and calls bind, which looks up
 * R.id.zd and then R.id.xl. Each ID is noted in i so a missing one is named in the
 * NullPointerException. The root is cast to ConstraintLayout only after both lookups are found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Binds R.layout.Z7: a RecyclerView, a TextView and the ConstraintLayout root. Instances come only
 * from bind.
 */
public final class ViewHomeItem3Binding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvName;

    private ViewHomeItem3Binding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
        this.tvName = textView;
    }

    @NonNull
    public static ViewHomeItem3Binding bind(@NonNull View view) {
        // If R.id.zd is absent, i still holds this seed value and the message names R.id.zd. If
        // only R.id.xl is absent, i was moved to R.id.xl first.
        int i = R.id.zd;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.zd);
        if (recyclerView2 != null) {
            i = R.id.xl;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.xl);
            if (textView != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // lookups succeed.
                return new ViewHomeItem3Binding((ConstraintLayout) view, recyclerView2, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewHomeItem3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeItem3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null, since the root is added to it before bind runs.
        View inflate = layoutInflater.inflate(R.layout.Z7, viewGroup, false);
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
