/*
 * Binds the R.layout.v1 dialog. Its RelativeLayout root holds a calendar layout and calendar view
 * from the com.haibin.calendarview library, a back image, left and right image buttons, a year row
 * with its text, and an included week bar. bind looks up eight children in a fixed order and wraps
 * the week bar view in its own ViewWeekBarBinding, so callers reach that bar's children through
 * weekBar. Both inflate overloads end in bind, and any missing child stops construction with a
 * NullPointerException naming the first absent id.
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

public final class DialogHealthyMotionBinding implements ViewBinding {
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
     * Unlike the other fields, this holds a nested binding rather than a view; its root is the
     * child found under R.id.Oq.
     */
    @NonNull
    public final ViewWeekBarBinding weekBar;

    /**
     * Parameters arrive in bind's lookup order, except that the root comes first and the nested
     * week bar binding comes last.
     */
    private DialogHealthyMotionBinding(@NonNull RelativeLayout relativeLayout, @NonNull CalendarLayout calendarLayout2, @NonNull CalendarView calendarView2, @NonNull ImageView imageView, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull ViewWeekBarBinding viewWeekBarBinding) {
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
    public static DialogHealthyMotionBinding bind(@NonNull View view) {
        // i always holds the id of the current lookup, so the single throw below can report
        // whichever step failed. A layout without R.id.e6 leaves i at R.id.e6, and R.id.O6 and
        // later ids are never searched.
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
                                    // Fetched as a plain View because it is not stored directly;
                                    // the view is passed to ViewWeekBarBinding.bind, and the
                                    // resulting binding goes into the constructor.
                                    View weekBarView = ViewBindings.findChildViewById(view, i);
                                    if (weekBarView != null) {
                                        // The root is cast to RelativeLayout only after all eight
                                        // children are found, so a wrong root type surfaces as
                                        // ClassCastException rather than the missing-view error.
                                        return new DialogHealthyMotionBinding((RelativeLayout) view, calendarLayout2, calendarView2, imageView, imageButton, imageButton2, relativeLayout, textView, ViewWeekBarBinding.bind(weekBarView));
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
    public static DialogHealthyMotionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHealthyMotionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup is used here only for layout params. Attaching is left to the z check, so the
        // returned binding always wraps the inflated view and never the parent.
        View inflate = layoutInflater.inflate(R.layout.v1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
