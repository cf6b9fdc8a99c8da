/*
 * Holds typed references to the views of the membership-benefits layout, from the subscribe text
 * and agreement box to the payment radio group, pager and package list. inflate builds the views
 * from the layout resource. bind then looks up each view by ID in a fixed order, casts it to its
 * declared type and stops at the first ID it cannot find. Only when all lookups succeed does bind
 * call the private constructor, which stores each reference once in a final field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * 开通会员
 */
public final class ActivityMembershipBenefitsBinding implements ViewBinding {
    /**
     * Private copy of the root; main points at the same ConstraintLayout, and getRoot is the
     * ViewBinding way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Declared as TextView, so bind casts whatever sits under btn_subscribe to TextView; a Button
     * would pass that cast, a plain View would not.
     */
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final ConstraintLayout clCouponSelector;
    @NonNull
    public final ConstraintLayout clTrackerSelector;
    /**
     * Only the container view is held; nothing in this class adds a fragment to it.
     */
    @NonNull
    public final FragmentContainerView fragmentTableContainer;
    /**
     * A Guideline is a real View in the tree, so it is found and null-checked like the others even
     * though it is not drawn.
     */
    @NonNull
    public final Guideline guidelineTopBgEnd;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final LinearLayout llPlans;

    /**
     * Not searched for: bind takes it from the root by cast, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * rbAlipay, rbWechat and rgPayment are each looked up by their own ID, so losing any one of
     * them fails bind even if the other two are present.
     */
    @NonNull
    public final RadioButton rbAlipay;
    @NonNull
    public final RadioButton rbWechat;
    @NonNull
    public final RadioGroup rgPayment;

    /**
     * Only the RecyclerView is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPackages;
    /**
     * Held separately from viewPagerBenefits; this class does not connect the tabs to the pager.
     */
    @NonNull
    public final TabLayout tabLayoutIndicator;
    @NonNull
    public final TextView tvCouponLabel;
    @NonNull
    public final TextView tvCouponValue;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvMembershipManagement;
    @NonNull
    public final TextView tvOpenMembershipHint;
    @NonNull
    public final TextView tvPremiumBenefitsTitle;
    @NonNull
    public final TextView tvPremiumTitle;
    @NonNull
    public final TextView tvTrackerLabel;
    @NonNull
    public final TextView tvTrackerValue;
    @NonNull
    public final TextView tvUserName;

