/*
 * Gives typed access to the six TextViews of one subscription row layout whose root is a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind, which finds each
 * text view by id in field order. bind builds the binding through the private constructor only
 * when every view is present. Otherwise it throws, naming the first id that was absent.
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

public final class ItemSubscriptionBinding implements ViewBinding {
    /**
     * No public field refers to the root; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContinueSubscription;

    @NonNull
    public final TextView tvDeductionSubscription;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvStopSubscription;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * Only bind calls this, after all six lookups have returned non-null views.
     */
    private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContinueSubscription, @NonNull TextView tvDeductionSubscription,
            @NonNull TextView tvDeviceName, @NonNull TextView tvExpire,
            @NonNull TextView tvStopSubscription, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.tvContinueSubscription = tvContinueSubscription;
        this.tvDeductionSubscription = tvDeductionSubscription;
        this.tvDeviceName = tvDeviceName;
        this.tvExpire = tvExpire;
        this.tvStopSubscription = tvStopSubscription;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is left detached, with no layout parameters
     * derived from a parent.
     */
    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that the inflater returns the row itself, not the
        // parent, and bind gets the view it expects.
        View root = inflater.inflate(R.layout.a4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the exception, with id
        // holding the lookup that failed. If, say, the fourth lookup fails, the three views
        // already found are discarded.
        missingId: {
            id = R.id.lf;
            TextView tvContinueSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueSubscription == null) {
                break missingId;
            }

            id = R.id.If;
            TextView tvDeductionSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvDeductionSubscription == null) {
                break missingId;
            }

            id = R.id.Rf;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.sg;
            TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.Ql;
            TextView tvStopSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvStopSubscription == null) {
                break missingId;
            }

            id = R.id.Sl;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemSubscriptionBinding((ConstraintLayout) rootView, tvContinueSubscription,
                    tvDeductionSubscription, tvDeviceName, tvExpire, tvStopSubscription,
                    tvSubTitle);
        }
        // Building the message from the resource name lets a mismatch between this class and the
        // layout be traced to a single id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
