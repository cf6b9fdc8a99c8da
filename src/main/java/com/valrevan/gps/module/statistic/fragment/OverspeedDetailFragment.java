/*
 * Shows a vehicle's speeding records for a chosen start and end time as a paged, pull-to-refresh
 * list. The time window exists only as the text of the two time views. Every request reads those
 * texts back, and the view model replies asynchronously through onSpeedingDetailLoaded, which
 * appends each page to the adapter's list. The page number and hasMore are shared by the initial
 * load, load-more and range changes, and every reset to page 1 clears the adapter first so old and
 * new rows never mix. Tapping a row opens a map detail screen for that record.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.OverspeedDetailAdapter;
import com.valrevan.gps.bean.statistics.SpeedingDetial;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentOverspeedDetailBinding;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.msg.MapDetailActivity;
import com.valrevan.gps.module.statistic.viewmodel.OverspeedDetailViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class OverspeedDetailFragment extends BaseFragment<FragmentOverspeedDetailBinding> implements OverspeedDetailViewModel.Callback {

    /**
     * Assigned in onAttach and used for the adapter, layout manager, refresh header/footer and the
     * map intent, so it is null until the fragment is attached.
     */
    public Context context;
    public OverspeedDetailViewModel viewModel;
    public String carId = "";
    public String machineName = "";
    public OverspeedDetailAdapter adapter;
    public TimePickerDialog startPicker;
    /**
     * One-based page index: load-more increments it, while refresh and range changes reset it to
     * 1.
     */
    public int page = 1;
    /**
     * Never sent with the request; it only decides hasMore when a page arrives.
     */
    public int pageSize = 20;
    public boolean hasMore = true;

    public static OverspeedDetailFragment newInstance(String id, String machineName) {
        Bundle args = new Bundle();
        args.putString("carId", id);
        args.putString("machineName", machineName);
        OverspeedDetailFragment fragment = new OverspeedDetailFragment();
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
        // The callback registered here is cleared in onDestroy.
        viewModel = new OverspeedDetailViewModel();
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

        // Order matters: initPickers writes the default times that loadData reads, and the adapter
        // must exist before a refresh clears it.
        initPickers();
        initAdapter();

        initRefresh();

        mBinding.include.tvStartTime.setOnClickListener(this::onStartClick);
        mBinding.include.tvEndTime.setOnClickListener(this::onEndClick);

        loadData();
    }

    /**
     * The time texts carry minutes only, so ":00" and ":59" widen them to full minutes and make
     * the end minute inclusive; for example 08:30 to 17:45 is sent as 08:30:00 to 17:45:59. A null
     * or empty carId skips the request.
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

    public final void initRefresh() {
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onEndClick(View view) {
        showEndPicker();
    }

    private void onStartClick(View view) {
        showStartPicker();
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages the page number stays put, but the footer animation is still finished
        // so it does not spin forever.
        if (hasMore) {
            page++;
            loadData();
        }
        mBinding.refreshLayout.finishLoadMore(800);
    }

    public final void refreshData() {
        // Clearing before the page-1 request keeps the new rows from being appended after the
        // stale ones.
        adapter.clearData();
        page = 1;
        loadData();
        mBinding.refreshLayout.finishRefresh(800);
    }

    public TimePickerDialog endPicker;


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

    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millis) {
        setStartTimeRange(new Date(millis));
    }

    private void setEndTimeRange(Date date) {
        // The picked end time is validated against the start time currently on screen. A null pair
        // means the range was rejected, and nothing changes.
        long startMillis = TimeUtils.toMillis(mBinding.include.tvStartTime.getText().toString());
        DatePickerHelper datePickerHelper = DatePickerHelper.INSTANCE;
        Pair<String, String> pair = datePickerHelper.checkTimeRange(getActivity(), date, startMillis, false);
        if (pair != null) {
            mBinding.include.tvStartTime.setText(pair.getFirst());
            mBinding.include.tvEndTime.setText(pair.getSecond());
            page = 1;
            adapter.clearData();
            // autoRefresh fires onRefresh, which reloads page 1 through refreshData. If it does
            // not start, loadData is called directly so the new range is still fetched.
            if (!mBinding.refreshLayout.autoRefresh()) {
                loadData();
            }
        }
    }

    private void setStartTimeRange(Date date) {
        // This mirrors setEndTimeRange, with the end time as the fixed bound and the flag set to
        // true.
        long endMillis = TimeUtils.toMillis(mBinding.include.tvEndTime.getText().toString());
        DatePickerHelper datePickerHelper = DatePickerHelper.INSTANCE;
        Pair<String, String> pair = datePickerHelper.checkTimeRange(getActivity(), date, endMillis, true);
        if (pair != null) {
            mBinding.include.tvStartTime.setText(pair.getFirst());
            mBinding.include.tvEndTime.setText(pair.getSecond());
            page = 1;
            adapter.clearData();
            if (!mBinding.refreshLayout.autoRefresh()) {
                loadData();
            }
        }
    }

    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millis) {
        setEndTimeRange(new Date(millis));
    }

    private void initPickers() {
        // The default window runs from six days ago until now.
        mBinding.include.tvStartTime.setText(TimeUtils.getDaysAgoTime(6));
        mBinding.include.tvEndTime.setText(TimeUtils.getNowTime());
        DatePickerHelper datePickerHelper = DatePickerHelper.INSTANCE;
        startPicker = datePickerHelper.createTimePicker(getActivity().getResources(), R.string.gd, this::onStartTimePicked);
        endPicker = datePickerHelper.createTimePicker(getActivity().getResources(), R.string.ad, this::onEndTimePicked);
    }

    private void initAdapter() {
        adapter = new OverspeedDetailAdapter(context, (v, position) -> {
            // The row is looked up by position in the adapter's current list at click time, after
            // any sorting.
            SpeedingDetial detial = (SpeedingDetial) adapter.getList().get(position);
            openMapDetail(detial);
        });
        mBinding.rvOverSpeeding.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvOverSpeeding.setAdapter(adapter);
    }

    public final void openMapDetail(SpeedingDetial detial) {
        Intent intent = new Intent(context, MapDetailActivity.class);
        Bundle bundle = new Bundle();
        // The data reaches MapDetailActivity through AppStore rather than as intent extras. Speed
        // is always shown as "-".
        bundle.putString("name", machineName);
        bundle.putString("address", detial.getAddress());
        bundle.putString("time", detial.getPointDt());
        bundle.putString("speed", "-");
        bundle.putParcelable("latLng", new LatLng(detial.getLatc(), detial.getLonc()));
        AppStore.setMapDetailBundle(bundle);
        startActivity(intent);
    }


    @Override
    public void onSpeedingDetailLoaded(int totalSpeeding, List<SpeedingDetial> list) {
        mBinding.tvAccumulatedNumberOfSpeeding.setText(getString(R.string.m) + ":  " + totalSpeeding + getString(R.string.gf));
        ArrayList<SpeedingDetial> mList = adapter.getList();
        // This is the list size before the append, which becomes the scroll target.
        int positionStart = mList.size();
        // For example, a full page of 20 rows keeps load-more enabled, while 7 rows set hasMore to
        // false and show the footer's no-more-data state.
        if (list.size() < pageSize) {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            mBinding.refreshLayout.setNoMoreData(false);
        }
        for (SpeedingDetial mileage : list) {
            // Each server timestamp is rewritten in place to the display format before it is
            // stored.
            mileage.setPointDt(TimeUtils.formatServerTime("yyyy-MM-dd HH:mm:ss", mileage.getPointDt()));
            mList.add(mileage);
        }
        // The whole accumulated list is re-sorted by SpeedingDetial's natural order, so appended
        // rows may move away from the old end.
        Collections.sort(mList);
        adapter.setList(mList);
        mBinding.rvOverSpeeding.scrollToPosition(positionStart);
        // When the list is still empty after the append, the total is overwritten with 0 and the
        // no-data view replaces the list.
        if(mList.size() == 0){
            mBinding.tvAccumulatedNumberOfSpeeding.setText(getString(R.string.m) + ":  " + 0 + getString(R.string.gf));
            mBinding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvOverSpeeding.setVisibility(View.GONE);
        }else{
            mBinding.includeNoData.rlNoData.setVisibility(View.GONE);
            mBinding.rvOverSpeeding.setVisibility(View.VISIBLE);
        }
    }
}
