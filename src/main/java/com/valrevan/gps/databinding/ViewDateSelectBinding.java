/*
 * Gives typed access to three WheelView children named day, month and year inside a layout whose
 * root is a FrameLayout. inflate builds the tree from the layout resource and hands it to bind.
 * bind finds the three children in order and only then builds the object, so a missing child stops
 * it with a NullPointerException naming that child's resource.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.wheel.WheelView;

public final class ViewDateSelectBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, so getRoot returns that type and bind casts the view to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView year;

    /**
     * Private; instances come only from bind once all three children have been found.
     */
    private ViewDateSelectBinding(@NonNull FrameLayout rootView, @NonNull WheelView day, @NonNull WheelView month,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater only builds layout params from the parent; the view is
        // added once, below.
        View root = inflater.inflate(R.layout.G5, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDateSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.A2;
            // The generic lookup is cast to WheelView on assignment; a view of another type with
            // this id throws ClassCastException.
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }
            id = R.id.aa;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }
            id = R.id.Rq;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }
            // The root cast fails unless the layout's top element is a FrameLayout.
            return new ViewDateSelectBinding((FrameLayout) rootView, day, month, year);
        }
        // If the month child is missing, for example, id is R.id.aa when the break happens, and
        // that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
