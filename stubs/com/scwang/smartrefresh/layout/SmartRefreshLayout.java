// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a frame around one
// content view. Pulling the content down past the header's height and letting go starts a refresh, pulling it up
// past the footer's height (or scrolling a list to its end) starts loading more; the registered listeners are
// called, and the finish calls hide the header or footer again.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags come only from touches this layout intercepts itself. The library's SmartRefreshLayout
 * also acts as a nested scrolling parent and child, so there a nested scrolling view can pull the
 * header or footer through its own scrolling.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSet;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private float spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && footer == null) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
        if (footer != null && !loadMoreSet) enableLoadMore = true;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    // ---- setup --------------------------------------------------------------------------------

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        addView(newHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newFooter.setNoMoreData(noMoreData);
        if (!loadMoreSet) enableLoadMore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSet) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    // ---- refresh and load more ----------------------------------------------------------------

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        post(this::startRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Here the header starts to close as soon as this runs. In the library, finishRefresh()
        // with no arguments holds the refresh for a short minimum time, counted from when it
        // began, before closing.
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            int hold = header != null ? header.onFinish(this, success) : 0;
            postDelayed(() -> animateSpinner(0, RefreshState.None), Math.max(0, hold));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Like finishRefresh(), this closes without the minimum display time that the library's
        // no-argument finishLoadMore() keeps.
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMore) {
        postDelayed(() -> {
            if (noMore) setNoMoreData(true);
            if (state != RefreshState.Loading) return;
            setState(RefreshState.LoadFinish);
            int hold = footer != null ? footer.onFinish(this, success) : 0;
            postDelayed(() -> animateSpinner(0, RefreshState.None), Math.max(0, hold));
        }, Math.max(0, delayed));
        return this;
    }

    private void startRefresh() {
        ensureHeader();
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight(), null);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        ensureFooter();
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    private void ensureHeader() {
        if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
    }

    private void ensureFooter() {
        if (footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    private void animateSpinner(float to, RefreshState endState) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Float) a.getAnimatedValue()));
        if (endState != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    setState(endState);
                }
            });
        }
        animator.start();
    }

    private void moveSpinner(float value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(value);
    }

    // ---- touch --------------------------------------------------------------------------------

    private boolean contentCanScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !contentCanScroll(-1)) {
                    ensureHeader();
                    dragging = true;
                    downY += touchSlop;
                } else if (dy < -touchSlop && canLoadMore() && !contentCanScroll(1)) {
                    ensureFooter();
                    dragging = true;
                    downY -= touchSlop;
                }
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - downY) * 0.5f;
                if (dy >= 0 && enableRefresh) {
                    // Here the pull has no upper limit. The library damps the pull and stops it at
                    // a multiple of the header height, 2.5 by default, and does the same for the
                    // footer.
                    moveSpinner(dy);
                    setState(dy >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dy < 0 && canLoadMoreWhileDragging()) {
                    moveSpinner(dy);
                    setState(-dy >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    animateSpinner(0, RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canLoadMoreWhileDragging() {
        return enableLoadMore && !noMoreData
                && (state == RefreshState.None || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad);
    }

    // ---- layout -------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (isEdge(child)) {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                LayoutParams lp = child.getLayoutParams();
                int hSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width), hSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private boolean isEdge(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(0, -h, width, 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, width, height + h);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + h);
            }
        }
    }
}