    /**
     * Declared as plain View, so bind needs no cast and accepts any view type under view_divider,
     * only checking that one exists.
     */
    @NonNull
    public final View viewDivider;
    /**
     * A project widget from com.valrevan.gps.widget; if the layout puts a different class under
     * view_navigation, the cast in bind throws ClassCastException.
     */
    @NonNull
    public final NavigationView viewNavigation;
    @NonNull
    public final ViewPager2 viewPagerBenefits;
    /**
     * Private, so every instance comes from bind, which calls it only after all lookups passed
     * their null checks.
     */
    private ActivityMembershipBenefitsBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView btnSubscribe, @NonNull CheckBox cbAgree,
                                              @NonNull ConstraintLayout clCouponSelector,
                                              @NonNull ConstraintLayout clTrackerSelector,
                                              @NonNull FragmentContainerView fragmentTableContainer,
                                              @NonNull Guideline guidelineTopBgEnd, @NonNull ImageView ivBanner,
                                              @NonNull LinearLayout llPlans, @NonNull ConstraintLayout main,
                                              @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
                                              @NonNull RadioGroup rgPayment, @NonNull RecyclerView rvPackages,
                                              @NonNull TabLayout tabLayoutIndicator, @NonNull TextView tvCouponLabel,
                                              @NonNull TextView tvCouponValue, @NonNull TextView tvInfo,
                                              @NonNull TextView tvMembershipManagement,
                                              @NonNull TextView tvOpenMembershipHint,
                                              @NonNull TextView tvPremiumBenefitsTitle,
                                              @NonNull TextView tvPremiumTitle, @NonNull TextView tvTrackerLabel,
                                              @NonNull TextView tvTrackerValue, @NonNull TextView tvUserName,
                                              @NonNull View viewDivider, @NonNull NavigationView viewNavigation,
                                              @NonNull ViewPager2 viewPagerBenefits) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.cbAgree = cbAgree;
        this.clCouponSelector = clCouponSelector;
        this.clTrackerSelector = clTrackerSelector;
        this.fragmentTableContainer = fragmentTableContainer;
        this.guidelineTopBgEnd = guidelineTopBgEnd;
        this.ivBanner = ivBanner;
        this.llPlans = llPlans;
        this.main = main;
        this.rbAlipay = rbAlipay;
        this.rbWechat = rbWechat;
        this.rgPayment = rgPayment;
        this.rvPackages = rvPackages;
        this.tabLayoutIndicator = tabLayoutIndicator;
        this.tvCouponLabel = tvCouponLabel;
        this.tvCouponValue = tvCouponValue;
        this.tvInfo = tvInfo;
        this.tvMembershipManagement = tvMembershipManagement;
        this.tvOpenMembershipHint = tvOpenMembershipHint;
        this.tvPremiumBenefitsTitle = tvPremiumBenefitsTitle;
        this.tvPremiumTitle = tvPremiumTitle;
        this.tvTrackerLabel = tvTrackerLabel;
        this.tvTrackerValue = tvTrackerValue;
        this.tvUserName = tvUserName;
        this.viewDivider = viewDivider;
        this.viewNavigation = viewNavigation;
        this.viewPagerBenefits = viewPagerBenefits;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMembershipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root gets no layout parameters from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMembershipBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always handed to the inflater and attachment is done by hand below, so the view
        // is in place before bind runs; parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_membership_benefits, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMembershipBenefitsBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so that when a lookup fails and the block is left, id still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_subscribe;
            // findChildViewById searches below rootView for the ID; the cast is checked at run
            // time, so a view of the wrong class throws ClassCastException here rather than
            // reaching the missing-ID message.
            TextView btnSubscribe = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = (CheckBox)ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.cl_coupon_selector;
            ConstraintLayout clCouponSelector = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (clCouponSelector == null) {
                break missingId;
            }

            id = R.id.cl_tracker_selector;
            ConstraintLayout clTrackerSelector = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (clTrackerSelector == null) {
                break missingId;
            }

            id = R.id.fragment_table_container;
            FragmentContainerView fragmentTableContainer = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentTableContainer == null) {
                break missingId;
            }

            id = R.id.guideline_top_bg_end;
            Guideline guidelineTopBgEnd = (Guideline)ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopBgEnd == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ll_plans;
            LinearLayout llPlans = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llPlans == null) {
                break missingId;
            }

            // Taken between the ll_plans and rb_alipay lookups; its place in the order has no
            // effect, because the root cannot be missing, only of the wrong type, which throws
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout)rootView;

            id = R.id.rb_alipay;
            RadioButton rbAlipay = (RadioButton)ViewBindings.findChildViewById(rootView, id);
            if (rbAlipay == null) {
                break missingId;
            }

            id = R.id.rb_wechat;
            RadioButton rbWechat = (RadioButton)ViewBindings.findChildViewById(rootView, id);
            if (rbWechat == null) {
                break missingId;
            }

            id = R.id.rg_payment;
            RadioGroup rgPayment = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
            if (rgPayment == null) {
                break missingId;
            }

            id = R.id.rv_packages;
            RecyclerView rvPackages = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (rvPackages == null) {
                break missingId;
            }

            id = R.id.tab_layout_indicator;
            TabLayout tabLayoutIndicator = (TabLayout)ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutIndicator == null) {
                break missingId;
            }

            id = R.id.tv_coupon_label;
            TextView tvCouponLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvCouponLabel == null) {
                break missingId;
            }

            id = R.id.tv_coupon_value;
            TextView tvCouponValue = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvCouponValue == null) {
                break missingId;
            }

            // Order matters for the message: the first null ends the block, so if both tv_info and
            // tv_user_name are absent, the exception names tv_info only.
            id = R.id.tv_info;
            TextView tvInfo = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_membership_management;
            TextView tvMembershipManagement = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMembershipManagement == null) {
                break missingId;
            }

            id = R.id.tv_open_membership_hint;
            TextView tvOpenMembershipHint = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvOpenMembershipHint == null) {
                break missingId;
            }

            id = R.id.tv_premium_benefits_title;
            TextView tvPremiumBenefitsTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumBenefitsTitle == null) {
                break missingId;
            }

            id = R.id.tv_premium_title;
            TextView tvPremiumTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumTitle == null) {
                break missingId;
            }

            id = R.id.tv_tracker_label;
            TextView tvTrackerLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTrackerLabel == null) {
                break missingId;
            }

            id = R.id.tv_tracker_value;
            TextView tvTrackerValue = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTrackerValue == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = (NavigationView)ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_pager_benefits;
            // The last lookup; if it succeeds, every field has a non-null view and control falls
            // through to the constructor call.
            ViewPager2 viewPagerBenefits = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
            if (viewPagerBenefits == null) {
                break missingId;
            }

            // Returning from inside the labeled block skips the exception code after it; that code
            // runs only after a break.
            return new ActivityMembershipBenefitsBinding((ConstraintLayout) rootView, btnSubscribe,
                    cbAgree, clCouponSelector, clTrackerSelector, fragmentTableContainer,
                    guidelineTopBgEnd, ivBanner, llPlans, main, rbAlipay, rbWechat, rgPayment,
                    rvPackages, tabLayoutIndicator, tvCouponLabel, tvCouponValue, tvInfo,
                    tvMembershipManagement, tvOpenMembershipHint, tvPremiumBenefitsTitle,
                    tvPremiumTitle, tvTrackerLabel, tvTrackerValue, tvUserName, viewDivider,
                    viewNavigation, viewPagerBenefits);
        }
        // getResourceName turns the int into a name like package:id/tv_info, so the message shows
        // the layout ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name, so a layout that lacks a required view
        // fails at bind time instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
