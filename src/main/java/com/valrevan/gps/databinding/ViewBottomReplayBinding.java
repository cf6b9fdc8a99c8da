/*
 * Binds a ConstraintLayout root that holds fifteen required child views: five Buttons, three
 * LinearLayouts, a nested ConstraintLayout and six TextViews. Callers reach bind through either
 * inflate overload, or call it directly with an already inflated root. bind resolves the children
 * one by one in a fixed order and returns a binding only when every lookup succeeds, so each
 * public field is non-null for the life of the instance. The root is kept private and exposed
 * through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomReplayBinding implements ViewBinding {

    @NonNull
    public final Button btnCustom;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final Button btnThisWeek;

    @NonNull
    public final Button btnToday;

    @NonNull
    public final Button btnYesterday;

    /**
     * Declared and cast as LinearLayout, so the view under R.id.W1 must be a LinearLayout or a
     * subclass of it for bind to succeed.
     */
    @NonNull
    public final LinearLayout clEndTime;

    /**
     * A ConstraintLayout nested inside the root and separate from rootView; bind casts the child
     * found under R.id.o2 to this type.
     */
    @NonNull
    public final ConstraintLayout clTimePicker;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView testView;

    @NonNull
    public final TextView testView2;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStarDate;

    @NonNull
    public final TextView tvStarTime;

    @NonNull
    public final LinearLayout viewDate;

    private ViewBottomReplayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCustom, @NonNull Button btnPlay, @NonNull Button btnThisWeek, @NonNull Button btnToday, @NonNull Button btnYesterday, @NonNull LinearLayout clEndTime, @NonNull ConstraintLayout clTimePicker, @NonNull LinearLayout llStartTime, @NonNull TextView testView, @NonNull TextView testView2, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvStarDate, @NonNull TextView tvStarTime, @NonNull LinearLayout viewDate) {
        this.rootView = rootView;
        this.btnCustom = btnCustom;
        this.btnPlay = btnPlay;
        this.btnThisWeek = btnThisWeek;
        this.btnToday = btnToday;
        this.btnYesterday = btnYesterday;
        this.clEndTime = clEndTime;
        this.clTimePicker = clTimePicker;
        this.llStartTime = llStartTime;
        this.testView = testView;
        this.testView2 = testView2;
        this.tvEndDate = tvEndDate;
        this.tvEndTime = tvEndTime;
        this.tvStarDate = tvStarDate;
        this.tvStarTime = tvStarTime;
        this.viewDate = viewDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewBottomReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching; the caller must add the
        // returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate, so the returned view is always the layout's
        // root, and bind can cast it to ConstraintLayout. Attaching is done by addView, which
        // throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.g5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomReplayBinding bind(@NonNull View rootView) {
        // Each id assignment comes before its lookup, so the shared id variable names the view
        // that failed. With fifteen nested checks, a failure at any depth falls through to the
        // single throw. Example: if the first eleven views are found but tvEndTime is not, id
        // holds R.id.og at the throw.
        int id = R.id.N;
        Button btnCustom = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCustom != null) {
            id = R.id.q0;
            Button btnPlay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPlay != null) {
                id = R.id.N0;
                Button btnThisWeek = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnThisWeek != null) {
                    id = R.id.O0;
                    Button btnToday = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnToday != null) {
                        id = R.id.S0;
                        Button btnYesterday = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (btnYesterday != null) {
                            id = R.id.W1;
                            LinearLayout clEndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (clEndTime != null) {
                                id = R.id.o2;
                                ConstraintLayout clTimePicker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clTimePicker != null) {
                                    id = R.id.s9;
                                    LinearLayout llStartTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llStartTime != null) {
                                        id = R.id.bd;
                                        TextView testView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (testView != null) {
                                            id = R.id.cd;
                                            TextView testView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (testView2 != null) {
                                                id = R.id.ng;
                                                TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvEndDate != null) {
                                                    id = R.id.og;
                                                    TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvEndTime != null) {
                                                        id = R.id.sl;
                                                        TextView tvStarDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvStarDate != null) {
                                                            id = R.id.tl;
                                                            TextView tvStarTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvStarTime != null) {
                                                                // viewDate is the last and deepest check; finding it
                                                                // is the only path to the constructor.
                                                                id = R.id.po;
                                                                LinearLayout viewDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (viewDate != null) {
                                                                    // The root cast runs only after all fifteen lookups;
                                                                    // a root that is not a ConstraintLayout throws
                                                                    // ClassCastException here instead of the
                                                                    // missing-view error.
                                                                    return new ViewBottomReplayBinding((ConstraintLayout) rootView, btnCustom, btnPlay, btnThisWeek, btnToday, btnYesterday, clEndTime, clTimePicker, llStartTime, testView, testView2, tvEndDate, tvEndTime, tvStarDate, tvStarTime, viewDate);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName of the last id tried, so it reports the
        // resource name rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
