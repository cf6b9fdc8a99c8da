/*
 * Holds typed references to the views of one inflated layout, so callers reach them through fields
 * instead of repeated id lookups. Either inflate method builds the view tree from R.layout.f5 and
 * passes its root to bind. bind resolves each required child by its resource id, in the same order
 * the fields are declared, and passes them with the root to the private constructor. Every field
 * is final and set once, so a binding keeps pointing at the views it was built with; a fresh tree
 * needs a fresh call to bind. If any child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Meets the ViewBinding contract through getRoot. Every public field is a descendant of that root,
 * found during bind and never reassigned afterwards.
 */
public final class ViewActiveSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and exposed only through getRoot, which narrows
     * the type to ConstraintLayout. bind obtains it by casting the view it was given, so that view
     * must already be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnEnterHome;

    /**
     * The ConstraintLayout fields from here to clTarget are requested from findChildViewById under
     * that type. A view of an unrelated class under one of their ids fails at the assignment in
     * bind with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final ConstraintLayout clActive;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clConfirm;

    @NonNull
    public final ConstraintLayout clScaleContainer;

    @NonNull
    public final ConstraintLayout clSetting;

    @NonNull
    public final ConstraintLayout clTarget;

    /**
     * One of two FrameLayout fields. The other, llContent, is typed FrameLayout, unlike the other
     * ll fields, which are LinearLayout, so code using it gets only FrameLayout methods.
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * The Guideline references come from R.id.A3 through R.id.F3, looked up one after another in
     * bind. The binding only stores them; whatever positioning they do is defined by the layout,
     * not here.
     */
    @NonNull
    public final Guideline guideline120;

    @NonNull
    public final Guideline guideline205;

    @NonNull
    public final Guideline guideline295;

    @NonNull
    public final Guideline guidelineCat120;

    @NonNull
    public final Guideline guidelineCat185;

    @NonNull
    public final Guideline guidelineCat255;

    /**
     * ImageView fields from iv1 to ivStepDivider are each found under their own id, in the same
     * order they are declared here.
     */
    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivActive1;

    @NonNull
    public final ImageView ivActive2;

    @NonNull
    public final ImageView ivDailyMode;

    @NonNull
    public final ImageView ivPowerMode;

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep2Divider;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final ImageView ivStep3Divider;

    @NonNull
    public final ImageView ivStep4;

    @NonNull
    public final ImageView ivStepDivider;

    /**
     * The LinearLayout fields accept LinearLayout or any subclass of it under their ids; any other
     * view class fails the cast in bind.
     */
    @NonNull
    public final LinearLayout layoutDailyMode;

    @NonNull
    public final LinearLayout layoutPowerMode;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Typed FrameLayout, so the view under R.id.p8 must be a FrameLayout or a subclass for bind to
     * succeed.
     */
    @NonNull
    public final FrameLayout llContent;

    @NonNull
    public final LinearLayout llStep;

    @NonNull
    public final LinearLayout llStep2;

    @NonNull
    public final LinearLayout llWeight;

    /**
     * The NestedScrollView references are stored as found. The binding sets no scroll position or
     * child on them.
     */
    @NonNull
    public final NestedScrollView nsvConfirm;

    @NonNull
    public final NestedScrollView nsvTarget;

    @NonNull
    public final NestedScrollView nsvWeight;

    /**
     * Typed LinearLayout, so code reaching this field gets LinearLayout methods only. The view
     * under R.id.gc must be a LinearLayout or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rvActiveStep;

    /**
     * The only SeekBar here. Range, progress and listeners are not touched by the binding and are
     * left to the code that holds it.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * TextView fields form the largest group. Because Button and other TextView subclasses pass
     * the cast, the view under each of these ids may be any TextView subclass.
     */
    @NonNull
    public final TextView tvActiveStep1;

    @NonNull
    public final TextView tvActiveStep2;

    @NonNull
    public final TextView tvAlreadyActive;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayInfo;

    @NonNull
    public final TextView tvConfirmDesc;

    @NonNull
    public final TextView tvConfirmTitle;

    @NonNull
    public final TextView tvDailyModeHint;

    @NonNull
    public final TextView tvDailyModeName;

    @NonNull
    public final TextView tvDailyModeTag;

    @NonNull
    public final TextView tvDailyModeTime;

    @NonNull
    public final TextView tvDeviceNotActive;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvPowerModeHint;

    @NonNull
    public final TextView tvPowerModeName;

    @NonNull
    public final TextView tvPowerModeTime;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvSpText1;

    @NonNull
    public final TextView tvSpText2;

    @NonNull
    public final TextView tvStar1;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTargetInfo;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeInfo;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightInfo;

    /**
     * viewBirthday, viewName, viewTarget, viewType and viewWeight are the RelativeLayout fields.
     * In field order they sit around the plain View fields, and bind looks them up in that same
     * order.
     */
    @NonNull
    public final RelativeLayout viewBirthday;

    /**
     * The plain View fields, from viewCat120 to viewDogStart, are typed only as View. Any view
     * class under their ids is accepted, so their lookups can fail only by absence, never by
     * class.
     */
    @NonNull
    public final View viewCat120;

    @NonNull
    public final View viewCat185;

    @NonNull
    public final View viewCat255;

    @NonNull
    public final View viewCatEnd;

    @NonNull
    public final View viewCatStart;

    @NonNull
    public final View viewDog120;

    @NonNull
    public final View viewDog205;

    @NonNull
    public final View viewDog295;

    @NonNull
    public final View viewDogEnd;

    @NonNull
    public final View viewDogStart;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final RelativeLayout viewTarget;

    @NonNull
    public final RelativeLayout viewType;

    @NonNull
    public final RelativeLayout viewWeight;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Adding or removing a view means changing this parameter list, the assignments below,
     * the fields and the call in bind together, keeping the same order.
     */
    private ViewActiveSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnEnterHome, @NonNull ConstraintLayout clActive,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clConfirm,
            @NonNull ConstraintLayout clScaleContainer, @NonNull ConstraintLayout clSetting,
            @NonNull ConstraintLayout clTarget, @NonNull FrameLayout flContent,
            @NonNull Guideline guideline120, @NonNull Guideline guideline205,
            @NonNull Guideline guideline295, @NonNull Guideline guidelineCat120,
            @NonNull Guideline guidelineCat185, @NonNull Guideline guidelineCat255,
            @NonNull ImageView iv1, @NonNull ImageView ivActive1, @NonNull ImageView ivActive2,
            @NonNull ImageView ivDailyMode, @NonNull ImageView ivPowerMode,
            @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
            @NonNull ImageView ivStep2Divider, @NonNull ImageView ivStep3,
            @NonNull ImageView ivStep3Divider, @NonNull ImageView ivStep4,
            @NonNull ImageView ivStepDivider, @NonNull LinearLayout layoutDailyMode,
            @NonNull LinearLayout layoutPowerMode, @NonNull LinearLayout llBottom,
            @NonNull FrameLayout llContent, @NonNull LinearLayout llStep,
            @NonNull LinearLayout llStep2, @NonNull LinearLayout llWeight,
            @NonNull NestedScrollView nsvConfirm, @NonNull NestedScrollView nsvTarget,
            @NonNull NestedScrollView nsvWeight, @NonNull LinearLayout rvActiveStep,
            @NonNull SeekBar seekBar, @NonNull TextView tvActiveStep1,
            @NonNull TextView tvActiveStep2, @NonNull TextView tvAlreadyActive,
            @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayInfo,
            @NonNull TextView tvConfirmDesc, @NonNull TextView tvConfirmTitle,
            @NonNull TextView tvDailyModeHint, @NonNull TextView tvDailyModeName,
            @NonNull TextView tvDailyModeTag, @NonNull TextView tvDailyModeTime,
            @NonNull TextView tvDeviceNotActive, @NonNull TextView tvName1,
            @NonNull TextView tvNameInfo, @NonNull TextView tvPowerModeHint,
            @NonNull TextView tvPowerModeName, @NonNull TextView tvPowerModeTime,
            @NonNull TextView tvSkip, @NonNull TextView tvSpText1, @NonNull TextView tvSpText2,
            @NonNull TextView tvStar1, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
            @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvTarget,
            @NonNull TextView tvTargetInfo, @NonNull TextView tvText1, @NonNull TextView tvText2,
            @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvTypeInfo,
            @NonNull TextView tvValue, @NonNull TextView tvWeight, @NonNull TextView tvWeightInfo,
            @NonNull RelativeLayout viewBirthday, @NonNull View viewCat120, @NonNull View viewCat185,
            @NonNull View viewCat255, @NonNull View viewCatEnd, @NonNull View viewCatStart,
            @NonNull View viewDog120, @NonNull View viewDog205, @NonNull View viewDog295,
            @NonNull View viewDogEnd, @NonNull View viewDogStart, @NonNull RelativeLayout viewName,
            @NonNull RelativeLayout viewTarget, @NonNull RelativeLayout viewType,
            @NonNull RelativeLayout viewWeight) {
        // Assignments only: no view is changed, no listener set and no visibility altered.
        // Building a binding therefore leaves the inflated tree as the layout defined it.
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnEnterHome = btnEnterHome;
        this.clActive = clActive;
        this.clBottom = clBottom;
        this.clConfirm = clConfirm;
        this.clScaleContainer = clScaleContainer;
        this.clSetting = clSetting;
        this.clTarget = clTarget;
        this.flContent = flContent;
        this.guideline120 = guideline120;
        this.guideline205 = guideline205;
        this.guideline295 = guideline295;
        this.guidelineCat120 = guidelineCat120;
        this.guidelineCat185 = guidelineCat185;
        this.guidelineCat255 = guidelineCat255;
        this.iv1 = iv1;
        this.ivActive1 = ivActive1;
        this.ivActive2 = ivActive2;
        this.ivDailyMode = ivDailyMode;
        this.ivPowerMode = ivPowerMode;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep2Divider = ivStep2Divider;
        this.ivStep3 = ivStep3;
        this.ivStep3Divider = ivStep3Divider;
        this.ivStep4 = ivStep4;
        this.ivStepDivider = ivStepDivider;
        this.layoutDailyMode = layoutDailyMode;
        this.layoutPowerMode = layoutPowerMode;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llStep = llStep;
        this.llStep2 = llStep2;
        this.llWeight = llWeight;
        this.nsvConfirm = nsvConfirm;
        this.nsvTarget = nsvTarget;
        this.nsvWeight = nsvWeight;
        this.rvActiveStep = rvActiveStep;
        this.seekBar = seekBar;
        this.tvActiveStep1 = tvActiveStep1;
        this.tvActiveStep2 = tvActiveStep2;
        this.tvAlreadyActive = tvAlreadyActive;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayInfo = tvBirthdayInfo;
        this.tvConfirmDesc = tvConfirmDesc;
        this.tvConfirmTitle = tvConfirmTitle;
        this.tvDailyModeHint = tvDailyModeHint;
        this.tvDailyModeName = tvDailyModeName;
        this.tvDailyModeTag = tvDailyModeTag;
        this.tvDailyModeTime = tvDailyModeTime;
        this.tvDeviceNotActive = tvDeviceNotActive;
        this.tvName1 = tvName1;
        this.tvNameInfo = tvNameInfo;
        this.tvPowerModeHint = tvPowerModeHint;
        this.tvPowerModeName = tvPowerModeName;
        this.tvPowerModeTime = tvPowerModeTime;
        this.tvSkip = tvSkip;
        this.tvSpText1 = tvSpText1;
        this.tvSpText2 = tvSpText2;
        this.tvStar1 = tvStar1;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.tvTarget = tvTarget;
        this.tvTargetInfo = tvTargetInfo;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvTypeInfo = tvTypeInfo;
        this.tvValue = tvValue;
        this.tvWeight = tvWeight;
        this.tvWeightInfo = tvWeightInfo;
        this.viewBirthday = viewBirthday;
        this.viewCat120 = viewCat120;
        this.viewCat185 = viewCat185;
        this.viewCat255 = viewCat255;
        this.viewCatEnd = viewCatEnd;
        this.viewCatStart = viewCatStart;
        this.viewDog120 = viewDog120;
        this.viewDog205 = viewDog205;
        this.viewDog295 = viewDog295;
        this.viewDogEnd = viewDogEnd;
        this.viewDogStart = viewDogStart;
        this.viewName = viewName;
        this.viewTarget = viewTarget;
        this.viewType = viewType;
        this.viewWeight = viewWeight;
    }

    /**
     * Returns the same view object bind received, not a copy and not a newly looked-up view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout params are not resolved against any
     * container and the root is not attached. The caller adds it to a hierarchy later.
     */
    @NonNull
    public static ViewActiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; this is the only combination that keeps the
        // three-argument form from calling addView on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is then
     * called on it. With a non-null parent and false, the parent is used only to resolve the
     * root's layout params.
     */
    @NonNull
    public static ViewActiveSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here even when a parent is given. With true, LayoutInflater
        // would return the parent instead of the inflated root, and bind would then look up ids
        // and cast from the wrong view. Passing the parent still lets the root's layout params be
        // built for that parent's type.
        View root = inflater.inflate(R.layout.f5, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws, the view stays in the
            // parent's hierarchy.
            parent.addView(root);
        }
        // The root handed to bind is the view just inflated, whether or not it was attached above.
        return bind(root);
    }

    /**
     * The view passed in must be a ConstraintLayout whose descendants carry every id listed below.
     * The lookup helper searches the descendants of rootView, so a rootView that is not a
     * ViewGroup finds nothing. Example: given a single TextView, the very first lookup, R.id.A,
     * returns null, and the exception names that id.
     */
    @NonNull
    public static ViewActiveSettingBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends the lookup.
        int id;
        // The labelled block lets each failed check jump past the constructor call to the error
        // path with one break. The label missingId and the later String missingId live in separate
        // Java namespaces, so they do not clash.
        missingId: {
            // Example: if R.id.A and R.id.T resolve but R.id.K1 does not, the third check breaks
            // out with id still equal to R.id.K1, and the exception names that resource.
            id = R.id.A;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.T;
            Button btnEnterHome = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterHome == null) {
                break missingId;
            }

            id = R.id.K1;
            ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
            if (clActive == null) {
                break missingId;
            }

            id = R.id.L1;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.M1;
            ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clConfirm == null) {
                break missingId;
            }

            // id is set before each lookup, so whenever a check breaks, the value left in id
            // belongs to the lookup that just failed.
            id = R.id.h2;
            ConstraintLayout clScaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (clScaleContainer == null) {
                break missingId;
            }

            id = R.id.j2;
            ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
            if (clSetting == null) {
                break missingId;
            }

            id = R.id.m2;
            ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
            if (clTarget == null) {
                break missingId;
            }

            id = R.id.h3;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // Guideline is itself a View subclass, so it is found the same way as visible views
            // and must be present under its id for bind to succeed.
            id = R.id.A3;
            Guideline guideline120 = ViewBindings.findChildViewById(rootView, id);
            if (guideline120 == null) {
                break missingId;
            }

            id = R.id.B3;
            Guideline guideline205 = ViewBindings.findChildViewById(rootView, id);
            if (guideline205 == null) {
                break missingId;
            }

            id = R.id.C3;
            Guideline guideline295 = ViewBindings.findChildViewById(rootView, id);
            if (guideline295 == null) {
                break missingId;
            }

            id = R.id.D3;
            Guideline guidelineCat120 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCat120 == null) {
                break missingId;
            }

            id = R.id.E3;
            Guideline guidelineCat185 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCat185 == null) {
                break missingId;
            }

            id = R.id.F3;
            Guideline guidelineCat255 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCat255 == null) {
                break missingId;
            }

            // A single missing image view stops bind here, even though every view found earlier
            // was present; those earlier results are discarded with the block's locals.
            id = R.id.l4;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.t4;
            ImageView ivActive1 = ViewBindings.findChildViewById(rootView, id);
            if (ivActive1 == null) {
                break missingId;
            }

            id = R.id.u4;
            ImageView ivActive2 = ViewBindings.findChildViewById(rootView, id);
            if (ivActive2 == null) {
                break missingId;
            }

            id = R.id.q5;
            ImageView ivDailyMode = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyMode == null) {
                break missingId;
            }

            id = R.id.E6;
            ImageView ivPowerMode = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerMode == null) {
                break missingId;
            }

            id = R.id.d7;
            ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.e7;
            ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep2 == null) {
                break missingId;
            }

            id = R.id.f7;
            ImageView ivStep2Divider = ViewBindings.findChildViewById(rootView, id);
            if (ivStep2Divider == null) {
                break missingId;
            }

            id = R.id.g7;
            ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep3 == null) {
                break missingId;
            }

            id = R.id.h7;
            ImageView ivStep3Divider = ViewBindings.findChildViewById(rootView, id);
            if (ivStep3Divider == null) {
                break missingId;
            }

            id = R.id.i7;
            ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep4 == null) {
                break missingId;
            }

            id = R.id.j7;
            ImageView ivStepDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivStepDivider == null) {
                break missingId;
            }

            // The LinearLayout lookups in this stretch are interleaved with one FrameLayout
            // lookup, llContent, because the order follows field declaration, not view type.
            id = R.id.E7;
            LinearLayout layoutDailyMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutDailyMode == null) {
                break missingId;
            }

            id = R.id.H7;
            LinearLayout layoutPowerMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutPowerMode == null) {
                break missingId;
            }

            id = R.id.g8;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // Requested as FrameLayout. A LinearLayout under R.id.p8 would fail the assignment
            // with ClassCastException, because the null check that follows detects only absence.
            id = R.id.p8;
            FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.v9;
            LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
            if (llStep == null) {
                break missingId;
            }

            id = R.id.w9;
            LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
            if (llStep2 == null) {
                break missingId;
            }

            id = R.id.O9;
            LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
            if (llWeight == null) {
                break missingId;
            }

            id = R.id.ga;
            NestedScrollView nsvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (nsvConfirm == null) {
                break missingId;
            }

            id = R.id.ha;
            NestedScrollView nsvTarget = ViewBindings.findChildViewById(rootView, id);
            if (nsvTarget == null) {
                break missingId;
            }

            id = R.id.ia;
            NestedScrollView nsvWeight = ViewBindings.findChildViewById(rootView, id);
            if (nsvWeight == null) {
                break missingId;
            }

            id = R.id.gc;
            LinearLayout rvActiveStep = ViewBindings.findChildViewById(rootView, id);
            if (rvActiveStep == null) {
                break missingId;
            }

            // Only presence and the SeekBar type are checked; range and progress are not read.
            id = R.id.Gc;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The TextView lookups start here and run through tvWeightInfo. A subclass such as a
            // Button under one of these ids passes the cast unchanged.
            id = R.id.Sd;
            TextView tvActiveStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveStep1 == null) {
                break missingId;
            }

            id = R.id.Td;
            TextView tvActiveStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveStep2 == null) {
                break missingId;
            }

            id = R.id.oe;
            TextView tvAlreadyActive = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyActive == null) {
                break missingId;
            }

            id = R.id.Ce;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.De;
            TextView tvBirthdayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayInfo == null) {
                break missingId;
            }

            id = R.id.df;
            TextView tvConfirmDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmDesc == null) {
                break missingId;
            }

            id = R.id.ff;
            TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTitle == null) {
                break missingId;
            }

            id = R.id.xf;
            TextView tvDailyModeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyModeHint == null) {
                break missingId;
            }

            id = R.id.yf;
            TextView tvDailyModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyModeName == null) {
                break missingId;
            }

            id = R.id.zf;
            TextView tvDailyModeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyModeTag == null) {
                break missingId;
            }

            id = R.id.Af;
            TextView tvDailyModeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyModeTime == null) {
                break missingId;
            }

            id = R.id.Sf;
            TextView tvDeviceNotActive = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNotActive == null) {
                break missingId;
            }

            // When several views are missing, only the first one in this sequence is reported.
            // Fixing it may reveal the next missing id on the following run.
            id = R.id.Bi;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.Di;
            TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNameInfo == null) {
                break missingId;
            }

            id = R.id.Hj;
            TextView tvPowerModeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerModeHint == null) {
                break missingId;
            }

            id = R.id.Ij;
            TextView tvPowerModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerModeName == null) {
                break missingId;
            }

            id = R.id.Jj;
            TextView tvPowerModeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerModeTime == null) {
                break missingId;
            }

            id = R.id.el;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.ol;
            TextView tvSpText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpText1 == null) {
                break missingId;
            }

            id = R.id.pl;
            TextView tvSpText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpText2 == null) {
                break missingId;
            }

            id = R.id.rl;
            TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStar1 == null) {
                break missingId;
            }

            id = R.id.Kl;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.Ll;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.Ml;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.Nl;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.Zl;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.am;
            TextView tvTargetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetInfo == null) {
                break missingId;
            }

            id = R.id.cm;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.dm;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.rm;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Hm;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.Pm;
            TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeInfo == null) {
                break missingId;
            }

            id = R.id.gn;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.sn;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tn;
            TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightInfo == null) {
                break missingId;
            }

            // The first RelativeLayout lookup. The remaining four come after the plain View
            // lookups, matching the field order.
            id = R.id.Xn;
            RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
            if (viewBirthday == null) {
                break missingId;
            }

            // The plain View lookups from here through viewDogStart skip any class check beyond
            // View, so only a null result can stop bind in this stretch.
            id = R.id.co;
            View viewCat120 = ViewBindings.findChildViewById(rootView, id);
            if (viewCat120 == null) {
                break missingId;
            }

            id = R.id.eo;
            View viewCat185 = ViewBindings.findChildViewById(rootView, id);
            if (viewCat185 == null) {
                break missingId;
            }

            id = R.id.fo;
            View viewCat255 = ViewBindings.findChildViewById(rootView, id);
            if (viewCat255 == null) {
                break missingId;
            }

            id = R.id.go;
            View viewCatEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewCatEnd == null) {
                break missingId;
            }

            id = R.id.ho;
            View viewCatStart = ViewBindings.findChildViewById(rootView, id);
            if (viewCatStart == null) {
                break missingId;
            }

            id = R.id.so;
            View viewDog120 = ViewBindings.findChildViewById(rootView, id);
            if (viewDog120 == null) {
                break missingId;
            }

            id = R.id.to;
            View viewDog205 = ViewBindings.findChildViewById(rootView, id);
            if (viewDog205 == null) {
                break missingId;
            }

            id = R.id.uo;
            View viewDog295 = ViewBindings.findChildViewById(rootView, id);
            if (viewDog295 == null) {
                break missingId;
            }

            id = R.id.vo;
            View viewDogEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewDogEnd == null) {
                break missingId;
            }

            id = R.id.wo;
            View viewDogStart = ViewBindings.findChildViewById(rootView, id);
            if (viewDogStart == null) {
                break missingId;
            }

            // Reordering these lookups would not change which view lands in which field, since
            // each local is tied to its own id. It would only change which missing id gets
            // reported first.
            id = R.id.pp;
            RelativeLayout viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            id = R.id.pq;
            RelativeLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
            if (viewTarget == null) {
                break missingId;
            }

            id = R.id.yq;
            RelativeLayout viewType = ViewBindings.findChildViewById(rootView, id);
            if (viewType == null) {
                break missingId;
            }

            // The last check. Passing it means every local in the block is non-null, so the
            // constructor receives no null argument.
            id = R.id.Lq;
            RelativeLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
            if (viewWeight == null) {
                break missingId;
            }

            // Arguments are passed by position. Swapping two neighbours of the same type, such as
            // two TextView locals, would still compile but store each view in the other's field.
            return new ViewActiveSettingBinding((ConstraintLayout) rootView, btnAdd, btnEnterHome,
                    clActive, clBottom, clConfirm, clScaleContainer, clSetting, clTarget, flContent,
                    guideline120, guideline205, guideline295, guidelineCat120, guidelineCat185,
                    guidelineCat255, iv1, ivActive1, ivActive2, ivDailyMode, ivPowerMode, ivStep1,
                    ivStep2, ivStep2Divider, ivStep3, ivStep3Divider, ivStep4, ivStepDivider,
                    layoutDailyMode, layoutPowerMode, llBottom, llContent, llStep, llStep2,
                    llWeight, nsvConfirm, nsvTarget, nsvWeight, rvActiveStep, seekBar, tvActiveStep1,
                    tvActiveStep2, tvAlreadyActive, tvBirthday, tvBirthdayInfo, tvConfirmDesc,
                    tvConfirmTitle, tvDailyModeHint, tvDailyModeName, tvDailyModeTag,
                    tvDailyModeTime, tvDeviceNotActive, tvName1, tvNameInfo, tvPowerModeHint,
                    tvPowerModeName, tvPowerModeTime, tvSkip, tvSpText1, tvSpText2, tvStar1,
                    tvStep1, tvStep2, tvStep3, tvStep4, tvTarget, tvTargetInfo, tvText1, tvText2,
                    tvTitle, tvType, tvTypeInfo, tvValue, tvWeight, tvWeightInfo, viewBirthday,
                    viewCat120, viewCat185, viewCat255, viewCatEnd, viewCatStart, viewDog120,
                    viewDog205, viewDog295, viewDogEnd, viewDogStart, viewName, viewTarget, viewType,
                    viewWeight);
        }
        // Reached only through a break out of the labelled block. getResourceName turns the
        // numeric id into its full resource name, and throws Resources.NotFoundException instead
        // if the id has no entry in this view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name, with package, type and entry, is appended to the fixed prefix
        // of the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
