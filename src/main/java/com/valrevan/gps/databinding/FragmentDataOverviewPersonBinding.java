/*
 * Holds typed references to seven TextViews under a ConstraintLayout root, from R.layout.A2. It
 * has the same structure as FragmentDataOverviewBinding, but the first four fields are the move
 * and stop values rather than the alarm and driving ones. bind checks each view by id in field
 * order and throws at the first one missing, so a returned binding has no null fields.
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

public final class FragmentDataOverviewPersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * tvMoveDis, tvMoveSpeed, tvStopCount and tvStopTime are found first, under R.id.ui, R.id.vi,
     * R.id.Pl and R.id.Rl.
     */
    @NonNull
    public final TextView tvMoveDis;
    @NonNull
    public final TextView tvMoveSpeed;
    @NonNull
    public final TextView tvStopCount;
    @NonNull
    public final TextView tvStopTime;
    @NonNull
    public final TextView tvThisMonth;
    @NonNull
    public final TextView tvThisWeek;
    @NonNull
    public final TextView tvToday;
    /**
     * Private; reached only from bind, which passes only non-null views.
     */
    private FragmentDataOverviewPersonBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView tvMoveDis,
            @NonNull TextView tvMoveSpeed,
            @NonNull TextView tvStopCount,
            @NonNull TextView tvStopTime,
            @NonNull TextView tvThisMonth,
            @NonNull TextView tvThisWeek,
            @NonNull TextView tvToday
    ) {
        this.rootView = constraintLayout;
        this.tvMoveDis = tvMoveDis;
        this.tvMoveSpeed = tvMoveSpeed;
        this.tvStopCount = tvStopCount;
        this.tvStopTime = tvStopTime;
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
    public static FragmentDataOverviewPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataOverviewPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. When attachToParent is true it must be non-null
        // for the addView call.
        View root = inflater.inflate(R.layout.A2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDataOverviewPersonBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and is read by the throw when a lookup fails.
        int id = R.id.ui;
        TextView tvMoveDis = ViewBindings.findChildViewById(rootView, id);
        if (tvMoveDis != null) {
            id = R.id.vi;
            TextView tvMoveSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvMoveSpeed != null) {
                id = R.id.Pl;
                TextView tvStopCount = ViewBindings.findChildViewById(rootView, id);
                if (tvStopCount != null) {
                    id = R.id.Rl;
                    TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvStopTime != null) {
                        // These three ids are the same ones the other overview binding uses for
                        // tvThisMonth, tvThisWeek and tvToday. A change to them affects both
                        // layouts.
                        id = R.id.fm;
                        TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
                        if (tvThisMonth != null) {
                            id = R.id.gm;
                            TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
                            if (tvThisWeek != null) {
                                id = R.id.wm;
                                TextView tvToday = ViewBindings.findChildViewById(rootView, id);
                                if (tvToday != null) {
                                    // The root cast to ConstraintLayout happens only after all
                                    // seven lookups succeed.
                                    return new FragmentDataOverviewPersonBinding(
                                            (ConstraintLayout) rootView, tvMoveDis, tvMoveSpeed, tvStopCount, tvStopTime, tvThisMonth, tvThisWeek, tvToday
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if tvStopTime is absent, id holds
        // R.id.Rl and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
