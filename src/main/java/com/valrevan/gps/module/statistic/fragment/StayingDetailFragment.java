/*
 * Shows a paged list of one vehicle's stay records within a chosen date range, with
 * pull-to-refresh and load-more. The vehicle id and name arrive as arguments read in onCreate;
 * onViewCreated sets a default range, wires the date pickers and refresh layout, and asks
 * StayingDetailViewModel for page one. The view model answers through onStayListLoaded, which
 * either replaces or appends to the adapter's rows. Picking a date resets paging to page one and
 * queries again. Tapping a row stores its details through AppStore and opens MapDetailActivity.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.StayingDetailAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentStayStatisticsBinding;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.msg.MapDetailActivity;
import com.valrevan.gps.module.statistic.viewmodel.StayingDetailViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.DatePickerHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class StayingDetailFragment extends BaseFragment<FragmentStayStatisticsBinding> implements StayingDetailViewModel.Callback, StayingDetailAdapter.OnItemClickListener {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentStayStatisticsBinding binding;

    /**
     * When this is empty, requestStayList returns without querying, so no rows ever load.
     */
    public String carId = "";
    public String machineName = "";
    public int machineType = 0;
    /**
     * Epoch millis of the current range bounds; each date pick passes the opposite bound to
     * DatePickerHelper so the new range can be checked against it.
     */
    public long endMillis = 0;
    public long startMillis = 0;

    public StayingDetailAdapter adapter; // 列表适配器
    public int pageNo = 1; // 当前分页页码
    public String startTimeText = ""; // 日期范围起始时间文本
    public String endTimeText = ""; // 日期范围结束时间文本
    /**
     * This and durationLimit are forwarded unchanged to every loadStayList call.
     */
    public int durationFilter = 0; // 停留时长筛选方式
    public Long durationLimit = null; // 停留时长限制值
    public Context context; // 当前 Fragment 绑定的上下文，用于跳转地图和时间格式化
    public int pageSize = 20; // 每页请求数量，当前固定为 20
    /**
     * True when the last page came back full, meaning a further page may exist.
     */
    public boolean hasMore = true; // 是否还有更多分页数据

    public StayingDetailViewModel viewModel; // 停留明细 ViewModel，封装接口请求和回调
    public TimePickerDialog endPicker; // 结束日期时间选择器
    public TimePickerDialog startPicker; // 开始日期时间选择器

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static StayingDetailFragment newInstance(String carId, String machineName, int machineType) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        bundle.putInt("machineType", machineType);
        StayingDetailFragment fragment = new StayingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            carId = arg.getString("carId");
            machineName = arg.getString("machineName");
            machineType = arg.getInt("machineType");
        }
        viewModel = new StayingDetailViewModel();
        // The fragment receives list results as the view model's callback; onDestroy detaches it.
        viewModel.setCallback(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.setCallback(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = mBinding;
        // initDateRange must run before loadFirstPage because requestStayList reads the range from
        // the text views it fills.
        initDateRange();
        bindClickListeners();
        loadFirstPage();

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StayingDetailAdapter(context);
        adapter.setOnItemClickListener(this);
        binding.rvStaying.setAdapter(adapter);
    }

    private void initDateRange() {
        // 设置默认日期范围，并创建开始和结束时间选择器。
        startTimeText = TimeUtils.getDateBeforeDays(6);
        endTimeText = TimeUtils.getTodayDate();
        binding.include.tvStartTime.setText(startTimeText);
        binding.include.tvEndTime.setText(endTimeText);
        // The defaults are plain dates parsed with dateToMillis, while later picks are full
        // date-time strings parsed with dateTimeToMillis.
        startMillis = TimeUtils.dateToMillis(startTimeText);
        endMillis = TimeUtils.dateToMillis(endTimeText);
        // Each picker reports to its own handler, which tags the pick as start (1) or end (2) for
        // applyPickedDate.
        startPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.gd, this::onStartPicked);
        endPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.ad, this::onEndPicked);
    }

    private void bindClickListeners() {
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetAndRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages nothing is requested, but the footer is still finished after 800 ms
        // so its spinner stops.
        if (hasMore) {
            pageNo++;
            requestStayList();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    private void loadFirstPage() {
        requestStayList();
    }

    private void requestStayList() {
        // The query range comes from the displayed text, which holds only the date part, not from
        // startTimeText and endTimeText.
        if (StringUtils.isEmpty(carId)) return;
        viewModel.loadStayList(
                carId,
                TimeUtils.toQueryTime(binding.include.tvStartTime.getText().toString()),
                TimeUtils.toQueryTime(binding.include.tvEndTime.getText().toString()),
                durationFilter,
                durationLimit,
                pageNo
        );
        // The header is closed 800 ms after the request is sent, whether or not a response has
        // arrived.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onStartTimeClick(View view) {
        showStartPicker();
    }

    private void onEndTimeClick(View view) {
        showEndPicker();
    }

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        applyPickedDate(new Date(millis), 1);
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        applyPickedDate(new Date(millis), 2);
    }

    private void showStartPicker() {
        // The isAdded check keeps a second tap from showing a dialog that is already on screen.
        if (!startPicker.isAdded()) startPicker.show(getChildFragmentManager(), "start");
    }

    private void showEndPicker() {
        if (!endPicker.isAdded()) endPicker.show(getChildFragmentManager(), "end");
    }

    private void applyPickedDate(Date date, int type) {
        // A start pick is checked against the current end, an end pick against the current start;
        // a null result means the range was rejected and nothing changes.
        Pair<String, String> range = type == 1
                ? DatePickerHelper.INSTANCE.getDateRange(context, date, endMillis, true)
                : DatePickerHelper.INSTANCE.getDateRange(context, date, startMillis, false);
        if (range == null) return;
        startTimeText = range.getFirst();
        endTimeText = range.getSecond();
        // Only the first ten characters, the date part of the returned date-time string, are
        // shown, so both strings must be at least that long.
        binding.include.tvStartTime.setText(range.getFirst().substring(0, 10));
        binding.include.tvEndTime.setText(range.getSecond().substring(0, 10));
        startMillis = TimeUtils.dateTimeToMillis(startTimeText);
        endMillis = TimeUtils.dateTimeToMillis(endTimeText);
        // Resetting to page one makes onStayListLoaded clear the old rows instead of appending.
        pageNo = 1;
        binding.refreshLayout.autoRefresh();
        requestStayList();
    }

    private void resetAndRefresh() {
        pageNo = 1;
        requestStayList();
        binding.refreshLayout.finishRefresh(800);
    }

    @Override
    public void onStayListLoaded(int total, List<OperationStay> stayList) {
        // Renders the total count large and bold, followed by a label string.
        SpanUtils.with(binding.tvStayTime)
                .append(String.valueOf(total))
                .setFontSize(28, true)
                .setBold()
                .append(" " + getString(R.string.gf))
                .create();
        List<OperationStay> current = adapter.getData();
        // Page one replaces the list in place; later pages append, and start records where the new
        // rows begin.
        if (1 == pageNo && CollectionUtils.isNotEmpty(current)) {
            current.clear();
        }
        int start = current.size();
        for (OperationStay stay : stayList) {
            // stopTime arrives as a whole number of seconds, so "300" becomes 300000 ms; a
            // non-numeric value makes parseLong throw.
            long stopMillis = Long.parseLong(stay.stopTime) * 1000;
            boolean emptyStartTime = stay.startTime == null || TextUtils.isEmpty(stay.startTime);
            boolean emptyEndTime = stay.endTime == null || TextUtils.isEmpty(stay.endTime);
            // When only one endpoint is present the other is derived from the duration: an end of
            // 10:05:00 with a stop of 300 s gives a start of 10:00:00. With both missing, both
            // show "-".
            if (!emptyStartTime || !emptyEndTime) {
                if (emptyStartTime) {
                    stay.startTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", TimeUtils.millisToString("yyyy-MM-dd HH:mm:ss", TimeUtils.timeToMillis(stay.endTime) - stopMillis));
                    stay.endTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", stay.endTime);
                } else if (emptyEndTime) {
                    String endTime = TimeUtils.millisToString("yyyy-MM-dd HH:mm:ss", TimeUtils.timeToMillis(stay.startTime) + stopMillis);
                    stay.startTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", stay.startTime);
                    stay.endTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", endTime);
                } else {
                    stay.startTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", stay.startTime);
                    stay.endTime = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", stay.endTime);
                }
            } else {
                stay.startTime = "-";
                stay.endTime = "-";
            }
            // stopTime is overwritten with a display string here, so each record can go through
            // this loop only once.
            stay.stopTime = TimeUtils.formatDuration(context, Long.parseLong(stay.stopTime) * 1000);
            current.add(stay);
        }
        // A page of 20 rows keeps load-more enabled; 13 rows means the last page was reached.
        hasMore = stayList.size() >= pageSize;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Rows are ordered by OperationStay's own compareTo after merging, so appended rows may
        // move among earlier ones.
        Collections.sort(current);
        adapter.setData(current);
        // Scrolls to the first row of the newly loaded page, or to the top when page one reloads.
        binding.rvStaying.scrollToPosition(start);
        // An empty result hides the list view.
        if (current.size() == 0) {
            binding.rvStaying.setVisibility(View.GONE);
        } else {
            binding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStayClicked(OperationStay staying) {
        openStayMap(staying);
    }

    public final void openStayMap(OperationStay staying) {
        Intent intent = new Intent(context, MapDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", machineName);
        bundle.putString("address", staying.address);
        // startTime and stopTime are the display strings produced in onStayListLoaded, not raw
        // values.
        bundle.putString("time", staying.startTime);
        bundle.putString("stopTime", staying.stopTime);
        bundle.putString("speed", "-");
        bundle.putParcelable("latLng", new LatLng(staying.latc, staying.lonc));
        // 详情数据通过持久化传递给地图页面，而不是放入 Intent
        AppStore.saveMapDetailBundle(bundle);
        // The bundle is saved before the activity starts because the intent itself carries no
        // extras.
        startActivity(intent);
    }
}
