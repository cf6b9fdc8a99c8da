/*
 * Wraps the views of one layout resource in a typed object: inflate builds the view tree, and bind
 * finds eighteen children under the root by id and keeps them in public final fields. One child is
 * not stored as a view. It is passed to LayoutHealthCardsBinding.bind, so callers reach its
 * contents through that nested binding. Lookups run in field order, and the first id that is not
 * found ends the search with a NullPointerException naming it, so a returned binding never has a
 * null field. bind casts the root to ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ActiveSettingView;

/**
 * LayoutHomeTabBinding
 * 该类用于初始化布局文件
 */
public final class LayoutHomeTabBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; this is the view callers attach or set as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnOpenDrawer;

    /**
     * Typed as ActiveSettingView, so the layout element with this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ActiveSettingView clActive;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivBirthday;

    @NonNull
    public final ImageView ivDeviceSetting;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivSpot;

    @NonNull
    public final ImageView ivSpot1;

    @NonNull
    public final ImageView ivSpot2;

    /**
     * Holds a nested binding rather than a view. It is built from the view found under this id,
     * and its own fields give access to that part of the tree.
     */
    @NonNull
    public final LayoutHealthCardsBinding layoutInternational;

    @NonNull
    public final LinearLayout llSpot;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemindHasNotRead;

    @NonNull
    public final TextView tvWorkMode;

    @NonNull
    public final ViewPager2 viewPagerHome;

    @NonNull
    public final LinearLayout viewTips;

    /**
     * Private so that only bind builds instances, after every argument has passed its null check.
     */
    private LayoutHomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOpenDrawer,
            @NonNull ActiveSettingView clActive, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivBirthday,
            @NonNull ImageView ivDeviceSetting, @NonNull ImageView ivMessage,
            @NonNull ImageView ivSpot, @NonNull ImageView ivSpot1, @NonNull ImageView ivSpot2,
            @NonNull LayoutHealthCardsBinding layoutInternational, @NonNull LinearLayout llSpot,
            @NonNull TextView tvLabel, @NonNull TextView tvName,
            @NonNull TextView tvRemindHasNotRead, @NonNull TextView tvWorkMode,
            @NonNull ViewPager2 viewPagerHome, @NonNull LinearLayout viewTips) {
        this.rootView = rootView;
        this.btnOpenDrawer = btnOpenDrawer;
        this.clActive = clActive;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.ivBirthday = ivBirthday;
        this.ivDeviceSetting = ivDeviceSetting;
        this.ivMessage = ivMessage;
        this.ivSpot = ivSpot;
        this.ivSpot1 = ivSpot1;
        this.ivSpot2 = ivSpot2;
        this.layoutInternational = layoutInternational;
        this.llSpot = llSpot;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvRemindHasNotRead = tvRemindHasNotRead;
        this.tvWorkMode = tvWorkMode;
        this.viewPagerHome = viewPagerHome;
        this.viewTips = viewTips;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no parent-specific layout
     * params.
     */
    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to shape the root's layout params. Attaching happens
     * afterwards through addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a tree that already exists. When several ids are absent, the order of the lookups
     * below decides which one is reported.
     */
    @NonNull
    public static LayoutHomeTabBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error report below.
        int id;
        missingId: {
            // Each step stores the id first, so a break leaves id holding the view that was not
            // found.
            id = R.id.n0;
            ImageView btnOpenDrawer = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDrawer == null) {
                break missingId;
            }

            // The assignment casts the found view to ActiveSettingView, so an element of the wrong
            // type fails here with ClassCastException, not with the missing-view error.
            id = R.id.K1;
            ActiveSettingView clActive = ViewBindings.findChildViewById(rootView, id);
            if (clActive == null) {
                break missingId;
            }

            id = R.id.L1;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.P1;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.M4;
            ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
            if (ivBirthday == null) {
                break missingId;
            }

            id = R.id.w5;
            ImageView ivDeviceSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceSetting == null) {
                break missingId;
            }

            id = R.id.l6;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.Y6;
            ImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
            if (ivSpot == null) {
                break missingId;
            }

            id = R.id.Z6;
            ImageView ivSpot1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSpot1 == null) {
                break missingId;
            }

            id = R.id.a7;
            ImageView ivSpot2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSpot2 == null) {
                break missingId;
            }

            id = R.id.F7;
            View layoutInternational = ViewBindings.findChildViewById(rootView, id);
            if (layoutInternational == null) {
                break missingId;
            }
            // The nested binding is built here, between the ivSpot2 and llSpot lookups, so it runs
            // before any later id in this method is checked.
            LayoutHealthCardsBinding binding_layoutInternational = LayoutHealthCardsBinding.bind(layoutInternational);

            id = R.id.r9;
            LinearLayout llSpot = ViewBindings.findChildViewById(rootView, id);
            if (llSpot == null) {
                break missingId;
            }

            id = R.id.Lh;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.Ai;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.lk;
            TextView tvRemindHasNotRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindHasNotRead == null) {
                break missingId;
            }

            id = R.id.Dn;
            TextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkMode == null) {
                break missingId;
            }

            id = R.id.Dp;
            // Stored as ViewPager2, so the element with this id must be a ViewPager2. This class
            // sets no adapter on it.
            ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerHome == null) {
                break missingId;
            }

            id = R.id.sq;
            LinearLayout viewTips = ViewBindings.findChildViewById(rootView, id);
            if (viewTips == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups and the nested bind succeed. The cast
            // requires the root element to be a ConstraintLayout.
            return new LayoutHomeTabBinding((ConstraintLayout) rootView, btnOpenDrawer, clActive,
                    clBottom, clContent, ivBirthday, ivDeviceSetting, ivMessage, ivSpot, ivSpot1,
                    ivSpot2, binding_layoutInternational, llSpot, tvLabel, tvName, tvRemindHasNotRead,
                    tvWorkMode, viewPagerHome, viewTips);
        }
        // Converts the numeric id to its resource name, so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
