/*
 * Shows a user's trip records page by page, walking backwards through time in 30-day windows. The
 * first window's start and end come from the stored extras, and each request sends the current
 * window and page. A full page keeps paging in the same window, while a short or empty result
 * moves the window 30 days earlier and resets the page, so the next load-more starts on that
 * window. Pull-to-refresh restores the first window and page 1, and paging stops once the window
 * start is more than 179 days before the original end time. Either the list or an empty view is
 * shown, depending on whether any records are held.
 */
package com.valrevan.gps.module.replay;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.TripParamBean;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.widget.NavigationView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行程记录
 */
public class TripRecordActivity extends BaseActivity implements TripRecordAdapter.OnItemClickListener {

    public SmartRefreshLayout refreshLayout;
    public ClassicsHeader header;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public NavigationView navigationView;

    public TripRecordAdapter adapter;

    /**
     * These hold the current window as MM/dd/yyyy HH:mm strings; the initial pair comes from the
     * extras, and originalEndTime is the fixed anchor for the 179-day limit.
     */
    public String endTime = "";
    public String startTime = "";
    public String originalEndTime = "";
    public String initialStartTime = "";
    public String initialEndTime = "";

    public int page = 1;
    /**
     * A page with fewer than this many records ends the current window.
     */
    public final int pageSize = 20;

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        header = findViewById(R.id.mClassicsHeader);
        recyclerView = findViewById(R.id.mRecyclerView);
        emptyView = findViewById(R.id.mEmptyView);
        navigationView = findViewById(R.id.navigationView);
    }

    public final void loadTrips() {
        // Seconds are appended so the window runs from :00 of its start minute through :59 of its
        // end minute.
        PosClient.getPosUrl().getTripRecord(new TripParamBean(AppStore.instance.getUserId(), TimeUtils.parseMillis(startTime + ":00"),
                        TimeUtils.parseMillis(endTime + ":59"), page, pageSize))
                .enqueue(new Callback<BaseResponse<List<TripRecordBean>>>() {

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<List<TripRecordBean>>> call, @NonNull Response<BaseResponse<List<TripRecordBean>>> response) {
                        hideProgress();

                        // A null body or zero total leaves the list untouched; a zero total
                        // still moves the window back, then the empty-view check below runs.
                        if (response.body() != null && response.body().getTotal() != 0) {

                            List<TripRecordBean> data = response.body().getData();
                            // Only the first page of the first window replaces the list; later
                            // pages and all earlier windows append to it.
                            if (page == 1 && TextUtils.equals(startTime, initialStartTime)) {
                                adapter.setData(data);
                            } else {
                                adapter.addData(data);
                            }
                            //没有更多
                            if (data == null || data.size() >= pageSize) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                shiftWindow();
                            }
                        } else if (response.body() != null) {
                            shiftWindow();
                        }

                        if (adapter.getData().isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<List<TripRecordBean>>> call, @NonNull Throwable t) {
                        hideProgress();
                        // On failure the list already shown is kept, and the empty view appears
                        // only if nothing has been loaded.
                        if (adapter.getData().isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void shiftWindow() {
        endTime = startTime; //本次开始时间变成下次结束时间
        // 向前推 30 天（单位：天，86400000 毫秒）
        startTime = com.blankj.utilcode.util.TimeUtils.getString(startTime, new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US), -30, 86400000);
        // The next load-more increments this to page 1 of the new window.
        page = 0;

        // diff is the number of whole days from the new start back to originalEndTime; once the
        // start reaches 180 days before it, diff is 180 and load-more is closed.
        long diff = com.blankj.utilcode.util.TimeUtils.getTimeSpan(originalEndTime, startTime, new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US), 86400000);
        if (diff > 179) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_trip_record);
        initView();

        // If no extras are stored, the times stay empty strings.
        BaseBundle bundle = AppStore.instance.getExtras();
        if (bundle != null) {
            initialStartTime = bundle.getString("startTime");
            initialEndTime = bundle.getString("endTime");
            // originalEndTime is set only here; shiftWindow and refreshData never change it.
            originalEndTime = initialEndTime;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TripRecordAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this::refreshData);
        refreshLayout.setOnLoadMoreListener(this::loadMoreData);

        // The window must be set before the first loadTrips, which reads startTime and endTime.
        startTime = initialStartTime;//原始开始时间
        endTime = initialEndTime;//原始结束时间

        // Both callbacks of loadTrips call hideProgress.
        showProgress();
        loadTrips();
    }

    //刷新数据
    public final void refreshData(RefreshLayout layout) {
        // Resetting the page and both times makes the response take the replace path instead of
        // appending.
        page = 1;
        startTime = initialStartTime;
        endTime = initialEndTime;
        loadTrips();
        // finishRefresh(800) ends the pull animation after 800 ms, whether or not the response has
        // arrived.
        refreshLayout.finishRefresh(800);
    }

    //加载更多数据
    public final void loadMoreData(RefreshLayout layout) {
        // page restarts at 1 for each shifted window and on refresh.
        page++;
        loadTrips();
        refreshLayout.finishLoadMore(800);
    }

    @Override
    public void onItemClick(TripRecordBean item) {

    }
}
