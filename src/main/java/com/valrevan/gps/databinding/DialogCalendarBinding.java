/*
 * Binds the dialog_calendar layout, whose root is a LinearLayout holding a CalendarLayout, a
 * VerticalCalendarView from the haibin calendarview library and four text views. inflate builds
 * the tree from the resource and finishes in bind. bind looks up the six children by ID in a fixed
 * order and returns an instance only when all are present. Otherwise it throws, naming the first
 * missing ID.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gps.R;

public final class DialogCalendarBinding implements ViewBinding {
    /**
     * Unlike a ConstraintLayout-rooted layout, the root here is a LinearLayout, so getRoot returns
     * that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final TextView tvMonthDay;

    @NonNull
    public final TextView tvWheelDialogCenter;

    @NonNull
    public final TextView tvWheelDialogLeft;

    @NonNull
    public final TextView tvWheelDialogRight;

    /**
     * Typed as VerticalCalendarView, so the view under view_calendar must be that class or a
     * subclass of it.
     */
    @NonNull
    public final VerticalCalendarView viewCalendar;

    /**
     * Private, so instances come only from bind. The arguments are stored in field order.
     */
    private DialogCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarLayout calendarLayout, @NonNull TextView tvMonthDay,
            @NonNull TextView tvWheelDialogCenter, @NonNull TextView tvWheelDialogLeft,
            @NonNull TextView tvWheelDialogRight, @NonNull VerticalCalendarView viewCalendar) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.tvMonthDay = tvMonthDay;
        this.tvWheelDialogCenter = tvWheelDialogCenter;
        this.tvWheelDialogLeft = tvWheelDialogLeft;
        this.tvWheelDialogRight = tvWheelDialogRight;
        this.viewCalendar = viewCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root has no container layout parameters until the
     * caller adds it.
     */
    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. A non-null parent shapes only the layout parameters, and
        // attaching is handled by the check below.
        View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any tree with these six IDs under a LinearLayout root can be bound, not only one from
     * inflate.
     */
    @NonNull
    public static DialogCalendarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each missing lookup breaks out with id pointing at that view. For example, if
        // calendar_layout and tv_month_day resolve but tv_wheel_dialog_center does not, id equals
        // R.id.tv_wheel_dialog_center.
        missingId: {
            id = R.id.calendar_layout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            id = R.id.tv_wheel_dialog_center;
            TextView tvWheelDialogCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvWheelDialogCenter == null) {
                break missingId;
            }

            id = R.id.tv_wheel_dialog_left;
            TextView tvWheelDialogLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvWheelDialogLeft == null) {
                break missingId;
            }

            id = R.id.tv_wheel_dialog_right;
            TextView tvWheelDialogRight = ViewBindings.findChildViewById(rootView, id);
            if (tvWheelDialogRight == null) {
                break missingId;
            }

            id = R.id.view_calendar;
            // The lookup result is cast to VerticalCalendarView when assigned. A different view
            // class under view_calendar throws ClassCastException here instead of reporting a
            // missing ID.
            VerticalCalendarView viewCalendar = ViewBindings.findChildViewById(rootView, id);
            if (viewCalendar == null) {
                break missingId;
            }

            // Cast to LinearLayout. Throws ClassCastException if the layout's root is some other
            // type.
            return new DialogCalendarBinding((LinearLayout) rootView, calendarLayout, tvMonthDay,
                    tvWheelDialogCenter, tvWheelDialogLeft, tvWheelDialogRight, viewCalendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
