// Stands in for SmartRefreshLayout 1.x's ClassicsFooter (com.scwang.smartrefresh), which no registry serves: a row
// with a spinner and a line of text that follows the load-more state, or says that there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /**
     * The footer has only a spinner here. The library's ClassicsFooter also shows an arrow that
     * turns with the pull.
     */
    private final ProgressBar progress;
    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding(pad / 2, 0, 0, 0);
        // These are fixed English texts. The library reads its footer texts from string resources,
        // which come in several languages.
        title.setText("Pull up to load more");
        addView(title);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) return;
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case PullUpToLoad:
                title.setText("Pull up to load more");
                break;
            case ReleaseToLoad:
                title.setText("Release to load more");
                break;
            case Loading:
                title.setText("Loading...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        if (!noMoreData) title.setText(success ? "Load complete" : "Load failed");
        return noMoreData ? 0 : 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progress.setVisibility(GONE);
        title.setText(noMoreData ? "No more data" : "Pull up to load more");
        return true;
    }
}
