/*
 * Binds the tracker plan detail screen, exposing its root and fifteen public view fields. Both
 * inflate overloads funnel into bind, which looks each view up by id in a fixed order and
 * constructs the binding only if every lookup succeeds. The field main is not looked up: it is the
 * root itself cast to ConstraintLayout, so main and getRoot() return the same object. Any missing
 * id stops binding with an exception that names that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityTrackerPlanDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancelSubscribe;

    @NonNull
    public final Button btnManageSubscribe;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * This field is typed as RoundedImageView from the roundedimageview library, so the view under
     * iv_header must be of that class in the layout.
     */
    @NonNull
    public final RoundedImageView ivHeader;

    /**
     * This is the same object as rootView. bind assigns it from the root instead of finding it as
     * a child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvHintTime;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvIsRenewal;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlan;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * The constructor is private, so only bind creates instances. bind passes the root twice, once
     * as rootView and once as main.
     */
    private ActivityTrackerPlanDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancelSubscribe, @NonNull Button btnManageSubscribe,
            @NonNull ConstraintLayout clContent, @NonNull RoundedImageView ivHeader,
            @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvHintTime, @NonNull TextView tvImei, @NonNull TextView tvIsRenewal,
            @NonNull TextView tvName, @NonNull TextView tvPlan, @NonNull TextView tvStatus,
            @NonNull TextView tvTime, @NonNull View viewDivider,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.btnCancelSubscribe = btnCancelSubscribe;
        this.btnManageSubscribe = btnManageSubscribe;
        this.clContent = clContent;
        this.ivHeader = ivHeader;
        this.main = main;
        this.rlHeader = rlHeader;
        this.tvHintTime = tvHintTime;
        this.tvImei = tvImei;
        this.tvIsRenewal = tvIsRenewal;
        this.tvName = tvName;
        this.tvPlan = tvPlan;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.viewDivider = viewDivider;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackerPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackerPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is deferred and done below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tracker_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackerPlanDetailBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        // Every failed lookup breaks out of this block, and the only normal exit from it is the
        // return at its end.
        missingId: {
            id = R.id.btn_cancel_subscribe;
            // findChildViewById returns null when no view under rootView has this id, which
            // triggers the break. A view of a different class under this id fails the implicit
            // cast instead.
            Button btnCancelSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSubscribe == null) {
                break missingId;
            }

            id = R.id.btn_manage_subscribe;
            Button btnManageSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnManageSubscribe == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_header;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // There is no lookup and no change to id for main, so a failure can never be reported
            // as main. The cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_hint_time;
            TextView tvHintTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHintTime == null) {
                break missingId;
            }

            id = R.id.tv_imei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tv_is_renewal;
            TextView tvIsRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvIsRenewal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvPlan == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // This is kept as a plain View, so any view class is accepted under view_divider.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root is cast again here, and it is the same object already cast into main above.
            return new ActivityTrackerPlanDetailBinding((ConstraintLayout) rootView, btnCancelSubscribe,
                    btnManageSubscribe, clContent, ivHeader, main, rlHeader, tvHintTime, tvImei,
                    tvIsRenewal, tvName, tvPlan, tvStatus, tvTime, viewDivider, viewNavigation);
        }
        // id holds the value set just before the failed lookup. For instance, if tv_imei is
        // absent, the lookups through tv_hint_time succeed and the message names tv_imei.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
