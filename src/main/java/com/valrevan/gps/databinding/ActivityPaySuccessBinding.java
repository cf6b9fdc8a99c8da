/*
 * Gives typed access to the eight views of the activity_pay_success layout: two buttons, five text
 * views and the project's NavigationView. Both inflate methods inflate that layout and pass its
 * root to bind, which can also be called on an existing view tree. bind looks up each view by id
 * in a fixed order. It returns a binding only when all eight are found, and otherwise throws with
 * the resource name of the first missing id. The object holds only final view references and no
 * other state.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityPaySuccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnOrder and btnReturn are bound as Button, not TextView. The views with ids btn_order and
     * btn_return must therefore be Buttons or subclasses, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final Button btnOrder;

    @NonNull
    public final Button btnReturn;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPayWay;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Only bind calls this, after every lookup returned a view, so none of the fields is null.
     */
    private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOrder,
            @NonNull Button btnReturn, @NonNull TextView tvExplain, @NonNull TextView tvName,
            @NonNull TextView tvPayWay, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.btnOrder = btnOrder;
        this.btnReturn = btnReturn;
        this.tvExplain = tvExplain;
        this.tvName = tvName;
        this.tvPayWay = tvPayWay;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the new root is not added to parent, and bind runs on it
     * unattached. With true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
        // id holds the id of the first view that is missing when the block is left by a break.
        int id;
        // Lookups run in the order btn_order, btn_return, tv_explain, tv_name, tv_pay_way,
        // tv_price, tv_title, view_navigation. If tv_name and tv_price are both missing, id stops
        // at R.id.tv_name, and only that name reaches the message.
        missingId: {
            id = R.id.btn_order;
            Button btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.btn_return;
            Button btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root is not looked up, only cast to ConstraintLayout, so a root of another type
            // throws a ClassCastException here after all lookups pass.
            return new ActivityPaySuccessBinding((ConstraintLayout) rootView, btnOrder, btnReturn, tvExplain, tvName,
                    tvPayWay, tvPrice, tvTitle, viewNavigation);
        }
        // Turns the id set just before the break into its resource name, so the exception text
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
