/*
 * Wraps the views of one layout resource in a typed object: inflate builds the view tree, and bind
 * finds twenty-six children under the root by id and keeps each in a public final field. The field
 * types set what the layout must contain. Most are cast to a concrete widget class, three are
 * plain View and accept any element, and some need library classes such as RoundedImageView and
 * LottieAnimationView. The first id that is not found ends bind with a NullPointerException naming
 * it, so a returned binding never holds null. The root is cast to ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;

/**
 * LayoutHomeViewPageOneBinding
 * 该类用于初始化布局文件
 */
public final class LayoutHomeViewPageOneBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; callers attach this view rather than any child field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so the layout may use any element type under this id without bind
     * failing on a cast.
     */
    @NonNull
    public final View bgPortrait;

    @NonNull
    public final View blankSpace;

    @NonNull
    public final FrameLayout flMain;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBubble;

    @NonNull
    public final ImageView ivCharge;

    @NonNull
    public final ImageView ivCheckIn;

    /**
     * Needs RoundedImageView from the rounded image library. A plain ImageView under this id would
     * fail the cast in bind.
     */
    @NonNull
    public final RoundedImageView ivPortrait;

    @NonNull
    public final ImageView ivUnactiveIcon;

    /**
     * Typed as TextView, so the element under this id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView ivViewActive;

    @NonNull
    public final ConstraintLayout llPortrait;

    @NonNull
    public final ConstraintLayout llStates;

    @NonNull
    public final RelativeLayout rlPortrait;

    @NonNull
    public final LinearLayout rlUnactive;

    @NonNull
    public final TextView tvActiveScore;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBubble;

    @NonNull
    public final TextView tvEmotion;

    @NonNull
    public final TextView tvIndoorState;

    @NonNull
    public final TextView tvState;

    /**
     * Another plain View field, so it puts no type demand on the layout element.
     */
    @NonNull
    public final View vBattery;

    /**
     * The element with this id must be a SurfaceView or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SurfaceView videoBackground;

    @NonNull
    public final ConstraintLayout viewBattery;

    @NonNull
    public final TextView tvWifiAdd;

    /**
     * A Lottie animation view. This binding only finds it and never loads or starts an animation.
     */
    @NonNull
    public final LottieAnimationView lvWifiAdd;

    /**
     * Private so that only bind constructs instances, once every lookup has returned a view.
     */
    private LayoutHomeViewPageOneBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPortrait,
            @NonNull View blankSpace, @NonNull FrameLayout flMain, @NonNull ImageView ivArrowDown,
            @NonNull ImageView ivBattery, @NonNull ImageView ivBubble, @NonNull ImageView ivCharge,
            @NonNull ImageView ivCheckIn, @NonNull RoundedImageView ivPortrait,
            @NonNull ImageView ivUnactiveIcon, @NonNull TextView ivViewActive,
            @NonNull ConstraintLayout llPortrait, @NonNull ConstraintLayout llStates,
            @NonNull RelativeLayout rlPortrait, @NonNull LinearLayout rlUnactive,
            @NonNull TextView tvActiveScore, @NonNull TextView tvBattery, @NonNull TextView tvBubble,
            @NonNull TextView tvEmotion, @NonNull TextView tvIndoorState,
            @NonNull TextView tvState, @NonNull View vBattery,
            @NonNull SurfaceView videoBackground, @NonNull ConstraintLayout viewBattery,
            @NonNull TextView tvWifiAdd, @NonNull LottieAnimationView lvWifiAdd) {
        this.rootView = rootView;
        this.bgPortrait = bgPortrait;
        this.blankSpace = blankSpace;
        this.flMain = flMain;
        this.ivArrowDown = ivArrowDown;
        this.ivBattery = ivBattery;
        this.ivBubble = ivBubble;
        this.ivCharge = ivCharge;
        this.ivCheckIn = ivCheckIn;
        this.ivPortrait = ivPortrait;
        this.ivUnactiveIcon = ivUnactiveIcon;
        this.ivViewActive = ivViewActive;
        this.llPortrait = llPortrait;
        this.llStates = llStates;
        this.rlPortrait = rlPortrait;
        this.rlUnactive = rlUnactive;
        this.tvActiveScore = tvActiveScore;
        this.tvBattery = tvBattery;
        this.tvBubble = tvBubble;
        this.tvEmotion = tvEmotion;
        this.tvIndoorState = tvIndoorState;
        this.tvState = tvState;
        this.vBattery = vBattery;
        this.videoBackground = videoBackground;
        this.viewBattery = viewBattery;
        this.tvWifiAdd = tvWifiAdd;
        this.lvWifiAdd = lvWifiAdd;
    }

    /**
     * Narrows getRoot to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static LayoutHomeViewPageOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes the root's layout params during inflation. Attaching is a separate addView
     * step, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static LayoutHomeViewPageOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated. Lookups run top to bottom and stop at the first
     * absent id, so fixing one missing view may reveal the next one on the following run.
     */
    @NonNull
    public static LayoutHomeViewPageOneBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error report below.
        int id;
        missingId: {
            // id is written before each lookup; this is how the error path after the block knows
            // which view was absent.
            id = R.id.i;
            // A plain View lookup only checks that the id exists, because any element type can be
            // assigned to View.
            View bgPortrait = ViewBindings.findChildViewById(rootView, id);
            if (bgPortrait == null) {
                break missingId;
            }

            id = R.id.k;
            View blankSpace = ViewBindings.findChildViewById(rootView, id);
            if (blankSpace == null) {
                break missingId;
            }

            id = R.id.l3;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.E4;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.J4;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.Q4;
            ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.a5;
            ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivCharge == null) {
                break missingId;
            }

            id = R.id.c5;
            ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckIn == null) {
                break missingId;
            }

            id = R.id.B6;
            // Assigning to RoundedImageView adds a cast, so an element of the wrong type fails
            // here with ClassCastException instead of going to the missing-view error.
            RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.s7;
            ImageView ivUnactiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUnactiveIcon == null) {
                break missingId;
            }

            id = R.id.w7;
            TextView ivViewActive = ViewBindings.findChildViewById(rootView, id);
            if (ivViewActive == null) {
                break missingId;
            }

            id = R.id.Z8;
            ConstraintLayout llPortrait = ViewBindings.findChildViewById(rootView, id);
            if (llPortrait == null) {
                break missingId;
            }

            id = R.id.t9;
            ConstraintLayout llStates = ViewBindings.findChildViewById(rootView, id);
            if (llStates == null) {
                break missingId;
            }

            id = R.id.Xb;
            RelativeLayout rlPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rlPortrait == null) {
                break missingId;
            }

            id = R.id.dc;
            LinearLayout rlUnactive = ViewBindings.findChildViewById(rootView, id);
            if (rlUnactive == null) {
                break missingId;
            }

            id = R.id.Rd;
            TextView tvActiveScore = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveScore == null) {
                break missingId;
            }

            id = R.id.te;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.Ge;
            TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvBubble == null) {
                break missingId;
            }

            id = R.id.ig;
            TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotion == null) {
                break missingId;
            }

            id = R.id.th;
            TextView tvIndoorState = ViewBindings.findChildViewById(rootView, id);
            if (tvIndoorState == null) {
                break missingId;
            }

            id = R.id.zl;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.Gn;
            View vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            id = R.id.Jn;
            SurfaceView videoBackground = ViewBindings.findChildViewById(rootView, id);
            if (videoBackground == null) {
                break missingId;
            }

            id = R.id.Un;
            ConstraintLayout viewBattery = ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            id = R.id.tv_wifi_add;
            TextView tvWifiAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiAdd == null) {
                break missingId;
            }

            id = R.id.lv_wifi_add;
            // Last lookup; if it succeeds, every field of the binding has a view.
            LottieAnimationView lvWifiAdd = ViewBindings.findChildViewById(rootView, id);
            if (lvWifiAdd == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. Any other root
            // type throws ClassCastException here, even though all the children were found.
            return new LayoutHomeViewPageOneBinding((ConstraintLayout) rootView, bgPortrait,
                    blankSpace, flMain, ivArrowDown, ivBattery, ivBubble, ivCharge, ivCheckIn,
                    ivPortrait, ivUnactiveIcon, ivViewActive, llPortrait, llStates, rlPortrait,
                    rlUnactive, tvActiveScore, tvBattery, tvBubble, tvEmotion, tvIndoorState,
                    tvState, vBattery, videoBackground, viewBattery, tvWifiAdd, lvWifiAdd);
        }
        // getResourceName turns the numeric id into a readable resource name, so the exception
        // message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
