/*
 * Binds the trip record screen: a navigation bar, a pull-to-refresh container with its classic
 * header, a RecyclerView, and an included empty-state layout exposed as its own nested binding.
 * inflate builds the tree from activity_trip_record and bind resolves the five views in order.
 * bind throws with the resource name of the first missing view, and the private constructor runs
 * only after every view is found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTripRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding object for the included layout, not a View; the included layout's
     * views are reached through this field.
     */
    @NonNull
    public final LayoutNoDataBinding llNoData;

    @NonNull
    public final ClassicsHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTripRecord;

    @NonNull
    public final NavigationView viewNavigation;

    private ActivityTripRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutNoDataBinding llNoData, @NonNull ClassicsHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTripRecord,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rvTripRecord = rvTripRecord;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater,  null ,  false );
    }

    @NonNull
    public static ActivityTripRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root =  inflater.inflate( R.layout.activity_trip_record, parent, false);
        // A true flag with a null parent fails on addView.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripRecordBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order fa, Bd, Ad, Be, ht. If Bd is missing, id holds R.id.Bd at
        // the break, and the nested binding already built for fa is discarded.
        missingId: {
            id = R.id.fa;
            View llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }
            // The nested bind runs as soon as fa is found, before the remaining lookups; any
            // exception it raises propagates from here, ahead of this method's own missing-view
            // checks.
            LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

            id = R.id.Bd;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.Ad;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.Be;
            RecyclerView rvTripRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvTripRecord == null) {
                break missingId;
            }

            id = R.id.ht;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            return new ActivityTripRecordBinding((ConstraintLayout) rootView, binding_llNoData,
                refreshHeader, refreshLayout, rvTripRecord, viewNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
