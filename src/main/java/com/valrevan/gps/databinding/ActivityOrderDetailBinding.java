/*
 * Holds direct references to the views of the activity_order_detail layout, so callers can read
 * and set the order fields, the payment buttons and the countdown without doing their own lookups.
 * Callers get an instance from either inflate method, which inflates the layout and hands its root
 * to bind, or by calling bind on a view tree they already have. bind looks up each of the
 * twenty-nine child views by id in a fixed order. It builds the object only when every lookup
 * finds a view, and otherwise throws with the first missing id. The instance keeps no state beyond
 * these final references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CountDownTextView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityOrderDetailBinding implements ViewBinding {

    /**
     * Root of the layout, kept private and exposed only through getRoot. bind fills it by casting
     * the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and is assigned once by the private constructor. Only bind calls
     * that constructor, and only after every lookup returned non-null, so a built binding holds no
     * null view.
     */
    @NonNull
    public final TextView btnCancelPay;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final TextView btnViewPlan;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAccountContent;

    @NonNull
    public final TextView tvAmountContent;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponContent;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeContent;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIdContent;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvImeiContent;

    /**
     * Typed as the project's CountDownTextView rather than TextView. The assignment in bind casts
     * the lookup result to this type, so the view with id tv_my_countdown must be that widget or a
     * subclass of it, or bind fails with a ClassCastException.
     */
    @NonNull
    public final CountDownTextView tvMyCountdown;

    @NonNull
    public final TextView tvNameContent;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderAmountContent;

    @NonNull
    public final TextView tvOrderInfo;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayTimeContent;

    @NonNull
    public final TextView tvPayWay;

    @NonNull
    public final TextView tvPayWayContent;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTradeNo;

    @NonNull
    public final TextView tvTradeNoContent;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final RelativeLayout viewPay;

    /**
     * Private, so instances come only from bind, after all twenty-nine lookups have succeeded. It
     * only copies each argument into the field of the same name.
     */
    private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancelPay,
            @NonNull TextView btnPay, @NonNull TextView btnViewPlan, @NonNull TextView tvAccount,
            @NonNull TextView tvAccountContent, @NonNull TextView tvAmountContent, @NonNull TextView tvCoupon,
            @NonNull TextView tvCouponContent, @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeContent,
            @NonNull TextView tvExplain, @NonNull TextView tvId, @NonNull TextView tvIdContent,
            @NonNull TextView tvImei, @NonNull TextView tvImeiContent, @NonNull CountDownTextView tvMyCountdown,
            @NonNull TextView tvNameContent, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderAmountContent,
            @NonNull TextView tvOrderInfo, @NonNull TextView tvPayTime, @NonNull TextView tvPayTimeContent,
            @NonNull TextView tvPayWay, @NonNull TextView tvPayWayContent, @NonNull TextView tvStatus,
            @NonNull TextView tvTradeNo, @NonNull TextView tvTradeNoContent, @NonNull NavigationView viewNavigation,
            @NonNull RelativeLayout viewPay) {
        this.rootView = rootView;
        this.btnCancelPay = btnCancelPay;
        this.btnPay = btnPay;
        this.btnViewPlan = btnViewPlan;
        this.tvAccount = tvAccount;
        this.tvAccountContent = tvAccountContent;
        this.tvAmountContent = tvAmountContent;
        this.tvCoupon = tvCoupon;
        this.tvCouponContent = tvCouponContent;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeContent = tvCreateTimeContent;
        this.tvExplain = tvExplain;
        this.tvId = tvId;
        this.tvIdContent = tvIdContent;
        this.tvImei = tvImei;
        this.tvImeiContent = tvImeiContent;
        this.tvMyCountdown = tvMyCountdown;
        this.tvNameContent = tvNameContent;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderAmountContent = tvOrderAmountContent;
        this.tvOrderInfo = tvOrderInfo;
        this.tvPayTime = tvPayTime;
        this.tvPayTimeContent = tvPayTimeContent;
        this.tvPayWay = tvPayWay;
        this.tvPayWayContent = tvPayWayContent;
        this.tvStatus = tvStatus;
        this.tvTradeNo = tvTradeNo;
        this.tvTradeNoContent = tvTradeNoContent;
        this.viewNavigation = viewNavigation;
        this.viewPay = viewPay;
    }

    /**
     * Returns the exact view that bind received. This is the view to place on screen, for example
     * by passing it to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching. With a null parent,
     * LayoutInflater gives the root no layout params from a parent.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_order_detail with attachToRoot false, so a non-null parent only supplies
     * layout params. Attaching is done by hand with addView, and bind runs on the new root in both
     * cases. If attachToParent is true and parent is null, parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first lookup that returns null, so the
     * views after it are never searched. For example, if btn_cancel_pay is present and btn_pay is
     * absent, id is left at R.id.btn_pay. The exception then names btn_pay, even if btn_view_plan
     * or later views are also absent.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // id holds the id of the first view that is missing when the block is left by a break.
        int id;
        // Each failed lookup leaves this labeled block with break, so all twenty-nine checks share
        // the single error path after it instead of each building its own message.
        missingId: {
            id = R.id.btn_cancel_pay;
            // ViewBindings.findChildViewById returns null rather than throwing when it finds no
            // view with the id, and every check below relies on that. id is assigned just before
            // each lookup, so at a break it names the view that was being searched.
            TextView btnCancelPay = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPay == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            TextView btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btn_view_plan;
            TextView btnViewPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnViewPlan == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_account_content;
            TextView tvAccountContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountContent == null) {
                break missingId;
            }

            id = R.id.tv_amount_content;
            TextView tvAmountContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountContent == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_content;
            TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponContent == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_create_time_content;
            TextView tvCreateTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeContent == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_id_content;
            TextView tvIdContent = ViewBindings.findChildViewById(rootView, id);
            if (tvIdContent == null) {
                break missingId;
            }

            id = R.id.tv_imei;
            TextView tvImei = ViewBindings.findChildViewById(rootView, id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tv_imei_content;
            TextView tvImeiContent = ViewBindings.findChildViewById(rootView, id);
            if (tvImeiContent == null) {
                break missingId;
            }

            id = R.id.tv_my_countdown;
            // This assignment is where a view of the wrong type under tv_my_countdown fails. It
            // fails with a ClassCastException, not with the missing-view error below.
            CountDownTextView tvMyCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCountdown == null) {
                break missingId;
            }

            id = R.id.tv_name_content;
            TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNameContent == null) {
                break missingId;
            }

            id = R.id.tv_order_amount;
            TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_amount_content;
            TextView tvOrderAmountContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmountContent == null) {
                break missingId;
            }

            id = R.id.tv_order_info;
            TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderInfo == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_time_content;
            TextView tvPayTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTimeContent == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }

            id = R.id.tv_pay_way_content;
            TextView tvPayWayContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWayContent == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_trade_no;
            TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeNo == null) {
                break missingId;
            }

            id = R.id.tv_trade_no_content;
            TextView tvTradeNoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeNoContent == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // view_pay is the last id checked, so getting past this check means every lookup found
            // a view.
            id = R.id.view_pay;
            RelativeLayout viewPay = ViewBindings.findChildViewById(rootView, id);
            if (viewPay == null) {
                break missingId;
            }

            // The root itself is never looked up; it is only cast here, after the lookups. A root
            // of another type passes every check and then fails at this cast with a
            // ClassCastException instead of the missing-view message.
            return new ActivityOrderDetailBinding((ConstraintLayout) rootView, btnCancelPay, btnPay, btnViewPlan,
                    tvAccount, tvAccountContent, tvAmountContent, tvCoupon, tvCouponContent, tvCreateTime,
                    tvCreateTimeContent, tvExplain, tvId, tvIdContent, tvImei, tvImeiContent, tvMyCountdown,
                    tvNameContent, tvOrderAmount, tvOrderAmountContent, tvOrderInfo, tvPayTime, tvPayTimeContent,
                    tvPayWay, tvPayWayContent, tvStatus, tvTradeNo, tvTradeNoContent, viewNavigation, viewPay);
        }
        // Turns the numeric id into its full resource name, such as com.valrevan.gps:id/btn_pay,
        // so the message names the view. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks one of the required ids fails here, when the binding is created,
        // rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
