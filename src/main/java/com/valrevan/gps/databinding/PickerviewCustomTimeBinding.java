/*
 * Gives typed access to a layout whose LinearLayout root holds six WheelView wheels. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind fails unless
 * every wheel is present, so a built instance never holds a null view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.valrevan.gps.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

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

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * bind passes the same LinearLayout as rootView and as timepicker, so getRoot() and timepicker
     * return one view.
     */
    private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that bind receives the layout's own root, not the
        // parent; the parent only supplies layout params. The addView call below does the
        // attaching and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.Y4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first view not found; if day
        // and hour are found but min is not, id still holds R.id.Z9 when the throw runs.
        int id = R.id.A2;
        WheelView day = (WheelView) ViewBindings.findChildViewById(rootView, id);
        if (day != null) {
            id = R.id.L3;
            WheelView hour = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (hour != null) {
                id = R.id.Z9;
                WheelView min = (WheelView) ViewBindings.findChildViewById(rootView, id);
                if (min != null) {
                    id = R.id.aa;
                    WheelView month = (WheelView) ViewBindings.findChildViewById(rootView, id);
                    if (month != null) {
                        id = R.id.Ec;
                        WheelView second = (WheelView) ViewBindings.findChildViewById(rootView, id);
                        if (second != null) {
                            // A root that is not a LinearLayout fails here with ClassCastException
                            // instead of the missing-view message.
                            LinearLayout linearLayout = (LinearLayout) rootView;
                            id = R.id.Rq;
                            WheelView year = (WheelView) ViewBindings.findChildViewById(rootView, id);
                            if (year != null) {
                                return new PickerviewCustomTimeBinding(linearLayout, day, hour, min, month, second, linearLayout, year);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
