/*
 * Holds typed references to the eight child views of the fence manager layout, including a
 * RecyclerView, a SmartRefreshLayout and the project's NavigationView. inflate builds
 * R.layout.activity_fence_manager and passes its root to bind. bind checks each id in a fixed
 * order, then either builds the binding or throws, naming the first id not found. The root is a
 * LinearLayout, and the final references never change after construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFenceManagerBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final RecyclerView fenceRecycler;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    /**
     * A TextView, not a callback, found under R.id.Vb like any other child.
     */
    @NonNull
    public final TextView onLoadmore;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Private; bind supplies it only non-null views.
     */
    private ActivityFenceManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull RecyclerView fenceRecycler, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llTop, @NonNull TextView onLoadmore,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.fenceRecycler = fenceRecycler;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.onLoadmore = onLoadmore;
        this.refreshLayout = refreshLayout;
        this.rlNoData = rlNoData;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the returned view the layout root, which bind casts to
        // LinearLayout; attaching happens only through addView.
        View root = inflater.inflate(R.layout.activity_fence_manager, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because addView is called on it unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFenceManagerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A null lookup breaks out with id holding the failed identifier; all eight must resolve
        // to reach the constructor.
        missingId: {
            id = R.id.G;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.y3;
            RecyclerView fenceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (fenceRecycler == null) {
                break missingId;
            }
            id = R.id.n9;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.Xa;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }
            id = R.id.Vb;
            TextView onLoadmore = ViewBindings.findChildViewById(rootView, id);
            if (onLoadmore == null) {
                break missingId;
            }
            id = R.id.Ad;
            // The SmartRefreshLayout type drives the cast inside findChildViewById, so a different
            // class under R.id.Ad throws ClassCastException instead of counting as missing.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.Zd;
            RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
            if (rlNoData == null) {
                break missingId;
            }
            id = R.id.ht;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new ActivityFenceManagerBinding((LinearLayout) rootView, btnAdd, fenceRecycler,
                    llBottom, llTop, onLoadmore, refreshLayout, rlNoData, viewNavigation);
        }
        // For example, if R.id.G through R.id.Zd are found but R.id.ht is not, id is R.id.ht and
        // the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
