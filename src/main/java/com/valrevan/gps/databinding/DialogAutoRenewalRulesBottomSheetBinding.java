/*
 * Gives typed access to the views of the dialog_auto_renewal_rules_bottom_sheet layout: a confirm
 * text, a bottom frame, a close icon, a scroll container, three retry-round texts, four rule texts
 * and a title. inflate builds the tree from the layout resource and always finishes in bind. bind
 * resolves the twelve child IDs one after another and returns an instance only if none is absent.
 * A missing view surfaces as a NullPointerException naming its ID, not as a null field later.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Each public field is final and was checked as non-null in bind, so callers can use these views
 * without null checks.
 */
public final class DialogAutoRenewalRulesBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The confirm control is looked up as a TextView, so the layout may use any TextView subtype
     * under btn_confirm, including Button.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivClose;

    /**
     * Kept so callers can reach the scroll container directly, for example to reset its position.
     * Only the container is checked here; this class does not look at its contents.
     */
    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvRetryRound1;

    @NonNull
    public final TextView tvRetryRound2;

    @NonNull
    public final TextView tvRetryRound3;

    @NonNull
    public final TextView tvRule1Header;

    @NonNull
    public final TextView tvRule2;

    @NonNull
    public final TextView tvRule3;

    @NonNull
    public final TextView tvRule4;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor. bind is the only place that calls it, and the argument order must match
     * the order bind passes the views in.
     */
    private DialogAutoRenewalRulesBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull FrameLayout flBottom, @NonNull ImageView ivClose,
            @NonNull NestedScrollView scrollContent, @NonNull TextView tvRetryRound1,
            @NonNull TextView tvRetryRound2, @NonNull TextView tvRetryRound3,
            @NonNull TextView tvRule1Header, @NonNull TextView tvRule2, @NonNull TextView tvRule3,
            @NonNull TextView tvRule4, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.flBottom = flBottom;
        this.ivClose = ivClose;
        this.scrollContent = scrollContent;
        this.tvRetryRound1 = tvRetryRound1;
        this.tvRetryRound2 = tvRetryRound2;
        this.tvRetryRound3 = tvRetryRound3;
        this.tvRule1Header = tvRule1Header;
        this.tvRule2 = tvRule2;
        this.tvRule3 = tvRule3;
        this.tvRule4 = tvRule4;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root view that bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach. The returned root
     * therefore has to be placed somewhere by the caller.
     */
    @NonNull
    public static DialogAutoRenewalRulesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoRenewalRulesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. A non-null parent then only shapes the root's layout
        // parameters, and the actual attach happens below.
        View root = inflater.inflate(R.layout.dialog_auto_renewal_rules_bottom_sheet, parent, false);
        // parent is @Nullable but must be non-null whenever attachToParent is true, since addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups in a fixed order, so when several IDs are missing, only the first one in
     * that order is reported.
     */
    @NonNull
    public static DialogAutoRenewalRulesBottomSheetBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The label lets any failed lookup skip straight past the return to the shared error path.
        // id always holds the ID of the most recent lookup.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // The three retry-round views are each required, so the layout must define all three
            // IDs even if a round's text is left empty.
            id = R.id.tv_retry_round1;
            TextView tvRetryRound1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryRound1 == null) {
                break missingId;
            }

            id = R.id.tv_retry_round2;
            TextView tvRetryRound2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryRound2 == null) {
                break missingId;
            }

            id = R.id.tv_retry_round3;
            TextView tvRetryRound3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryRound3 == null) {
                break missingId;
            }

            id = R.id.tv_rule1_header;
            TextView tvRule1Header = ViewBindings.findChildViewById(rootView, id);
            if (tvRule1Header == null) {
                break missingId;
            }

            id = R.id.tv_rule2;
            TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule2 == null) {
                break missingId;
            }

            id = R.id.tv_rule3;
            TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule3 == null) {
                break missingId;
            }

            id = R.id.tv_rule4;
            TextView tvRule4 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed. The root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogAutoRenewalRulesBottomSheetBinding((ConstraintLayout) rootView,
                    btnConfirm, flBottom, ivClose, scrollContent, tvRetryRound1, tvRetryRound2,
                    tvRetryRound3, tvRule1Header, tvRule2, tvRule3, tvRule4, tvTitle);
        }
        // For example, if only tv_rule3 is absent, id here is R.id.tv_rule3, and its resource name
        // is what the exception message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
