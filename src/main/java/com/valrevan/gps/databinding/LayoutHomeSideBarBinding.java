/*
 * Wraps the views of one layout resource in a typed object: inflate builds the view tree, and bind
 * finds fourteen child views under the root by resource id and keeps each in a public final field.
 * Both inflate overloads end in bind, so every instance passes the same checks, and only bind
 * reaches the private constructor. Lookup stops at the first id that is not found and throws a
 * NullPointerException naming it, so a returned binding never holds a null field. The root must be
 * a ConstraintLayout, since bind casts it to one.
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

/**
 * LayoutHomeSideBarBinding
 * 该类用于初始化布局文件
 */
public final class LayoutHomeSideBarBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; callers attach or
     * show this view, not the child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clTop;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvMembershipBenefits;

    @NonNull
    public final TextView tvMyCoupons;

    @NonNull
    public final TextView tvRobot;

    @NonNull
    public final TextView tvSetUp;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVerify;

    @NonNull
    public final TextView viewAccount;

    @NonNull
    public final TextView viewHelp;

    @NonNull
    public final TextView viewOrder;

    @NonNull
    public final TextView viewShop;

    @NonNull
    public final TextView viewSubscription;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references.
     */
    private LayoutHomeSideBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clTop,
            @NonNull ImageView ivHeader, @NonNull TextView tvEmail,
            @NonNull TextView tvMembershipBenefits, @NonNull TextView tvMyCoupons,
            @NonNull TextView tvRobot, @NonNull TextView tvSetUp, @NonNull TextView tvUserName,
            @NonNull TextView tvVerify, @NonNull TextView viewAccount,
            @NonNull TextView viewHelp, @NonNull TextView viewOrder, @NonNull TextView viewShop,
            @NonNull TextView viewSubscription) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivHeader = ivHeader;
        this.tvEmail = tvEmail;
        this.tvMembershipBenefits = tvMembershipBenefits;
        this.tvMyCoupons = tvMyCoupons;
        this.tvRobot = tvRobot;
        this.tvSetUp = tvSetUp;
        this.tvUserName = tvUserName;
        this.tvVerify = tvVerify;
        this.viewAccount = viewAccount;
        this.viewHelp = viewHelp;
        this.viewOrder = viewOrder;
        this.viewShop = viewShop;
        this.viewSubscription = viewSubscription;
    }

    /**
     * Returns the root typed as ConstraintLayout, which is narrower than the ViewBinding return
     * type, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no parent-specific layout params
     * and is not attached anywhere.
     */
    @NonNull
    public static LayoutHomeSideBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater without attaching lets the root get layout params that suit
     * that parent. Attaching is then done separately with addView, so parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static LayoutHomeSideBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.t4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view tree that already exists and inflates nothing. The lookups run in field order,
     * and the first id that is not found ends the search.
     */
    @NonNull
    public static LayoutHomeSideBarBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error report below.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.p2;
            LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.P5;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.hg;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.ki;
            TextView tvMembershipBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvMembershipBenefits == null) {
                break missingId;
            }

            id = R.id.zi;
            TextView tvMyCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCoupons == null) {
                break missingId;
            }

            id = R.id.Ek;
            TextView tvRobot = ViewBindings.findChildViewById(rootView, id);
            if (tvRobot == null) {
                break missingId;
            }

            id = R.id.Wk;
            TextView tvSetUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSetUp == null) {
                break missingId;
            }

            id = R.id.bn;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.hn;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            id = R.id.On;
            TextView viewAccount = ViewBindings.findChildViewById(rootView, id);
            if (viewAccount == null) {
                break missingId;
            }

            id = R.id.Mo;
            TextView viewHelp = ViewBindings.findChildViewById(rootView, id);
            if (viewHelp == null) {
                break missingId;
            }

            id = R.id.Ap;
            TextView viewOrder = ViewBindings.findChildViewById(rootView, id);
            if (viewOrder == null) {
                break missingId;
            }

            id = R.id.bq;
            TextView viewShop = ViewBindings.findChildViewById(rootView, id);
            if (viewShop == null) {
                break missingId;
            }

            id = R.id.mq;
            TextView viewSubscription = ViewBindings.findChildViewById(rootView, id);
            if (viewSubscription == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The cast throws ClassCastException
            // if the layout's root element is not a ConstraintLayout.
            return new LayoutHomeSideBarBinding((ConstraintLayout) rootView, clTop, ivHeader,
                    tvEmail, tvMembershipBenefits, tvMyCoupons, tvRobot, tvSetUp, tvUserName,
                    tvVerify, viewAccount, viewHelp, viewOrder, viewShop, viewSubscription);
        }
        // Turns the numeric id into its resource name, so the exception message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
