/*
 * Binds a LinearLayout row to a TimelineView from the vipulasri timeline library and to three text
 * views. Either inflate overload loads layout X3, and bind finds children sd, Ol, Rl and om in
 * that order. The first missing child stops the lookups and raises an exception with its ID.
 * Otherwise the private constructor stores the four children with the root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;

public final class ItemStayPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TimelineView timeline;
    @NonNull
    public final TextView tvStopAddress;
    @NonNull
    public final TextView tvStopTime;
    /**
     * An AppCompatTextView field, so bind casts the child under om to that type.
     */
    @NonNull
    public final AppCompatTextView tvTimelineDate;

    /**
     * Argument order matches bind's lookups: sd, Ol, Rl, om. The two plain TextViews are told
     * apart only by position, so swapping them would compile and put the wrong views in
     * tvStopAddress and tvStopTime.
     */
    private ItemStayPersonBinding(@NonNull LinearLayout linearLayout, @NonNull TimelineView timelineView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.timeline = timelineView;
        this.tvStopAddress = textView;
        this.tvStopTime = textView2;
        this.tvTimelineDate = appCompatTextView;
    }

    @NonNull
    public static ItemStayPersonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemStayPersonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params; when z is true the view is added manually
        // afterwards, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.X3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemStayPersonBinding bind(@NonNull View view) {
        // i always holds the ID being looked up. For example, if sd and Ol exist but Rl does not,
        // the exception names Rl and om is never checked.
        int i = R.id.sd;
        TimelineView timelineView = (TimelineView) ViewBindings.findChildViewById(view, i);
        if (timelineView != null) {
            i = R.id.Ol;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.Rl;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.om;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // that type.
                        return new ItemStayPersonBinding((LinearLayout) view, timelineView, textView, textView2, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
