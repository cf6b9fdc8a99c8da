/*
 * Gives typed access to the views of the item_domesic_membership_plan layout. Either inflate
 * overload builds the tree from that layout and hands its root to bind. bind fetches the six
 * required children by ID and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. bind can also be called on a tree inflated elsewhere, and it throws instead of
 * returning a binding with an absent view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemDomesicMembershipPlanBinding implements ViewBinding {

    /**
     * Root of the bound tree, exposed through getRoot as the ViewBinding contract requires;
     * callers add this view to the screen or list.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llPack;

    @NonNull
    public final TextView tvFirstTime;

    @NonNull
    public final TextView tvPlanOriginalPrice;

    @NonNull
    public final TextView tvPlanPrice;

    @NonNull
    public final TextView tvPlanSaved;

    @NonNull
    public final TextView tvPlanType;

    private ItemDomesicMembershipPlanBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPack,
            @NonNull TextView tvFirstTime, @NonNull TextView tvPlanOriginalPrice, @NonNull TextView tvPlanPrice,
            @NonNull TextView tvPlanSaved, @NonNull TextView tvPlanType) {
        this.rootView = rootView;
        this.llPack = llPack;
        this.tvFirstTime = tvFirstTime;
        this.tvPlanOriginalPrice = tvPlanOriginalPrice;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanSaved = tvPlanSaved;
        this.tvPlanType = tvPlanType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout size attributes are not turned into params and the view stays detached.
     */
    @NonNull
    public static ItemDomesicMembershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomesicMembershipPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while always asking the inflater not to attach lets it create layout
        // params for the root that suit parent; attaching, if wanted, is done separately below.
        View root = inflater.inflate(R.layout.item_domesic_membership_plan, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, because the constructor call casts it; another root
     * type throws ClassCastException, but only after all six lookups succeed.
     */
    @NonNull
    public static ItemDomesicMembershipPlanBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the binding.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the ID that failed. For
        // example, if ll_pack, tv_first_time and tv_plan_original_price are found but
        // tv_plan_price is not, control jumps past the return with id equal to R.id.tv_plan_price.
        missingId: {
            id = R.id.ll_pack;
            LinearLayout llPack = ViewBindings.findChildViewById(rootView, id);
            if (llPack == null) {
                break missingId;
            }

            id = R.id.tv_first_time;
            TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTime == null) {
                break missingId;
            }

            id = R.id.tv_plan_original_price;
            TextView tvPlanOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_plan_price;
            TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPrice == null) {
                break missingId;
            }

            id = R.id.tv_plan_saved;
            TextView tvPlanSaved = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSaved == null) {
                break missingId;
            }

            id = R.id.tv_plan_type;
            TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanType == null) {
                break missingId;
            }

            return new ItemDomesicMembershipPlanBinding((ConstraintLayout) rootView, llPack, tvFirstTime,
                    tvPlanOriginalPrice, tvPlanPrice, tvPlanSaved, tvPlanType);
        }
        // getResourceName turns the int ID into its full name, of the form
        // package:id/tv_plan_price, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
