/*
 * Gives typed access to the three children of the view_x_recycler layout: the load-more list, the
 * prompt view and the pull-refresh container. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the three ids in order and throws naming the first one missing;
 * otherwise it builds an immutable instance around the root cast to ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.loadmore.LoadMoreRecyclerView;
import com.valrevan.gps.base.list.pullrefresh.PullRefreshLayout;
import com.valrevan.gps.widget.PromptView;

public final class ViewXRecyclerBinding implements ViewBinding {
    @NonNull
    public final LoadMoreRecyclerView loadMoreRecyclerView;
    @NonNull
    public final PromptView promptView;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private ViewXRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull LoadMoreRecyclerView loadMoreRecyclerView,
            @NonNull PromptView promptView, @NonNull PullRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loadMoreRecyclerView = loadMoreRecyclerView;
        this.promptView = promptView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ViewXRecyclerBinding bind(@NonNull View rootView) {
        // Lookups run in this order and stop at the first null, so i names the first missing id in
        // the exception below. Each result is cast to its view class before the null check, so a
        // wrong class throws ClassCastException instead.
        int i = R.id.load_more_recycler_view;
        LoadMoreRecyclerView loadMoreRecyclerView = (LoadMoreRecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (loadMoreRecyclerView != null) {
            i = R.id.prompt_view;
            PromptView promptView = (PromptView) ViewBindings.findChildViewById(rootView, i);
            if (promptView != null) {
                i = R.id.refresh_layout;
                PullRefreshLayout refreshLayout = (PullRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                if (refreshLayout != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout fails here with ClassCastException.
                    return new ViewXRecyclerBinding((ConstraintLayout) rootView, loadMoreRecyclerView, promptView,
                            refreshLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewXRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewXRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the layout's root, not parent, comes back for bind. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_x_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
