/*
 * Holds typed references to nine TextViews under a ConstraintLayout root, from R.layout.z2. bind
 * looks them up by id in field order, stops at the first one missing and throws with its resource
 * name. The last three, tvThisMonth, tvThisWeek and tvToday, use R.id.fm, R.id.gm and R.id.wm.
 * These are the same ids that FragmentDataOverviewPersonBinding looks up for its fields of the
 * same names.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentDataOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every field is final and set once in the constructor. After a successful bind, none can be
     * null.
     */
    @NonNull
    public final TextView tvAlarmCount;
    @NonNull
    public final TextView tvAlarmType;
    @NonNull
    public final TextView tvAverageSpeed;
    /**
     * tvDrivingCarMileage, tvDrivingCarTime and tvDrivingCarTimes are three distinct TextViews,
     * found in that order under R.id.bg, R.id.cg and R.id.dg.
     */
    @NonNull
    public final TextView tvDrivingCarMileage;
    @NonNull
    public final TextView tvDrivingCarTime;
    @NonNull
    public final TextView tvDrivingCarTimes;
    /**
     * These three period fields are looked up last, so they are checked only after all six alarm,
     * speed and driving fields were found.
     */
    @NonNull
    public final TextView tvThisMonth;
    @NonNull
    public final TextView tvThisWeek;
    @NonNull
    public final TextView tvToday;
    /**
     * Private, so a binding is obtained only through inflate or bind. It assigns arguments without
     * checking them.
     */
    private FragmentDataOverviewBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView tvAlarmCount,
            @NonNull TextView tvAlarmType,
            @NonNull TextView tvAverageSpeed,
            @NonNull TextView tvDrivingCarMileage,
            @NonNull TextView tvDrivingCarTime,
            @NonNull TextView tvDrivingCarTimes,
            @NonNull TextView tvThisMonth,
            @NonNull TextView tvThisWeek,
            @NonNull TextView tvToday
    ) {
        this.rootView = constraintLayout;
        this.tvAlarmCount = tvAlarmCount;
        this.tvAlarmType = tvAlarmType;
        this.tvAverageSpeed = tvAverageSpeed;
        this.tvDrivingCarMileage = tvDrivingCarMileage;
        this.tvDrivingCarTime = tvDrivingCarTime;
        this.tvDrivingCarTimes = tvDrivingCarTimes;
        this.tvThisMonth = tvThisMonth;
        this.tvThisWeek = tvThisWeek;
        this.tvToday = tvToday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only, and the view is added separately below.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.z2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDataOverviewBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw at the end can name the
        // view that was missing.
        int id = R.id.ie;
        // A null result means no view with this id is under the root. A view of another type makes
        // the assignment throw ClassCastException.
        TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
        if (tvAlarmCount != null) {
            id = R.id.le;
            TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmType != null) {
                id = R.id.re;
                TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
                if (tvAverageSpeed != null) {
                    id = R.id.bg;
                    TextView tvDrivingCarMileage = ViewBindings.findChildViewById(rootView, id);
                    if (tvDrivingCarMileage != null) {
                        id = R.id.cg;
                        TextView tvDrivingCarTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvDrivingCarTime != null) {
                            id = R.id.dg;
                            TextView tvDrivingCarTimes = ViewBindings.findChildViewById(rootView, id);
                            if (tvDrivingCarTimes != null) {
                                id = R.id.fm;
                                TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
                                if (tvThisMonth != null) {
                                    id = R.id.gm;
                                    TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
                                    if (tvThisWeek != null) {
                                        id = R.id.wm;
                                        TextView tvToday = ViewBindings.findChildViewById(rootView, id);
                                        if (tvToday != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine lookups succeed.
                                            return new FragmentDataOverviewBinding(
                                                    (ConstraintLayout) rootView, tvAlarmCount, tvAlarmType, tvAverageSpeed, tvDrivingCarMileage, tvDrivingCarTime, tvDrivingCarTimes, tvThisMonth, tvThisWeek, tvToday
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. The message names the resource of the id that failed,
        // and the method throws instead of returning a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
