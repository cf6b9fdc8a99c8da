/*
 * Binds a fullscreen temperature chart layout whose root is a LinearLayout. It holds a
 * FrameLayout, a FlexboxLayout, an MPAndroidChart LineChart, four LinearLayouts and four
 * TextViews. inflate and bind share one path: bind resolves eleven children by id and throws on
 * the first that is missing, so a returned binding holds all of them. The fields only reference
 * views; filling the chart, the FlexboxLayout or the text is left to the caller.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gps.R;

public final class ActivityTemperatureChartFullscreenBinding implements ViewBinding {

    /**
     * getRoot returns this view, cast from the one bind received, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FlexboxLayout flLegendContainer;

    @NonNull
    public final LineChart lcTemperatureStatistics;

    @NonNull
    public final LinearLayout llTempOne;

    @NonNull
    public final LinearLayout llTempThree;

    @NonNull
    public final LinearLayout llTempTwo;

    @NonNull
    public final LinearLayout llTempZero;

    @NonNull
    public final TextView tvTemperatureOne;

    @NonNull
    public final TextView tvTemperatureThree;

    @NonNull
    public final TextView tvTemperatureTwo;

    @NonNull
    public final TextView tvTemperatureZero;

    /**
     * Parameter order mirrors the order in which bind resolves the views, with the Temp fields in
     * One, Three, Two, Zero order. A new view therefore has to be added in the same position in
     * bind's constructor call.
     */
    private ActivityTemperatureChartFullscreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull FlexboxLayout flLegendContainer,
            @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llTempOne,
            @NonNull LinearLayout llTempThree, @NonNull LinearLayout llTempTwo,
            @NonNull LinearLayout llTempZero, @NonNull TextView tvTemperatureOne,
            @NonNull TextView tvTemperatureThree, @NonNull TextView tvTemperatureTwo,
            @NonNull TextView tvTemperatureZero) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.flLegendContainer = flLegendContainer;
        this.lcTemperatureStatistics = lcTemperatureStatistics;
        this.llTempOne = llTempOne;
        this.llTempThree = llTempThree;
        this.llTempTwo = llTempTwo;
        this.llTempZero = llTempZero;
        this.tvTemperatureOne = tvTemperatureOne;
        this.tvTemperatureThree = tvTemperatureThree;
        this.tvTemperatureTwo = tvTemperatureTwo;
        this.tvTemperatureZero = tvTemperatureZero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the root is returned detached and without container layout
     * params.
     */
    @NonNull
    public static ActivityTemperatureChartFullscreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureChartFullscreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, and a non-null parent
        // only lends its layout params.
        View root = inflater.inflate(R.layout.activity_temperature_chart_fullscreen, parent, false);
        // Adding the root by hand keeps inflate's return value as the layout root; when
        // attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureChartFullscreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup and breaks out of this labelled block on a
        // null result. The code after the block therefore sees the id of the first view that was
        // missing.
        missingId: {
            id = R.id.D3;
            FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.K3;
            FlexboxLayout flLegendContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLegendContainer == null) {
                break missingId;
            }

            id = R.id.M8;
            // findChildViewById returns a View, so the cast assumes the layout declares this id on
            // a LineChart; any other type throws ClassCastException.
            LineChart lcTemperatureStatistics = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lcTemperatureStatistics == null) {
                break missingId;
            }

            // The four LinearLayout lookups and then the four TextView lookups each run in One,
            // Three, Two, Zero order. If llTempTwo is the first absent view, id stays at R.id.Pa
            // and the exception names it.
            id = R.id.Na;
            LinearLayout llTempOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempOne == null) {
                break missingId;
            }

            id = R.id.Oa;
            LinearLayout llTempThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempThree == null) {
                break missingId;
            }

            id = R.id.Pa;
            LinearLayout llTempTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempTwo == null) {
                break missingId;
            }

            id = R.id.Qa;
            LinearLayout llTempZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTempZero == null) {
                break missingId;
            }

            id = R.id.mp;
            TextView tvTemperatureOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureOne == null) {
                break missingId;
            }

            id = R.id.np;
            TextView tvTemperatureThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureThree == null) {
                break missingId;
            }

            id = R.id.op;
            TextView tvTemperatureTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureTwo == null) {
                break missingId;
            }

            id = R.id.pp;
            TextView tvTemperatureZero = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureZero == null) {
                break missingId;
            }

            // All eleven children have been resolved; only now is the root cast to LinearLayout.
            return new ActivityTemperatureChartFullscreenBinding((LinearLayout) rootView, flBack,
                    flLegendContainer, lcTemperatureStatistics, llTempOne, llTempThree, llTempTwo,
                    llTempZero, tvTemperatureOne, tvTemperatureThree, tvTemperatureTwo,
                    tvTemperatureZero);
        }
        // The numeric id becomes its resource name, so the exception message points at the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
