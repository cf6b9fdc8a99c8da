/*
 * Binds a LinearLayout option row to an ImageView and a TextView, and also exposes the root itself
 * as optionRL. inflate loads layout V3, then bind looks up qa and ra under the root. Because the
 * root fills two fields, getRoot and optionRL always refer to the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemSpinnerCommandBinding implements ViewBinding {
    @NonNull
    public final ImageView optionIv;
    /**
     * Same object as rootView, assigned from the root in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout optionRL;
    @NonNull
    public final TextView optionTv;
    @NonNull
    private final LinearLayout rootView;

    private ItemSpinnerCommandBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.optionIv = imageView;
        this.optionRL = linearLayout2;
        this.optionTv = textView;
    }

    @NonNull
    public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only sets the root's layout params; when z is true the view is added to it
        // afterwards, so the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.V3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSpinnerCommandBinding bind(@NonNull View view) {
        int i = R.id.qa;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root layout doubles as the optionRL view
            LinearLayout linearLayout = (LinearLayout) view;
            // The second ID is held in its own variable while the lookup runs.
            int i2 = R.id.ra;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                return new ItemSpinnerCommandBinding(linearLayout, imageView, linearLayout, textView);
            }
            // Copies the failed ID into i, so the exception names ra. If qa was the one missing, i
            // still holds qa.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
