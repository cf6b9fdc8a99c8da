/*
 * Binds a layout made of six WheelView children and one LinearLayout under a FrameLayout root,
 * exposing each as a public final field. inflate builds layout V6 and hands the root to bind. bind
 * resolves the seven children in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Callers read
 * the wheels from the fields and use getRoot to place the tree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrevan.gps.R;

public final class PickerviewCustomDateBinding implements ViewBinding {

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * Not looked up by id. bind casts the view it receives to FrameLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
     */
    private PickerviewCustomDateBinding(@NonNull FrameLayout rootView, @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @NonNull
    public static PickerviewCustomDateBinding bind(@NonNull View view) {
        // i tracks the id requested last. If the lookups for O2 and q4 succeed but vb returns
        // null, i is R.id.vb at the throw and the message names that id.
        int i = R.id.O2;
        WheelView day = (WheelView) ViewBindings.findChildViewById(view, i);
        if (day != null) {
            i = R.id.q4;
            WheelView hour = (WheelView) ViewBindings.findChildViewById(view, i);
            if (hour != null) {
                i = R.id.vb;
                WheelView min = (WheelView) ViewBindings.findChildViewById(view, i);
                if (min != null) {
                    i = R.id.wb;
                    WheelView month = (WheelView) ViewBindings.findChildViewById(view, i);
                    if (month != null) {
                        i = R.id.Re;
                        WheelView second = (WheelView) ViewBindings.findChildViewById(view, i);
                        if (second != null) {
                            i = R.id.Mf;
                            LinearLayout timepicker = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (timepicker != null) {
                                i = R.id.cv;
                                WheelView year = (WheelView) ViewBindings.findChildViewById(view, i);
                                if (year != null) {
                                    // The root cast runs only after all seven children are found,
                                    // so a missing child is reported before a wrong root type
                                    // would be.
                                    return new PickerviewCustomDateBinding((FrameLayout) view, day, hour, min, month, second, timepicker, year);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PickerviewCustomDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PickerviewCustomDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root. viewGroup, when given,
        // supplies only layout parameters.
        View root = layoutInflater.inflate(R.layout.V6, viewGroup, false);
        // A true flag requires a non-null viewGroup, because addView is called on it without a
        // check.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
