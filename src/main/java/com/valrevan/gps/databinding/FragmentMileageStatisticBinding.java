/*
 * Binds R.layout.E3, whose root is a SmartRefreshLayout holding an included layout, a LineChart
 * and a TextView. bind first binds the included layout through LayoutStatisticTimeBinding, then
 * looks up the chart and the text view. The root fills two fields, rootView and refreshLayout, so
 * callers reach the refresh control without a separate lookup.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

public final class FragmentMileageStatisticBinding implements ViewBinding {

    @NonNull
    public final LayoutStatisticTimeBinding include;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final TextView tvTotalMileageNumber;

    private FragmentMileageStatisticBinding(@NonNull SmartRefreshLayout rootView, @NonNull LayoutStatisticTimeBinding include, @NonNull LineChart lineChart, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTotalMileageNumber) {
        this.rootView = rootView;
        this.include = include;
        this.lineChart = lineChart;
        this.refreshLayout = refreshLayout;
        this.tvTotalMileageNumber = tvTotalMileageNumber;
    }

    @NonNull
    public static FragmentMileageStatisticBinding bind(@NonNull View rootView) {
        int i = R.id.H4;
        // The included layout's root must carry R.id.H4 for this lookup to find it.
        View includeView = ViewBindings.findChildViewById(rootView, i);
        if (includeView != null) {
            // The included layout is bound by its own binding class, which can throw for its own
            // missing children before R.id.T8 is looked up.
            LayoutStatisticTimeBinding layoutStatisticTimeBindingBind = LayoutStatisticTimeBinding.bind(includeView);
            i = R.id.T8;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, i);
            if (lineChart != null) {
                // The root is cast here, between lookups. A root that is not a SmartRefreshLayout
                // throws ClassCastException after the chart is found but before R.id.Np is
                // searched.
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;
                i = R.id.Np;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    return new FragmentMileageStatisticBinding(smartRefreshLayout, layoutStatisticTimeBindingBind, lineChart, smartRefreshLayout, textView);
                }
            }
        }
        // i names whichever of R.id.H4, R.id.T8 or R.id.Np was being looked up when its check
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.E3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }
}
