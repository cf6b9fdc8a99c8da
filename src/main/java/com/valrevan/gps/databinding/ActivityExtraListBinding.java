/*
 * Binds the extra list layout to nine typed child references: an image, three text views, three
 * ExtraServiceView instances, a VipNaviView and a FrameLayout. inflate turns
 * R.layout.activity_extra_list into a view tree and hands its root to bind. bind looks up each id
 * in order and throws with the name of the first missing one. Three fields share one class, so
 * only the id each was found under tells them apart.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ExtraServiceView;
import com.valrevan.gps.widget.VipNaviView;

public final class ActivityExtraListBinding implements ViewBinding {
    /**
     * Private root, exposed by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * This field and the other two ExtraServiceView fields differ only by id: R.id.Sr here, and
     * R.id.As and R.id.Du below.
     */
    @NonNull
    public final ExtraServiceView viewCommonVoiceService;

    @NonNull
    public final ExtraServiceView viewHighVoiceService;

    /**
     * Same R.id.ht as the navigation views in the other bindings, typed here as VipNaviView.
     */
    @NonNull
    public final VipNaviView viewNavigation;

    @NonNull
    public final FrameLayout viewStatusBar;

    @NonNull
    public final ExtraServiceView viewTrackService;

    /**
     * Only bind calls this, after checking all nine views.
     */
    private ActivityExtraListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
            @NonNull TextView tvImei, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull ExtraServiceView viewCommonVoiceService,
            @NonNull ExtraServiceView viewHighVoiceService, @NonNull VipNaviView viewNavigation,
            @NonNull FrameLayout viewStatusBar, @NonNull ExtraServiceView viewTrackService) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvImei = tvImei;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.viewCommonVoiceService = viewCommonVoiceService;
        this.viewHighVoiceService = viewHighVoiceService;
        this.viewNavigation = viewNavigation;
        this.viewStatusBar = viewStatusBar;
        this.viewTrackService = viewTrackService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtraListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's root, not parent;
        // the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_extra_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtraListBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A null result breaks out with id naming the failed lookup; all nine must resolve to
        // reach the return.
        missingId: {
            id = R.id.J6;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }
            // R.id.lk and R.id.xl are the same ids the detail binding uses for its tvImei and
            // tvName. Lookups are scoped to one tree, so the ids do not clash.
            id = R.id.lk;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }
            id = R.id.xl;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.Bm;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.Sr;
            // The assigned type drives the cast in findChildViewById. A view under R.id.Sr of
            // another class throws ClassCastException here rather than being reported missing.
            ExtraServiceView viewCommonVoiceService = ViewBindings.findChildViewById(rootView, id);
            if (viewCommonVoiceService == null) {
                break missingId;
            }
            id = R.id.As;
            ExtraServiceView viewHighVoiceService = ViewBindings.findChildViewById(rootView, id);
            if (viewHighVoiceService == null) {
                break missingId;
            }
            id = R.id.ht;
            VipNaviView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }
            id = R.id.ou;
            FrameLayout viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }
            id = R.id.Du;
            ExtraServiceView viewTrackService = ViewBindings.findChildViewById(rootView, id);
            if (viewTrackService == null) {
                break missingId;
            }
            // Throws ClassCastException when the layout root is not a ConstraintLayout.
            return new ActivityExtraListBinding((ConstraintLayout) rootView, ivHeader, tvImei,
                    tvName, tvPhone, viewCommonVoiceService, viewHighVoiceService, viewNavigation,
                    viewStatusBar, viewTrackService);
        }
        // For example, if every lookup up to R.id.ht succeeds but R.id.ou fails, id is R.id.ou and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
