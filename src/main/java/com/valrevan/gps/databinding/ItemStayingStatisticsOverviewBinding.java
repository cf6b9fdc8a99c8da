/*
 * Binds one inflated row layout to typed references for seventeen child views plus its
 * LinearLayout root, so callers reach views through fields instead of repeated lookups. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. Callers may
 * also call bind directly on a view that is already inflated. bind resolves each child by id in a
 * fixed order and passes them all to the private constructor. All references are final and set
 * once, so a binding reflects exactly the tree it was built from. If any required child is absent,
 * bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemStayingStatisticsOverviewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as
     * llStayingItemContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContainerOther;

    @NonNull
    public final ConstraintLayout clContainerZh;

    @NonNull
    public final ImageView ivAddress;

    @NonNull
    public final ImageView ivAddressOther;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this always equals
     * getRoot().
     */
    @NonNull
    public final LinearLayout llStayingItemContainer;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressOther;

    @NonNull
    public final TextView tvEndTimeRecord;

    @NonNull
    public final TextView tvEndTitle;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationOther;

    @NonNull
    public final TextView tvStartTimeRecord;

    @NonNull
    public final TextView tvStartTitle;

    @NonNull
    public final TextView tvStayingDurationData;

    @NonNull
    public final TextView tvStayingDurationTitle;

    /**
     * Declared as plain View, so the lookup accepts any view class at that id; viewPlaceholder and
     * viewStart work the same way.
     */
    @NonNull
    public final View viewEnd;

    @NonNull
    public final View viewPlaceholder;

    @NonNull
    public final View viewStart;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null.
     */
    private ItemStayingStatisticsOverviewBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clContainerOther, @NonNull ConstraintLayout clContainerZh,
            @NonNull ImageView ivAddress, @NonNull ImageView ivAddressOther,
            @NonNull LinearLayout llStayingItemContainer, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressOther, @NonNull TextView tvEndTimeRecord,
            @NonNull TextView tvEndTitle, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationOther, @NonNull TextView tvStartTimeRecord,
            @NonNull TextView tvStartTitle, @NonNull TextView tvStayingDurationData,
            @NonNull TextView tvStayingDurationTitle, @NonNull View viewEnd,
            @NonNull View viewPlaceholder, @NonNull View viewStart) {
        this.rootView = rootView;
        this.clContainerOther = clContainerOther;
        this.clContainerZh = clContainerZh;
        this.ivAddress = ivAddress;
        this.ivAddressOther = ivAddressOther;
        this.llStayingItemContainer = llStayingItemContainer;
        this.tvAddress = tvAddress;
        this.tvAddressOther = tvAddressOther;
        this.tvEndTimeRecord = tvEndTimeRecord;
        this.tvEndTitle = tvEndTitle;
        this.tvLocation = tvLocation;
        this.tvLocationOther = tvLocationOther;
        this.tvStartTimeRecord = tvStartTimeRecord;
        this.tvStartTitle = tvStartTitle;
        this.tvStayingDurationData = tvStayingDurationData;
        this.tvStayingDurationTitle = tvStayingDurationTitle;
        this.viewEnd = viewEnd;
        this.viewPlaceholder = viewPlaceholder;
        this.viewStart = viewStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent leaves the view detached, and the root's own layout attributes have
     * no container to turn them into layout parameters.
     */
    @NonNull
    public static ItemStayingStatisticsOverviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStayingStatisticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the inflated row; LayoutInflater
        // returns the parent instead when it attaches. Passing parent still gives the root layout
        // parameters of the parent's type. attachToParent true needs a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.Z3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so it still holds the failing id when control breaks
     * out of the labeled block. Only the first missing view is reported, even if several are
     * absent.
     */
    @NonNull
    public static ItemStayingStatisticsOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.N1;
            // findChildViewById searches the root's descendants and not the root itself, so the
            // root cannot satisfy any of these ids.
            ConstraintLayout clContainerOther = ViewBindings.findChildViewById(rootView, id);
            if (clContainerOther == null) {
                break missingId;
            }

            id = R.id.O1;
            ConstraintLayout clContainerZh = ViewBindings.findChildViewById(rootView, id);
            if (clContainerZh == null) {
                break missingId;
            }

            id = R.id.x4;
            ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.y4;
            ImageView ivAddressOther = ViewBindings.findChildViewById(rootView, id);
            if (ivAddressOther == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a LinearLayout fails
            // here with ClassCastException, not with the missing-view exception below.
            LinearLayout llStayingItemContainer = (LinearLayout) rootView;

            id = R.id.ae;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.ce;
            TextView tvAddressOther = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressOther == null) {
                break missingId;
            }

            id = R.id.pg;
            TextView tvEndTimeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeRecord == null) {
                break missingId;
            }

            id = R.id.qg;
            TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTitle == null) {
                break missingId;
            }

            id = R.id.Vh;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.Yh;
            TextView tvLocationOther = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationOther == null) {
                break missingId;
            }

            id = R.id.xl;
            TextView tvStartTimeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTimeRecord == null) {
                break missingId;
            }

            id = R.id.yl;
            TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTitle == null) {
                break missingId;
            }

            id = R.id.Il;
            TextView tvStayingDurationData = ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDurationData == null) {
                break missingId;
            }

            id = R.id.Jl;
            TextView tvStayingDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDurationTitle == null) {
                break missingId;
            }

            id = R.id.Ao;
            View viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.Ip;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            id = R.id.iq;
            View viewStart = ViewBindings.findChildViewById(rootView, id);
            if (viewStart == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; the cast repeats the one made
            // for llStayingItemContainer.
            return new ItemStayingStatisticsOverviewBinding((LinearLayout) rootView,
                    clContainerOther, clContainerZh, ivAddress, ivAddressOther,
                    llStayingItemContainer, tvAddress, tvAddressOther, tvEndTimeRecord, tvEndTitle,
                    tvLocation, tvLocationOther, tvStartTimeRecord, tvStartTitle,
                    tvStayingDurationData, tvStayingDurationTitle, viewEnd, viewPlaceholder,
                    viewStart);
        }
        // Turns the failing integer id into its full resource name, in the form package:id/entry,
        // so the message names the view. getResourceName throws its own NotFoundException if the
        // id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull contract of every field: a caller gets an exception,
        // never a binding that holds a null reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
