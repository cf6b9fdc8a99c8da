/*
 * Keeps its own list of rows apart from the adapter. Every full redraw copies that list, appends a
 * LoadMoreItem footer whose look follows loadMoreState, and hands the copy to
 * BaseAdapter.replaceItems. setup stores the Builder, configures the RecyclerView and refresh
 * layout, subscribes to the view model's refresh, load-more and polling LiveData, and asks for the
 * first page. Each LiveData delivery then rewrites the rows, the paging state and the prompt. A
 * delivery that is the shared LoadError instance marks a failure rather than data.
 */
package com.valrevan.gps.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.base.BaseAdapter;
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel;
import com.valrevan.gps.base.list.base.ViewData;
import com.valrevan.gps.bean.LoadError;
import com.valrevan.gps.constant.LoadMoreState;
import com.valrevan.gps.databinding.ViewXRecyclerBinding;
import com.valrevan.gps.item.LoadMoreItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List view with pull-to-refresh, paging and an empty/error prompt, fed by a
 * {@link BaseRecyclerViewModel}. Rows are drawn by the binders of {@link BaseAdapter}; their
 * clicks come back through {@link #onItemClick}, {@link #onItemClickWithExtra} and
 * {@link #onItemLongClick} to the listeners given in the {@link Builder}.
 */
public class XRecyclerView extends ConstraintLayout {

    /** A tap on a whole row. */
    public interface ItemClickListener {
        void onItemClick(@NonNull RecyclerView parent, @NonNull View view, @NonNull ViewData<?> viewData,
                         int position, long id);
    }

    /**
     * Marker subtype with no methods of its own; Builder.onItemClickListener accepts only this
     * type, while the other click setters take any ItemClickListener.
     */
    public interface OnItemClickListener extends ItemClickListener {
    }

    /**
     * A tap on a control inside a row, with the extra value the row passes. Implementations
     * override either method.
     */
    public interface ItemEventListener {
        default void onItemEvent(@NonNull RecyclerView parent, @NonNull View view, @NonNull ViewData<?> viewData,
                                 int position, long id, @Nullable Object extra) {
            // Routing to onItemChildClick lets a listener override just that method; overriding
            // onItemEvent instead bypasses it.
            onItemChildClick(parent, view, viewData, position, id, extra);
        }

        /**
         * Empty by default, so a listener overriding neither method ignores every event.
         */
        default void onItemChildClick(@NonNull RecyclerView parent, @NonNull View view, @NonNull ViewData<?> viewData,
                                      int position, long id, @Nullable Object extra) {
        }
    }

    /**
     * Its single abstract method means this listener can be written as a lambda.
     */
    public interface OnItemExtraClickListener extends ItemEventListener {
        void onItemExtraClick(@NonNull RecyclerView parent, @NonNull View view, @NonNull ViewData<?> viewData,
                              int position, long id, @Nullable Object extra);

        @Override
        default void onItemEvent(@NonNull RecyclerView parent, @NonNull View view, @NonNull ViewData<?> viewData,
                                 int position, long id, @Nullable Object extra) {
            // This override replaces the default chain, so onItemChildClick is not reached through
            // onItemEvent here.
            onItemExtraClick(parent, view, viewData, position, id, extra);
        }
    }

    /**
     * Settings of a list, handed to {@link #setup}. Refresh and load-more are on unless turned off.
     */
    public static class Builder {
        /**
         * Null means setup applies only the layout settings and never observes or loads anything.
         */
        BaseRecyclerViewModel viewModel;
        boolean refreshEnabled = true;
        boolean loadMoreEnabled = true;
        /**
         * 0 means no custom image; showEmpty then uses its built-in drawable.
         */
        @DrawableRes
        int emptyImage = 0;
        /**
         * Null falls back to the built-in empty-state string resource.
         */
        String emptyText;
        /**
         * Null means setup uses a LinearLayoutManager.
         */
        RecyclerView.LayoutManager layoutManager;
        /**
         * setup adds every decoration each time it runs, so running setup twice with the same
         * Builder adds each decoration twice.
         */
        final List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
        ItemClickListener itemClickListener;
        ItemEventListener itemEventListener;

        public Builder viewModel(BaseRecyclerViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }

        /**
         * Alias setters like this one all forward to a single setter, so the last call among any
         * of them wins.
         */
        public Builder setViewModel(BaseRecyclerViewModel viewModel) {
            return viewModel(viewModel);
        }

        public Builder enableRefresh(boolean enabled) {
            this.refreshEnabled = enabled;
            return this;
        }

        public Builder refreshEnabled(boolean enabled) {
            return enableRefresh(enabled);
        }

        public Builder refreshEnable(boolean enabled) {
            return enableRefresh(enabled);
        }

        public Builder pullRefreshEnabled(boolean enabled) {
            return enableRefresh(enabled);
        }

        public Builder setRefreshEnabled(boolean enabled) {
            return enableRefresh(enabled);
        }

        public Builder enableLoadMore(boolean enabled) {
            this.loadMoreEnabled = enabled;
            return this;
        }

        public Builder loadMoreEnabled(boolean enabled) {
            return enableLoadMore(enabled);
        }

        public Builder loadMoreEnable(boolean enabled) {
            return enableLoadMore(enabled);
        }

        public Builder setLoadMoreEnabled(boolean enabled) {
            return enableLoadMore(enabled);
        }

        public Builder emptyImage(@DrawableRes int imageRes) {
            this.emptyImage = imageRes;
            return this;
        }

        public Builder emptyIcon(@DrawableRes int imageRes) {
            return emptyImage(imageRes);
        }

        public Builder setEmptyImage(@DrawableRes int imageRes) {
            return emptyImage(imageRes);
        }

        public Builder emptyText(String text) {
            this.emptyText = text;
            return this;
        }

        public Builder setEmptyText(String text) {
            return emptyText(text);
        }

        public Builder layoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            itemDecorations.add(decoration);
            return this;
        }

        public Builder itemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener listener) {
            return itemClickListener(listener);
        }

        public Builder setOnItemClickListener(ItemClickListener listener) {
            return itemClickListener(listener);
        }

        public Builder onItemClickListener(OnItemClickListener listener) {
            return itemClickListener(listener);
        }

        public Builder itemEventListener(ItemEventListener listener) {
            this.itemEventListener = listener;
            return this;
        }

        public Builder setItemEventListener(ItemEventListener listener) {
            return itemEventListener(listener);
        }

        public Builder setOnItemEventListener(ItemEventListener listener) {
            return itemEventListener(listener);
        }

        public Builder setOnItemChildClickListener(ItemEventListener listener) {
            return itemEventListener(listener);
        }

        /**
         * Accepts only the subtype so a lambda for onItemExtraClick fits; it shares one field with
         * the other event setters and replaces whatever they set.
         */
        public Builder setOnItemExtraClickListener(OnItemExtraClickListener listener) {
            return itemEventListener(listener);
        }

        public Builder onItemExtraClickListener(OnItemExtraClickListener listener) {
            return itemEventListener(listener);
        }
    }

    private final ViewXRecyclerBinding binding;
    /**
     * Holds the rows plus the footer; because the footer is appended last, each real row's adapter
     * position equals its index in viewData.
     */
    private final BaseAdapter adapter = new BaseAdapter();
    /** The rows, without the load-more footer. */
    private final ArrayList<ViewData<?>> viewData = new ArrayList<>();
    /**
     * A default Builder until setup, so its fields can always be read; its viewModel is null, so
     * nothing loads before setup.
     */
    private Builder builder = new Builder();
    /**
     * Footer state. GONE hides the footer; it changes in loadMore and on refresh and load-more
     * results.
     */
    private int loadMoreState = LoadMoreState.GONE;
    /**
     * Set after the first subscription, so calls from setup and onAttachedToWindow subscribe only
     * once per view; a later setup with another view model does not resubscribe.
     */
    private boolean observing = false;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewXRecyclerBinding.inflate(LayoutInflater.from(context), this, true);
        // The adapter is attached at construction, so the list has one before setup.
        binding.loadMoreRecyclerView.setAdapter(adapter);
        // The prompt starts hidden; setup shows the loading prompt only when no rows exist yet.
        binding.promptView.hide();
    }

    /**
     * Applies the settings, hooks refresh and paging to the view model and loads the first page.
     */
    public void setup(@NonNull Builder builder) {
        this.builder = builder;
        RecyclerView recyclerView = binding.loadMoreRecyclerView;
        recyclerView.setLayoutManager(builder.layoutManager != null
                ? builder.layoutManager : new LinearLayoutManager(getContext()));
        for (RecyclerView.ItemDecoration decoration : builder.itemDecorations) {
            recyclerView.addItemDecoration(decoration);
        }
        binding.refreshLayout.setEnabled(builder.refreshEnabled);
        // Pull-to-refresh and the error prompt's retry both go through refresh, which reloads the
        // first page.
        binding.refreshLayout.setOnPullRefreshListener(this::refresh);
        binding.loadMoreRecyclerView.setLoadMoreEnabled(builder.loadMoreEnabled);
        binding.loadMoreRecyclerView.setOnLoadMoreListener(this::loadMore);
        if (builder.viewModel != null) {
            observeViewModel();
            // Rows already present, as after a second setup, stay visible instead of a loading
            // prompt.
            if (viewData.isEmpty()) {
                binding.promptView.showLoading();
            }
            // Same call as refresh; loadMore passes true and its retry flag instead. The result
            // arrives through the refresh LiveData once a lifecycle owner was found.
            builder.viewModel.loadData(false, false);
        }
    }

    /** Same as {@link #setup}. */
    public void init(@NonNull Builder builder) {
        setup(builder);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setup may run before the view has a lifecycle owner above it.
        if (builder.viewModel != null) {
            observeViewModel();
        }
    }

    private void observeViewModel() {
        if (observing) return;
        // The nearest lifecycle owner in the view tree is preferred; the context is the fallback,
        // which covers an activity context.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner == null && getContext() instanceof LifecycleOwner) {
            owner = (LifecycleOwner) getContext();
        }
        // With no owner yet, subscribing is put off; onAttachedToWindow tries again.
        if (owner == null) return;
        // LiveData drops these observers when the owner is destroyed, so no unsubscribe step is
        // needed.
        observing = true;
        BaseRecyclerViewModel viewModel = builder.viewModel;
        viewModel.getRefreshData().observe(owner, this::onRefreshData);
        viewModel.getLoadMoreData().observe(owner, this::onLoadMoreData);
        viewModel.getPollingData().observe(owner, this::onPollingData);
    }

    private void refresh() {
        if (builder.viewModel != null) {
            builder.viewModel.loadData(false, false);
        } else {
            // With no view model, the pull is ended at once so the refresh indicator is cleared.
            binding.refreshLayout.refreshComplete();
        }
    }

    private void loadMore() {
        // One page at a time, and none after the last page.
        if (builder.viewModel == null || viewData.isEmpty()
                || loadMoreState == LoadMoreState.LOADING || loadMoreState == LoadMoreState.NO_MORE) {
            return;
        }
        // After a failed page the same page is asked for again.
        boolean retry = loadMoreState == LoadMoreState.ERROR;
        // Setting LOADING before the request makes the repeated scroll callbacks return early
        // until a result arrives, and the redraw shows the footer in its loading look.
        loadMoreState = LoadMoreState.LOADING;
        notifyDataChanged();
        builder.viewModel.loadData(true, retry);
    }

    private void onRefreshData(List<ViewData<?>> data) {
        // The pull indicator ends on success and on failure alike.
        binding.refreshLayout.refreshComplete();
        // Failure is detected by identity with the shared LoadError instance; an empty list is a
        // valid empty first page.
        if (data == LoadError.INSTANCE) {
            // A failed first page keeps the rows already shown; with none, the prompt offers a retry.
            if (viewData.isEmpty()) {
                binding.promptView.showNetworkError(v -> {
                    binding.promptView.showLoading();
                    refresh();
                }, R.drawable.r5, getResources().getString(R.string.Za));
            }
            return;
        }
        // A successful first page replaces all rows, dropping those added by earlier pages or
        // polls.
        viewData.clear();
        viewData.addAll(data);
        // Example: 10 rows with paging on give NORMAL and a footer; 0 rows give GONE, so there is
        // no footer and loadMore returns early because viewData is empty.
        loadMoreState = builder.loadMoreEnabled && !data.isEmpty() ? LoadMoreState.NORMAL : LoadMoreState.GONE;
        notifyDataChanged();
        if (viewData.isEmpty()) {
            showEmpty();
        } else {
            binding.promptView.hide();
        }
    }

    private void onLoadMoreData(List<ViewData<?>> data) {
        if (data == LoadError.INSTANCE) {
            // Rows are kept; the next scroll to the end calls loadMore with retry true.
            loadMoreState = LoadMoreState.ERROR;
        } else if (data.isEmpty()) {
            // An empty page counts as the end; NO_MORE blocks further requests until a successful
            // refresh resets the state.
            loadMoreState = LoadMoreState.NO_MORE;
        } else {
            // New rows are appended after the existing ones without checking for repeats.
            viewData.addAll(data);
            loadMoreState = LoadMoreState.NORMAL;
        }
        notifyDataChanged();
    }

    /**
     * Polled rows replace the equal rows already shown; new ones are put first.
     */
    private void onPollingData(List<ViewData<?>> data) {
        // A failed poll is ignored and the list stays as it is.
        if (data == LoadError.INSTANCE) return;
        // insertAt keeps new rows in their arrival order, all ahead of the older rows.
        int insertAt = 0;
        for (ViewData<?> item : data) {
            // indexOf uses equals, so a polled row replaces an equal shown row even when it is
            // another object. Example: shown [A, B] and polled [C, B2, D], where B2 equals B, give
            // [C, D, A, B2].
            int index = viewData.indexOf(item);
            if (index >= 0) {
                viewData.set(index, item);
            } else {
                viewData.add(insertAt++, item);
            }
        }
        notifyDataChanged();
        // The prompt is only hidden here, never shown, so an empty poll leaves any empty or error
        // prompt in place.
        if (!viewData.isEmpty()) {
            binding.promptView.hide();
        }
    }

    private void showEmpty() {
        // 0 and null mean the Builder set nothing, so the built-in image and string are used.
        int image = builder.emptyImage != 0 ? builder.emptyImage : R.drawable.u3;
        String text = builder.emptyText != null ? builder.emptyText : getResources().getString(R.string.Ya);
        binding.promptView.showEmpty(image, text, "", null);
    }

    /** The rows shown, in order; changes to them show after a notify call. */
    @NonNull
    public List<ViewData<?>> getViewData() {
        // Returns the live list itself, not a copy.
        return viewData;
    }

    public int getViewDataSize() {
        return viewData.size();
    }

    /** Redraws every row from {@link #getViewData()}, with the load-more footer last. */
    public void notifyDataChanged() {
        // A copy goes to the adapter, so later edits to viewData do not reach the rows it holds
        // until the next notify.
        ArrayList<ViewData<?>> rows = new ArrayList<>(viewData);
        // The footer appears only when paging is on and the state is not GONE; its position is
        // then viewData.size().
        if (builder.loadMoreEnabled && loadMoreState != LoadMoreState.GONE) {
            rows.add(new LoadMoreItem(loadMoreState));
        }
        adapter.replaceItems(rows);
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    /** Redraws the row of this item. */
    public void notifyItemChanged(@NonNull ViewData<?> item) {
        // An identity match comes first, so among equal rows the exact object is redrawn; equality
        // is the fallback.
        int index = indexOfInstance(item);
        if (index < 0) index = viewData.indexOf(item);
        // Only a redraw is requested and the adapter's list is left as is, which fits items
        // changed in place.
        if (index >= 0) adapter.notifyItemChanged(index);
    }

    /** Redraws the row at position (the item's position when it was clicked). */
    public void notifyItemChanged(@NonNull ViewData<?> item, int position) {
        // A position inside viewData is used as given; one outside it, such as the footer's
        // position viewData.size(), falls back to searching for the item.
        if (position >= 0 && position < viewData.size()) {
            adapter.notifyItemChanged(position);
        } else {
            notifyItemChanged(item);
        }
    }

    public void updateItem(@NonNull ViewData<?> item) {
        notifyItemChanged(item);
    }

    /**
     * Puts item in place of the row holding an equal value and redraws that row.
     */
    public void updateViewData(@NonNull ViewData<?> item) {
        int index = viewData.indexOf(item);
        if (index < 0) return;
        viewData.set(index, item);
        // The adapter's list is edited at the same index, which matches only while it still
        // reflects viewData from the last notify.
        adapter.getItems().set(index, item);
        adapter.notifyItemChanged(index);
    }

    /**
     * Removes the given rows (none when null) and redraws the list.
     */
    public void removeItems(@Nullable Collection<? extends ViewData<?>> items) {
        if (items != null) {
            // removeAll uses equals, so every row equal to any given item is removed.
            viewData.removeAll(items);
        }
        notifyDataChanged();
        // The empty prompt shows only for lists fed by a view model; a list filled by hand just
        // goes blank.
        if (viewData.isEmpty() && builder.viewModel != null) {
            showEmpty();
        }
    }

    public void scrollToViewData(@Nullable ViewData<?> item) {
        if (item == null) return;
        int index = indexOfInstance(item);
        if (index < 0) index = viewData.indexOf(item);
        // The adapter position equals the viewData index because the footer comes last.
        if (index >= 0) binding.loadMoreRecyclerView.scrollToPosition(index);
    }

    /**
     * Compares references, unlike List.indexOf, which uses equals.
     */
    private int indexOfInstance(ViewData<?> item) {
        for (int i = 0; i < viewData.size(); i++) {
            if (viewData.get(i) == item) return i;
        }
        return -1;
    }

    public void onItemClick(@NonNull View view, @NonNull ViewData<?> item, int position, long id) {
        if (builder.itemClickListener != null) {
            // The parent passed is the inner RecyclerView, not this layout; with no listener, the
            // click is dropped.
            builder.itemClickListener.onItemClick(binding.loadMoreRecyclerView, view, item, position, id);
        }
    }

    public void onItemClickWithExtra(@NonNull View view, @NonNull ViewData<?> item, int position, long id,
                                     @Nullable Object extra) {
        if (builder.itemEventListener != null) {
            // Going through onItemEvent lets the listener's default chain choose between
            // onItemChildClick and onItemExtraClick.
            builder.itemEventListener.onItemEvent(binding.loadMoreRecyclerView, view, item, position, id, extra);
        }
    }

    /** No long-click listener is offered, so long clicks are not consumed. */
    public boolean onItemLongClick(@NonNull View view, @NonNull ViewData<?> item, int position, long id) {
        return false;
    }
}
