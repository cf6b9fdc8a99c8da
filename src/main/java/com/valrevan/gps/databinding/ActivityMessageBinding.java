/*
 * Holds typed references to the message screen's views: three image views, several linear layouts,
 * text views, two plain views, a RelativeLayout and a ViewPager. inflate builds the layout and
 * passes the root to bind. bind looks up each ID in order, stops at the first one missing and
 * throws naming it. Otherwise it passes every view to the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrevan.gps.R;

/**
 * 消息
 */
public final class ActivityMessageBinding implements ViewBinding {
    /**
     * The root cast to ConstraintLayout; a layout whose top element is another type fails in bind
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout llAlert;
    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvRemindAlert;
    @NonNull
    public final TextView tvRemindNotice;
    /**
     * viewAlert and viewNotice are plain View, so bind takes them without a cast and only checks
     * that something exists under each ID.
     */
    @NonNull
    public final View viewAlert;
    /**
     * Cast to LinearLayout in bind, so the view under view_group must be one or a subclass.
     */
    @NonNull
    public final LinearLayout viewGroup;
    @NonNull
    public final View viewNotice;
    /**
     * The androidx.viewpager ViewPager, not ViewPager2; the cast in bind fails if the layout uses
     * the other class.
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * Private; reached only from bind once all fourteen lookups returned non-null views.
     */
    private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivClean, @NonNull ImageView ivSetting,
                                   @NonNull LinearLayout llAlert, @NonNull LinearLayout llNotice,
                                   @NonNull RelativeLayout rlTop, @NonNull TextView tvAlert,
                                   @NonNull TextView tvNotice, @NonNull TextView tvRemindAlert,
                                   @NonNull TextView tvRemindNotice, @NonNull View viewAlert,
                                   @NonNull LinearLayout viewGroup, @NonNull View viewNotice,
                                   @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.ivSetting = ivSetting;
        this.llAlert = llAlert;
        this.llNotice = llNotice;
        this.rlTop = rlTop;
        this.tvAlert = tvAlert;
        this.tvNotice = tvNotice;
        this.tvRemindAlert = tvRemindAlert;
        this.tvRemindNotice = tvRemindNotice;
        this.viewAlert = viewAlert;
        this.viewGroup = viewGroup;
        this.viewNotice = viewNotice;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout parameters from the XML are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here, with a manual addView below, means the inflater never attaches; parent, if
        // given, only shapes the layout parameters.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so a break leaves it at the one that failed.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Searches below rootView; a view of another class under iv_back throws
            // ClassCastException rather than being reported as missing.
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clean;
            ImageView ivClean = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_alert;
            LinearLayout llAlert = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llAlert == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView tvAlert = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            // Checks run top to bottom, so with tv_remind_alert and view_pager both missing, the
            // message names tv_remind_alert.
            id = R.id.tv_remind_alert;
            TextView tvRemindAlert = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvRemindAlert == null) {
                break missingId;
            }

            id = R.id.tv_remind_notice;
            TextView tvRemindNotice = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvRemindNotice == null) {
                break missingId;
            }

            id = R.id.view_alert;
            View viewAlert = ViewBindings.findChildViewById(rootView, id);
            if (viewAlert == null) {
                break missingId;
            }

            id = R.id.view_group;
            LinearLayout viewGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            id = R.id.view_notice;
            View viewNotice = ViewBindings.findChildViewById(rootView, id);
            if (viewNotice == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Constructor arguments follow field order; the root is cast once more for rootView.
            return new ActivityMessageBinding((ConstraintLayout) rootView, ivBack, ivClean,
                    ivSetting, llAlert, llNotice, rlTop, tvAlert, tvNotice, tvRemindAlert,
                    tvRemindNotice, viewAlert, viewGroup, viewNotice, viewPager);
        }
        // Converts the int ID to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout that lacks a required view fails here,
        // before any caller reads a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
