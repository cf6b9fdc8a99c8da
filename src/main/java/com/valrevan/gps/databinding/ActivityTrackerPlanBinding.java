/*
 * Binds the tracker plan screen: a ConstraintLayout root holding an included guide layout, a
 * prompt view, a navigation view and a RecyclerView. inflate inflates the layout and hands the
 * root to bind. bind resolves each child by id and builds the binding only after all four are
 * found. The included layout is exposed as its own ViewOperateGuideBinding instead of as a raw
 * view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.PromptView;

public final class ActivityTrackerPlanBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding for the included layout, built from the view found under
     * operate_guide rather than stored as that view.
     */
    @NonNull
    public final ViewOperateGuideBinding operateGuide;

    @NonNull
    public final PromptView promptView;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final RecyclerView viewRecycler;

    private ActivityTrackerPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewOperateGuideBinding operateGuide, @NonNull PromptView promptView,
            @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.operateGuide = operateGuide;
        this.promptView = promptView;
        this.viewNavigation = viewNavigation;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackerPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackerPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to supply layout parameters. Attachment is done by hand below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tracker_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackerPlanBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.operate_guide;
            // This is looked up as a plain View because it is only the root of the included
            // layout. Its typed children are reached through the nested binding.
            View operateGuide = ViewBindings.findChildViewById(rootView, id);
            if (operateGuide == null) {
                break missingId;
            }
            // The wrapping happens right after the null check, so the nested bind never receives
            // null, and before the remaining ids are checked.
            ViewOperateGuideBinding binding_operateGuide = ViewOperateGuideBinding.bind(operateGuide);

            id = R.id.promptView;
            PromptView promptView = ViewBindings.findChildViewById(rootView, id);
            if (promptView == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            return new ActivityTrackerPlanBinding((ConstraintLayout) rootView, binding_operateGuide,
                    promptView, viewNavigation, viewRecycler);
        }
        // This point is reached only through a break. id still holds the id of the lookup that
        // failed, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
