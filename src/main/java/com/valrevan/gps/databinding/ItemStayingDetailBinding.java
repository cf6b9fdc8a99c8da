/*
 * Binds a LinearLayout row to a TimelineView, two TextViews, a RadioButton and an
 * AppCompatTextView. inflate loads layout Y3, then bind looks up sd, mg, Wh, vl and om in that
 * order. The first missing child raises an exception naming it. The sd and om IDs are the same
 * ones ItemStayPersonBinding uses, so both layouts must declare those IDs with the same view
 * types.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

public final class ItemStayingDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TimelineView timeline;
    @NonNull
    public final TextView tvEndAddress;
    /**
     * Although it sits among the tv fields, this holds a RadioButton, found under Wh.
     */
    @NonNull
    public final RadioButton tvLocationAddress;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final AppCompatTextView tvTimelineDate;

    /**
     * Arguments follow bind's lookup order: sd, mg, Wh, vl, om. tvEndAddress comes from mg and
     * tvStartAddress from vl. Both are plain TextViews told apart only by position, so swapping
     * them still compiles but exchanges the two addresses.
     */
    private ItemStayingDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TimelineView timelineView, @NonNull TextView textView, @NonNull RadioButton radioButton, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.timeline = timelineView;
        this.tvEndAddress = textView;
        this.tvLocationAddress = radioButton;
        this.tvStartAddress = textView2;
        this.tvTimelineDate = appCompatTextView;
    }

    @NonNull
    public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStayingDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only sets the root's layout params; when z is true the view is attached
        // afterwards and the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.Y3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStayingDetailBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. For example, if sd, mg and Wh are found but vl is
        // missing, the exception reports vl.
        int i = R.id.sd;
        TimelineView timelineView = (TimelineView) ViewBindings.findChildViewById(view, i);
        if (timelineView != null) {
            i = R.id.mg;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.Wh;
                // The view under Wh must be a RadioButton, or the cast throws ClassCastException.
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                if (radioButton != null) {
                    i = R.id.vl;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.om;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            // Reached only when all five children are present. The root must be a
                            // LinearLayout for the cast to succeed.
                            return new ItemStayingDetailBinding((LinearLayout) view, timelineView, textView, radioButton, textView2, appCompatTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
