/*
 * Binds layout R.layout.x, whose root must be a ConstraintLayout, to typed references for a
 * CalendarLayout, a VerticalCalendarView, a RelativeLayout, six TextViews and a NavigationView.
 * The inflate overloads inflate the root without attaching it, add it to the parent when asked,
 * and pass it to bind. bind looks up the ten children in a fixed order and builds the instance
 * only if all are present. The first missing one ends it with a NullPointerException naming that
 * id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityDateBinding implements ViewBinding {
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final VerticalCalendarView calendarTravel;
    @NonNull
    public final RelativeLayout rlBasicDate;
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBasicChoice;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvQuickChoice;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final NavigationView viewNavigation;

    private ActivityDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull VerticalCalendarView calendarTravel,
            @NonNull RelativeLayout rlBasicDate, @NonNull TextView tvBasicChoice,
            @NonNull TextView tvEnd, @NonNull TextView tvEndTime, @NonNull TextView tvQuickChoice,
            @NonNull TextView tvStart, @NonNull TextView tvStartTime,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarTravel = calendarTravel;
        this.rlBasicDate = rlBasicDate;
        this.tvBasicChoice = tvBasicChoice;
        this.tvEnd = tvEnd;
        this.tvEndTime = tvEndTime;
        this.tvQuickChoice = tvQuickChoice;
        this.tvStart = tvStart;
        this.tvStartTime = tvStartTime;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; addView below does the attaching, and throws a
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDateBinding bind(@NonNull View rootView) {
        int id;
        // id always tracks the lookup in progress, so a break carries out the failing id. If the
        // two calendar views resolve but R.id.Nd does not, the message names R.id.Nd and none of
        // the text views are searched.
        missingId: {
            id = R.id.c1;
            CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.e1;
            // The casts throw ClassCastException, not the missing-view exception, when a view with
            // the id exists but has another class.
            VerticalCalendarView calendarTravel = (VerticalCalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarTravel == null) {
                break missingId;
            }

            id = R.id.Nd;
            RelativeLayout rlBasicDate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBasicDate == null) {
                break missingId;
            }

            id = R.id.ih;
            TextView tvBasicChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBasicChoice == null) {
                break missingId;
            }

            id = R.id.dj;
            // Lookups stop at the first miss, so an exception naming R.id.dj says nothing about
            // whether the ids after it are present.
            TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.gj;
            TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.cn;
            TextView tvQuickChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuickChoice == null) {
                break missingId;
            }

            id = R.id.Do;
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.Fo;
            TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Uses the same id, R.id.ht, that the navigation view uses in the other bindings here.
            id = R.id.ht;
            NavigationView viewNavigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed, so a wrongly typed root is
            // reported only when every child was found.
            return new ActivityDateBinding((ConstraintLayout) rootView, calendarLayout, calendarTravel,
                    rlBasicDate, tvBasicChoice, tvEnd, tvEndTime, tvQuickChoice, tvStart, tvStartTime,
                    viewNavigation);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
