/*
 * Shows the stay statistics for one id over a chosen time window: a total stay duration and the
 * list of stay records. The window is picked through two dialogs. Each accepted pick is written to
 * the time views and mirrored into text and millisecond fields, then triggers a reload. Requests
 * read the time views, and the view model replies through onStayDataLoaded, which replaces the
 * list rather than appending to it. Load-more is switched off and hasMore is never set to true, so
 * page stays at 1. Pull-to-refresh and range changes clear the adapter before reloading.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.valrevan.gps.adapter.statistics.StayPersonAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.bean.reportstatistics.OperationStayData;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentStayStatisticPersonBinding;
import com.valrevan.gps.module.statistic.viewmodel.StayPersonViewModel;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.util.TimeUtils;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class StayStatisticPersonFragment extends BaseFragment<FragmentStayStatisticPersonBinding> implements StayPersonViewModel.Callback {

    public String carId = "";
    public String machineName = "";
    public Context context;
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    public StayPersonAdapter adapter;
    public StayPersonViewModel viewModel;
    /**
     * These start at 0 and are set only in onTimePicked after an accepted pick. Each serves as the
     * fixed opposite bound when the other time is picked.
     */
    public long endTimeMillis = 0;
    public long startTimeMillis = 0;
    public int page = 1;
    /**
     * Nothing here sets it to true, so onLoadMore never advances the page.
     */
    public boolean hasMore = false;
    /**
     * These hold the last accepted range texts and are refreshed together with the millisecond
     * fields.
     */
    public String startTimeText = "";
    public String endTimeText = "";

    public static StayStatisticPersonFragment newInstance(String id, String machineName, int machineType) {
        Bundle args = new Bundle();
        args.putString("carId", id);
        args.putString("machineName", machineName);
        args.putInt("machineType", machineType);
        StayStatisticPersonFragment fragment = new StayStatisticPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments carId stays "", and loadData then never sends a request.
        if (arguments != null) {
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
        }
        viewModel = new StayPersonViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Detaching the callback stops a late response from updating the binding of a
            // destroyed fragment.
            viewModel.setCallback(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initPickers must run first because reload reads the default times it writes, and
        // initView creates the adapter that later clears rely on.
        initPickers();
        initView();
        initClickListeners();

        reload();
    }

    private void initClickListeners() {
        mBinding.include.tvStartTime.setOnClickListener(this::onStartClick);
        mBinding.include.tvEndTime.setOnClickListener(this::onEndClick);
    }

    private void onEndClick(View view) {
        showEndPicker();
    }

    private void onStartClick(View view) {
        showStartPicker();
    }

    private void initView() {
        mBinding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StayPersonAdapter(context);
        mBinding.rvStaying.setAdapter(adapter);
        showLoading();

        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more is disabled, so the footer never triggers onLoadMore.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            page++;
            loadData();
        }
        mBinding.refreshLayout.finishLoadMore(800);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void reload() {
        loadData();
    }

    /**
     * ":00" and ":59" widen the minute-level texts to full minutes and make the end minute
     * inclusive. A null or empty carId skips the request.
     */
    public final void loadData() {
        if (!StringUtils.isEmpty(carId)) {
            viewModel.requestData(carId,
                    TimeUtils.toServerTime(mBinding.include.tvStartTime.getText().toString() + ":00"),
                    TimeUtils.toServerTime(mBinding.include.tvEndTime.getText().toString() + ":59"),
                    page
            );
            mBinding.refreshLayout.finishRefresh(800);
        }
    }

    private void refreshData() {
        // Clearing before the page-1 request drops the previous rows.
        adapter.clearData();
        page = 1;
        loadData();
        mBinding.refreshLayout.finishRefresh(800);
    }

    private void initPickers() {
        startTimeText = TimeUtils.getDaysAgoTime(6);
        endTimeText = TimeUtils.getNowTime();
        mBinding.include.tvStartTime.setText(startTimeText);
        mBinding.include.tvEndTime.setText(endTimeText);
        DatePickerHelper datePickerHelper = DatePickerHelper.INSTANCE;
        startPicker = datePickerHelper.createTimePicker(getActivity().getResources(), R.string.gd, this::onStartTimePicked);
        endPicker = datePickerHelper.createTimePicker(getActivity().getResources(), R.string.ad, this::onEndTimePicked);
    }

    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millis) {
        onTimePicked(new Date(millis), 2);
    }

    // type 1: the start time was picked, type 2: the end time was picked
    private void onTimePicked(Date date, int type) {
        // The opposite bound comes from the millisecond fields, not the time views. Before any
        // accepted pick, both fields are still 0.
        Pair<String, String> pair;
        if (type == 1) {
            pair = DatePickerHelper.INSTANCE.checkTimeRange(context, date, endTimeMillis, true);
        } else {
            pair = DatePickerHelper.INSTANCE.checkTimeRange(context, date, startTimeMillis, false);
        }
        if (pair != null) {
            startTimeText = pair.getFirst();
            endTimeText = pair.getSecond();
            mBinding.include.tvStartTime.setText(pair.getFirst());
            mBinding.include.tvEndTime.setText(pair.getSecond());
            // Re-deriving both millisecond values from the accepted texts keeps the next
            // validation in step with what is shown.
            startTimeMillis = TimeUtils.toMillis(startTimeText);
            endTimeMillis = TimeUtils.toMillis(endTimeText);
            page = 1;
            adapter.clearData();
            // autoRefresh fires onRefresh, which reloads through refreshData. If it does not
            // start, loadData is called directly.
            if (!mBinding.refreshLayout.autoRefresh()) {
                loadData();
            }
        }
    }

    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millis) {
        onTimePicked(new Date(millis), 1);
    }

    private void showEndPicker() {
        // The isAdded check keeps a second tap from showing the same dialog fragment again while
        // it is open.
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    private void showStartPicker() {
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    @Override
    public void onStayDataLoaded(int totalStay, OperationStayData data) {
        SpanUtils spanUtils = SpanUtils.with(mBinding.tvTotalMileageNumber);
        int duration = data.duration;
        // The comparisons are strict. For example, 5400 takes the hours-and-minutes branch,
        // exactly 3600 takes the minutes-and-seconds branch, and 60 or less is shown as a bare
        // number with no unit label.
        if (duration > 60 * 60) {
            String hours = TimeUtils.getHours(duration);
            String minutes = TimeUtils.getMinutes(data.duration);
            // Numbers are set at size 28 and unit labels at size 16.
            spanUtils.append(hours).setFontSize(28, true)
                    .append(getString(R.string.G4)).setFontSize(16, true)
                    .append(minutes).setFontSize(28, true)
                    .append(getString(R.string.t6)).setFontSize(16, true);
        } else if (duration > 60) {
            String minutes = TimeUtils.getMinutes(duration);
            String seconds = TimeUtils.getSeconds(data.duration);
            spanUtils.append(minutes).setFontSize(28, true)
                    .append(getString(R.string.t6)).setFontSize(16, true)
                    .append(seconds).setFontSize(28, true)
                    .append(getString(R.string.Yc)).setFontSize(16, true);
        } else {
            spanUtils.append(String.valueOf(duration)).setFontSize(28, true);
        }
        // create() builds the spans and applies them to the text view passed to with().
        spanUtils.create();
        List<OperationStay> route = data.route;
        // A null or empty route shows the no-data view. The adapter is not touched here because
        // refresh and range changes have already cleared it.
        if (CollectionUtils.isEmpty(route)) {
            mBinding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvStaying.setVisibility(View.GONE);
        } else {
            // setData replaces the adapter's rows with this response instead of appending.
            adapter.setData(route);
            mBinding.includeNoData.rlNoData.setVisibility(View.GONE);
            mBinding.rvStaying.setVisibility(View.VISIBLE);
        }
    }
}
