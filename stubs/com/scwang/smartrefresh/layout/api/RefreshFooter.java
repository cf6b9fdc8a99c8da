// Stands in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh), which no registry serves: a view
// shown under the content while it is pulled up to load more. Every method has a plain default.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    /** The view the layout shows; by default the footer itself. */
    default View getView() {
        return (View) this;
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Called when loading ends; returns how long (ms) the finished state stays shown before the footer hides. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** Told whether all data is loaded; returns true when the footer shows that itself. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
