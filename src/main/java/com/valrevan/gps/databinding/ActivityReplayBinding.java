/*
 * Holds typed references to the views of a replay layout: a ConstraintLayout root with two
 * guidelines, a back icon, a text view, a map, its zoom and setting controls, a bottom panel and a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated tree to bind. Both paths end in bind, which looks up every child by id and
 * only then calls the private constructor. Once built, the instance never changes its references,
 * so each field can be read without further lookups or null checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.MapDelegateView;
import com.valrevan.gps.widget.MapSettingView;
import com.valrevan.gps.widget.MapZoomView;
import com.valrevan.gps.widget.ReplayBottomView;

public final class ActivityReplayBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns; bind casts the view it receives to ConstraintLayout
     * before storing it here, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline endDp14;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Guideline startDp15;

    @NonNull
    public final TextView tvComboContent;

    @NonNull
    public final ReplayBottomView viewBottom;

    @NonNull
    public final RelativeLayout viewExperience;

    @NonNull
    public final MapDelegateView viewMap;

    @NonNull
    public final MapSettingView viewSetting;

    @NonNull
    public final MapZoomView viewZoom;

    private ActivityReplayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endDp14,
            @NonNull ImageView ivBack, @NonNull Guideline startDp15, @NonNull TextView tvComboContent,
            @NonNull ReplayBottomView viewBottom, @NonNull RelativeLayout viewExperience,
            @NonNull MapDelegateView viewMap, @NonNull MapSettingView viewSetting,
            @NonNull MapZoomView viewZoom) {
        this.rootView = rootView;
        this.endDp14 = endDp14;
        this.ivBack = ivBack;
        this.startDp15 = startDp15;
        this.tvComboContent = tvComboContent;
        this.viewBottom = viewBottom;
        this.viewExperience = viewExperience;
        this.viewMap = viewMap;
        this.viewSetting = viewSetting;
        this.viewZoom = viewZoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent, so the root gets no layout params from a container
     * and is attached nowhere.
     */
    @NonNull
    public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than the parent, which
        // is what bind needs; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.G0, parent, false);
        // Attaching by hand after inflation keeps the parent's layout params on the root;
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and any miss breaks out of this
        // labelled block, so the code after it knows which view was absent. The first missing view
        // in field order wins: if endDp14 is found but ivBack is not, id still holds R.id.v5 when
        // the block exits.
        missingId: {
            id = R.id.n3;
            // findChildViewById searches beneath rootView, and the cast assumes the layout
            // declares this id on a Guideline.
            Guideline endDp14 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endDp14 == null) {
                break missingId;
            }

            id = R.id.v5;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ef;
            Guideline startDp15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startDp15 == null) {
                break missingId;
            }

            id = R.id.Rh;
            TextView tvComboContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComboContent == null) {
                break missingId;
            }

            id = R.id.Dr;
            ReplayBottomView viewBottom = (ReplayBottomView) ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.ms;
            RelativeLayout viewExperience = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewExperience == null) {
                break missingId;
            }

            id = R.id.ct;
            MapDelegateView viewMap = (MapDelegateView) ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.Yt;
            MapSettingView viewSetting = (MapSettingView) ViewBindings.findChildViewById(rootView, id);
            if (viewSetting == null) {
                break missingId;
            }

            id = R.id.Xu;
            MapZoomView viewZoom = (MapZoomView) ViewBindings.findChildViewById(rootView, id);
            if (viewZoom == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast to ConstraintLayout
            // here, after the child checks.
            return new ActivityReplayBinding((ConstraintLayout) rootView, endDp14, ivBack,
                    startDp15, tvComboContent, viewBottom, viewExperience, viewMap, viewSetting,
                    viewZoom);
        }
        // Turns the failing numeric id into its resource name, so the message identifies the view
        // in the layout rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
