// Stands in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh), which no registry serves: a view
// shown above the content while it is pulled down. The layout tells it each state change and the end of a refresh;
// every method has a plain default, so a header view only overrides what it shows.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The view the layout shows; by default the header itself. */
    default View getView() {
        return (View) this;
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /** Called when the refresh ends; returns how long (ms) the finished state stays shown before the header hides. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
