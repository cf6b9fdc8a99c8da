/*
 * Wraps the R.layout.w1 dialog, which is looked up through the same ids as the motion dialog
 * binding: calendar layout and view, back image, left and right buttons, year row and text, plus
 * an included week bar kept as a nested ViewWeekBarBinding. bind walks the ids in order and
 * creates the instance only when all eight are present; otherwise it throws a NullPointerException
 * with the resource name of the first missing id. The inflate overloads only produce the view tree
 * and forward it to bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valrevan.gps.R;

public final class DialogHealthySleepBinding implements ViewBinding {
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageButton ivLeft;
    @NonNull
    public final ImageButton ivRight;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlYear;
    @NonNull
    public final TextView tvYear;
    /**
     * Holds the binding built from the child under R.id.Oq, so the week bar's own children are
     * reached through this object, not through fields here.
     */
    @NonNull
    public final ViewWeekBarBinding weekBar;

    /**
     * Argument order follows the lookups in bind, with the root first and the nested binding last.
     */
    private DialogHealthySleepBinding(@NonNull RelativeLayout relativeLayout, @NonNull CalendarLayout calendarLayout2, @NonNull CalendarView calendarView2, @NonNull ImageView imageView, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull ViewWeekBarBinding viewWeekBarBinding) {
        this.rootView = relativeLayout;
        this.calendarLayout = calendarLayout2;
        this.calendarView = calendarView2;
        this.ivBack = imageView;
        this.ivLeft = imageButton;
        this.ivRight = imageButton2;
        this.rlYear = relativeLayout2;
        this.tvYear = textView;
        this.weekBar = viewWeekBarBinding;
    }

    @NonNull
    public static DialogHealthySleepBinding bind(@NonNull View view) {
        // The nested ifs stop at the first null, leaving i at the id that failed. If R.id.fc is
        // missing, for example, i is R.id.fc when the throw runs, and R.id.En and R.id.Oq are
        // skipped.
        int i = R.id.U0;
        CalendarLayout calendarLayout2 = (CalendarLayout) ViewBindings.findChildViewById(view, i);
        if (calendarLayout2 != null) {
            i = R.id.W0;
            CalendarView calendarView2 = (CalendarView) ViewBindings.findChildViewById(view, i);
            if (calendarView2 != null) {
                i = R.id.F4;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.e6;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton != null) {
                        i = R.id.O6;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                        if (imageButton2 != null) {
                            i = R.id.fc;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (relativeLayout != null) {
                                i = R.id.En;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.Oq;
                                    // Kept as an untyped View because it is handed to
                                    // ViewWeekBarBinding.bind instead of being stored.
                                    View weekBarView = ViewBindings.findChildViewById(view, i);
                                    if (weekBarView != null) {
                                        // The cast of the root to RelativeLayout comes last, so a
                                        // root of another type fails here with ClassCastException
                                        // after every child lookup has passed.
                                        return new DialogHealthySleepBinding((RelativeLayout) view, calendarLayout2, calendarView2, imageView, imageButton, imageButton2, relativeLayout, textView, ViewWeekBarBinding.bind(weekBarView));
                                    }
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
    public static DialogHealthySleepBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHealthySleepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind receives the inflated root rather than viewGroup.
        // When z is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.w1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
