// Stands in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh), which no registry serves: a row
// with a spinner and a line of text that follows the pull-to-refresh state, plus the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * The header has only a spinner here. The library's ClassicsHeader also shows an arrow that
     * flips when a release would start a refresh.
     */
    private final ProgressBar progress;
    private final TextView title;
    private final TextView lastTime;
    private boolean enableLastTime = true;
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(pad / 2, 0, 0, 0);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        // These are fixed English texts. The library reads its header texts from string resources,
        // which come in several languages.
        title.setText("Pull down to refresh");
        lastTime = new TextView(context);
        lastTime.setTextColor(0xFF999999);
        lastTime.setTextSize(12);
        lastTime.setVisibility(GONE);
        texts.addView(title);
        texts.addView(lastTime);
        addView(texts);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastTime.setVisibility(enable && lastUpdate != null ? VISIBLE : GONE);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (newState) {
            case PullDownToRefresh:
                title.setText("Pull down to refresh");
                break;
            case ReleaseToRefresh:
                title.setText("Release to refresh");
                break;
            case Refreshing:
                title.setText("Refreshing...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        title.setText(success ? "Refresh complete" : "Refresh failed");
        if (success) {
            // Here the time is kept only in this view, so each new header starts without one. The
            // library's ClassicsHeader also saves it in SharedPreferences.
            lastUpdate = new Date();
            lastTime.setText("Last update " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastUpdate));
            lastTime.setVisibility(enableLastTime ? VISIBLE : GONE);
        }
        return 500;
    }
}
