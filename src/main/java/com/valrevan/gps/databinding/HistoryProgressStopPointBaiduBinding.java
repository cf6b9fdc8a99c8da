/*
 * Gives typed access to the views of one inflated stop-point row layout, so callers reach its text
 * and image widgets without looking them up by id each time. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up the required children by id in a fixed order and
 * builds an instance with final fields only once every lookup has succeeded. The outer
 * LinearLayout is stored twice, as the private root that getRoot returns and as the public
 * historyPointLv, so both give the same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class HistoryProgressStopPointBaiduBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final ImageView carNameIv;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView endTv;

    /**
     * bind does not look this up by id; it is the root view itself, so writing to it changes the
     * same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout historyPointLv;

    @NonNull
    public final TextView startTv;

    @NonNull
    public final TextView stayTimeTv;

    private HistoryProgressStopPointBaiduBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressTv, @NonNull ImageView carNameIv, @NonNull ImageView deleteIv,
            @NonNull TextView endTv, @NonNull LinearLayout historyPointLv,
            @NonNull TextView startTv, @NonNull TextView stayTimeTv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.carNameIv = carNameIv;
        this.deleteIv = deleteIv;
        this.endTv = endTv;
        this.historyPointLv = historyPointLv;
        this.startTv = startTv;
        this.stayTimeTv = stayTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and does not attach, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent's type, while still returning the layout root rather than the
        // parent. Attaching is done by hand below, so attachToParent true needs a non-null parent,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.history_progress_stop_point_baidu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with descendants of the cast types under ids a, h1, P2, m3,
     * df and ff. A missing one throws NullPointerException, and a view of another type throws
     * ClassCastException at its cast.
     */
    @NonNull
    public static HistoryProgressStopPointBaiduBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.a;
            TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.h1;
            ImageView carNameIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carNameIv == null) {
                break missingId;
            }

            id = R.id.P2;
            ImageView deleteIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.m3;
            TextView endTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTv == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, so no missing-id check covers this
            // field.
            LinearLayout historyPointLv = (LinearLayout) rootView;

            id = R.id.df;
            TextView startTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            id = R.id.ff;
            TextView stayTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stayTimeTv == null) {
                break missingId;
            }

            return new HistoryProgressStopPointBaiduBinding((LinearLayout) rootView, addressTv,
                    carNameIv, deleteIv, endTv, historyPointLv, startTv, stayTimeTv);
        }
        // Reached only through a break, while id still holds the lookup that returned null. For
        // example, if m3 is absent, a, h1 and P2 were found first, the later ids are never tried,
        // and the message names m3's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
