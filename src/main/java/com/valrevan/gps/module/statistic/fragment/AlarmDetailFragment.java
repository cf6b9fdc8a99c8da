/*
 * Shows a paginated list of alarms for one vehicle over a time range, with an alarm-type and time
 * filter in an end-side drawer. Two sets of time values coexist. The applied values startTime and
 * endTime go into every request, while the draft values filterStartTime, filterEndTime and
 * alarmTypeId are edited in the drawer and copied over by applyFilter. Requests go through
 * AlarmDetailViewModel.loadAlarmList, and results come back through onAlarmListLoaded, which
 * replaces or appends adapter rows depending on pageNo. onViewCreated must assign the binding and
 * initialise the time values before restoreFilter builds the labels and loads page 1.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.labels.LabelsView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.AlarmDetailAdapter;
import com.valrevan.gps.bean.alarmstatistics.AlarmList;
import com.valrevan.gps.bean.statistics.AlarmTypeBean;
import com.valrevan.gps.constant.AlertType;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentAlarmDetailBinding;
import com.valrevan.gps.module.statistic.viewmodel.AlarmDetailViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.AppStore.AppStoreHolder;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.util.TimeUtils;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * Registers itself as the view model's result callback and as the adapter's row-click listener, so
 * both flows end in methods of this class.
 */
public class AlarmDetailFragment extends BaseFragment<FragmentAlarmDetailBinding> implements AlarmDetailViewModel.Callback, AlarmDetailAdapter.OnItemClickListener {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentAlarmDetailBinding f;

    /**
     * Captured in onAttach and reused for the layout manager, adapter, refresh header and footer,
     * and every pickRange call.
     */
    public Context context;

    /**
     * Filled from the fragment arguments in onCreate; when it stays empty, loadAlarmPage shows the
     * no-data view instead of sending a request.
     */
    public String carId = "";
    public String machineName = "";

    /**
     * The millisecond copies are re-derived from the matching strings just before each pickRange
     * call, so they are current only at that moment.
     */
    public long endTimeMillis = 0, startTimeMillis = 0;
    public long filterEndTimeMillis = 0, filterStartTimeMillis = 0;
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    public TimePickerDialog filterStartTimePicker;
    public TimePickerDialog filterEndTimePicker;

    public AlarmDetailViewModel viewModel;
    /**
     * pageNo is the page of the most recent request. pageSize is not sent with the request; it is
     * only compared with each returned page's size to decide whether more pages remain.
     */
    public int pageNo = 1, pageSize = 20;

    // 用户输入的时间
    public String startTime = "", endTime = "";

    public String alarmTypeName;
    /**
     * Sent as the type parameter while alarmTypeId is 0; any other id is sent alone as its decimal
     * string, e.g. id 5 becomes "5".
     */
    public String allAlarmTypes = AlertType.getAlarmTypeArrays();
    public String selectedAlarmTypes = allAlarmTypes;
    public int alarmTypeId = 0;

    public AlarmDetailAdapter alarmAdapter;
    public String filterStartTime = "";
    public String filterEndTime = "";
    public boolean showProgress =false;

    /**
     * Changes only the draft filter and the drawer widgets; nothing is requested until the confirm
     * button runs applyFilter.
     */
    private void resetFilter() {
        alarmTypeName = getString(R.string.W);
        alarmTypeId = 0;
        f.includeFilter.lbAlarmType.setSelects(0);
        filterStartTime = TimeUtils.daysAgoString(6);
        filterEndTime = TimeUtils.formatDate(new Date());
        filterStartTimeMillis = TimeUtils.toMillis(filterStartTime);
        filterEndTimeMillis = TimeUtils.toMillis(filterEndTime);

        f.includeFilter.lbAlarmTime.setSelectType(LabelsView.e.SINGLE);
        f.includeFilter.lbAlarmTime.b();
        f.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        f.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    /**
     * Called once from onViewCreated: syncs the draft times to the applied ones set by
     * initTimePickers, then builds the label groups and loads page 1.
     */
    private void restoreFilter() {
        filterStartTime = startTime;
        filterEndTime = endTime;
        initLabels();
        loadFirstPage();
    }

    /**
     * Positions 0 to 3 pick the preset start values; any other position leaves the draft start
     * unchanged. The draft end is reset to the current time in every case.
     */
    private void applyPresetTimeRange(int position) {
        switch (position) {
            case 0:
                filterStartTime = TimeUtils.startOfToday();
                break;
            case 1:
                filterStartTime = TimeUtils.daysAgoString(2);
                break;
            case 2:
                filterStartTime = TimeUtils.daysAgoString(6);
                break;
            case 3:
                filterStartTime = TimeUtils.daysAgoString(29);
                break;
            default:
                break;
        }
        filterEndTime = TimeUtils.formatDate(new Date());
        f.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        f.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        // Each fragment instance owns its view model; the callback is cleared in onDestroy so a
        // late result does not reach a destroyed fragment.
        viewModel = new AlarmDetailViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.setCallback(null);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every helper below reads the binding through f, so this assignment has to come first.
        f = mBinding;
        // Must run before restoreFilter, which copies the applied times this call sets into the
        // draft times.
        initTimePickers();
        f.rvAlarmDetail.setLayoutManager(new LinearLayoutManager(context));
        alarmAdapter = new AlarmDetailAdapter(context, machineName, 1);
        alarmAdapter.setOnItemClickListener(this);
        f.rvAlarmDetail.setAdapter(alarmAdapter);
        alarmTypeName = getString(R.string.W);
        f.tvAlarmTypeTip.setText(String.format(getString(R.string.T, alarmTypeName)));

        // Hidden again either by onAlarmListLoaded or by the empty-carId branch of loadAlarmPage.
        showLoading();

        f.srLayout.setRefreshHeader(new ClassicsHeader(context));
        f.srLayout.setRefreshFooter(new ClassicsFooter(context));
        f.srLayout.setOnRefreshListener(this::onRefresh);
        f.srLayout.setOnLoadMoreListener(this::onLoadMore);
        bindClickListeners();
        restoreFilter();
    }

    private void bindClickListeners() {
        f.ivFilter.setOnClickListener(this::onFilterIconClick);
        f.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        f.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        f.includeFilter.tvTimeChoseStart.setOnClickListener(this::onFilterStartTimeClick);
        f.includeFilter.tvTimeChoseEnd.setOnClickListener(this::onFilterEndTimeClick);
        f.includeFilter.btnReset.setOnClickListener(this::onResetClick);
        f.includeFilter.btnSure.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Toggles the filter drawer on the end side.
     */
    public final void onFilterIconClick(View view) {
        if (f.dlLayout.isDrawerOpen(Gravity.END)) {
            f.dlLayout.closeDrawers();
        } else {
            f.dlLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Picker type 1 edits the applied times shown above the list; type 2, used by the drawer
     * handlers below, edits the draft times.
     */
    public final void onStartTimeClick(View view) {
        showStartTimePicker(1);
    }

    public final void onEndTimeClick(View view) {
        showEndTimePicker(1);
    }

    public final void onFilterStartTimeClick(View view) {
        showStartTimePicker(2);
    }

    public final void onFilterEndTimeClick(View view) {
        showEndTimePicker(2);
    }

    public final void onResetClick(View view) {
        resetFilter();
    }

    /**
     * The drawer closes before applyFilter shows the loading view and reloads.
     */
    public final void onConfirmClick(View view) {
        f.dlLayout.closeDrawers();
        applyFilter();
    }

    /**
     * Rows are cleared at once so stale data is not shown. finishRefresh(800) ends the animation
     * after a fixed delay, whether or not the response has arrived.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        alarmAdapter.clear();
        loadFirstPage();
        refreshLayout.finishRefresh(800);
    }

    /**
     * pageNo is raised before the request, so onAlarmListLoaded sees a value above 1 and appends
     * instead of replacing.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadAlarmPage(pageNo);
        refreshLayout.finishLoadMore(800);
    }

    public final void loadFirstPage() {
        pageNo = 1;
        loadAlarmPage(pageNo);
    }

    @SuppressLint("StringFormatMatches")
    public final void applyFilter() {
        showLoading();
        f.tvAlarmTypeTip.setText(String.format(getString(R.string.T, alarmTypeName)));
        if (alarmTypeId == 0) {
            selectedAlarmTypes = allAlarmTypes;
        } else {
            selectedAlarmTypes = alarmTypeId + "";
        }

        startTime = filterStartTime;
        endTime = filterEndTime;
        f.include.tvStartTime.setText(startTime);
        f.include.tvEndTime.setText(endTime);
        resetTimeFilter();
    }

    @Override
    public void onAlarmListLoaded(int total, List<AlarmList> alarms) {
        hideLoading();
        String text = getString(R.string.C);
        SpanUtils.with(f.tvAlarmNumber)
                .append(text.substring(0, text.length() - 2))
                .setForegroundColor(ColorUtils.getColor(R.color.m))
                .append(total + "")
                .setForegroundColor(ColorUtils.getColor(R.color.m))
                .create();
        // An empty first page swaps the list for the no-data view and disables pull gestures. An
        // empty later page falls through, appends nothing and marks the end, since 0 is below
        // pageSize.
        if (alarms.isEmpty() && pageNo == 1) {
            f.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            f.rvAlarmDetail.setVisibility(View.GONE);
            f.srLayout.setEnabled(false);
            return;
        }
        if (CollectionUtils.isNotEmpty(alarms)) {
            for (AlarmList alarmList : alarms) {
                // Type 11 is rewritten to 10 before the rows reach the adapter, so both display as
                // the same alarm type.
                if (alarmList.alarmType == 11) {
                    alarmList.alarmType = 10;
                }
            }
        }
        if (pageNo == 1) {
            // The list is made visible again only if an earlier empty result hid it.
            if (f.rvAlarmDetail.getVisibility() == View.GONE) {
                f.includeNoData.rlNoData.setVisibility(View.GONE);
                f.rvAlarmDetail.setVisibility(View.VISIBLE);
            }
            alarmAdapter.setData(alarms);
            f.srLayout.setEnabled(true);
        } else {
            alarmAdapter.addData(alarms);
        }
        // Example: 20 rows returned means another page may exist, while 13 rows stops further
        // loading. When the last page holds exactly 20 rows, one more load runs and returns an
        // empty page.
        if (alarms.size() < pageSize) {
            f.srLayout.setNoMoreData(true);
        } else {
            f.srLayout.setNoMoreData(false);
        }
    }

    public final void loadAlarmPage(int page) {
        // When StringUtils.isEmpty(carId) holds, no request is sent. The count shows 0 and the list is swapped
        // for the no-data view.
        if (StringUtils.isEmpty(carId)) {
            hideLoading();
            if (showProgress) {
                showToast(getString(R.string.Z0));
            }
            String text = getString(R.string.C);
            SpanUtils.with(f.tvAlarmNumber)
                    .append(text.substring(0, text.length() - 2))
                    .setForegroundColor(ColorUtils.getColor(R.color.A))
                    .append("0")
                    .setForegroundColor(ColorUtils.getColor(R.color.b))
                    .create();
            f.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            f.rvAlarmDetail.setVisibility(View.GONE);
            f.srLayout.setEnabled(false);
            return;
        }
        // Only the applied values are sent; draft edits in the drawer have no effect until
        // applyFilter copies them over.
        viewModel.loadAlarmList(carId, selectedAlarmTypes, startTime, endTime, page);
    }


    /**
     * Re-syncs the draft times with the applied ones, so the drawer matches what was just
     * requested, then reloads from page 1.
     */
    public final void resetTimeFilter() {
        f.includeFilter.lbAlarmTime.setSelectType(LabelsView.e.SINGLE);
        f.includeFilter.lbAlarmTime.b();
        filterStartTime = startTime;
        filterEndTime = endTime;
        loadFirstPage();
    }

    @Override
    public void onItemClick(AlarmList alarm) {
        showAlarmDetail(alarm);
    }

    public final void initLabels() {
        // A type-label click only stores the draft alarmTypeId and alarmTypeName through
        // onAlarmTypeSelected; it takes effect on confirm.
        f.includeFilter.lbAlarmType.setSelectType(LabelsView.e.SINGLE_IRREVOCABLY);
        f.includeFilter.lbAlarmType.setOnLabelClickListener(this::onAlarmTypeSelected);
        AppStoreHolder holder = AppStore.holder;
        // The labels come from AppStore's holder, and each label's text comes from
        // getAlarmTypeLabel, which resolves the bean's string resource.
        f.includeFilter.lbAlarmType.k(holder.getAlarmTypes(getResources()), this::getAlarmTypeLabel);
        f.includeFilter.lbAlarmTime.setSelectType(LabelsView.e.SINGLE);
        f.includeFilter.lbAlarmTime.setOnLabelClickListener(this::onAlarmTimeSelected);
        f.includeFilter.lbAlarmTime.setLabels(holder.getAlarmTimeOptions(getResources()));
    }

    public final void initTimePickers() {
        // The chained assignments start the applied and draft values equal, and the millisecond
        // copies are taken from those same strings.
        startTime = filterStartTime = TimeUtils.daysAgoString(6);
        endTime = filterEndTime = TimeUtils.endOfToday();
        f.include.tvStartTime.setText(startTime);
        f.include.tvEndTime.setText(endTime);
        f.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        f.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        startTimeMillis = filterStartTimeMillis = TimeUtils.toMillis(startTime);
        endTimeMillis = filterEndTimeMillis = TimeUtils.toMillis(endTime);

        DatePickerHelper helper = DatePickerHelper.instance;
        // getActivity() must be non-null here; this runs from onViewCreated, while the fragment is
        // attached.
        startTimePicker = helper.createPicker(getActivity().getResources(), R.string.gd, this::onStartTimeSet);
        endTimePicker = helper.createPicker(getActivity().getResources(), R.string.ad, this::onEndTimeSet);
        filterStartTimePicker = helper.createPicker(getActivity().getResources(), R.string.gd, this::onFilterStartTimeSet);
        filterEndTimePicker = helper.createPicker(getActivity().getResources(), R.string.ad, this::onFilterEndTimeSet);
    }

    public final void onAlarmTypeSelected(TextView label, Object data, int position) {
        // The label data is expected to be an AlarmTypeBean; any other type throws
        // ClassCastException here.
        AlarmTypeBean alarmTypeBean = (AlarmTypeBean) data;
        alarmTypeId = alarmTypeBean.getId();
        alarmTypeName = getResources().getString(alarmTypeBean.getName());
    }

    public final CharSequence getAlarmTypeLabel(TextView label, int position, AlarmTypeBean alarmTypeBean) {
        return getResources().getString(alarmTypeBean.getName());
    }

    /**
     * Choosing a preset switches the time labels' select mode, marks the clicked position as
     * selected, and writes the matching draft range.
     */
    public final void onAlarmTimeSelected(TextView label, Object data, int position) {
        f.includeFilter.lbAlarmTime.setSelectType(LabelsView.e.SINGLE_IRREVOCABLY);
        f.includeFilter.lbAlarmTime.setSelects(position);
        applyPresetTimeRange(position);
    }

    /**
     * Type 1 means a new start, checked against the current end with the flag true; type 2 means a
     * new end, checked against the current start with the flag false. A null pair leaves
     * everything unchanged. Otherwise the applied times are replaced and the list reloads at once.
     */
    public final void onTimePicked(Date date, int type) {
        Pair<String, String> timeRange;
        if (type == 1) {
            endTimeMillis = TimeUtils.toMillis(endTime);
            timeRange = DatePickerHelper.instance.pickRange(context, date, endTimeMillis, true);
        } else {
            startTimeMillis = TimeUtils.toMillis(startTime);
            timeRange = DatePickerHelper.instance.pickRange(context, date, startTimeMillis, false);
        }
        if (timeRange != null) {
            startTime = timeRange.getFirst();
            endTime = timeRange.getSecond();
            f.include.tvStartTime.setText(timeRange.getFirst());
            f.include.tvEndTime.setText(timeRange.getSecond());
            resetTimeFilter();
        }
    }

    /**
     * Applied-start picker result, routed as type 1.
     */
    public final void onStartTimeSet(TimePickerDialog dialog, long millis) {
        onTimePicked(new Date(millis), 1);
    }

    /**
     * Applied-end picker result, routed as type 2.
     */
    public final void onEndTimeSet(TimePickerDialog dialog, long millis) {
        onTimePicked(new Date(millis), 2);
    }

    /**
     * Drawer-start picker result, routed as type 1.
     */
    public final void onFilterStartTimeSet(TimePickerDialog dialog, long millis) {
        onFilterTimePicked(new Date(millis), 1);
    }

    /**
     * Drawer-end picker result, routed as type 2.
     */
    public final void onFilterEndTimeSet(TimePickerDialog dialog, long millis) {
        onFilterTimePicked(new Date(millis), 2);
    }

    /**
     * Same checks as onTimePicked, but only the draft times and drawer labels change. The preset
     * selection is reset, and no request is sent until confirm.
     */
    public final void onFilterTimePicked(Date date, int type) {
        Pair<String, String> timeRange;
        if (type == 1) {
            filterEndTimeMillis = TimeUtils.toMillis(filterEndTime);
            timeRange = DatePickerHelper.instance.pickRange(context, date, filterEndTimeMillis, true);
        } else {
            filterStartTimeMillis = TimeUtils.toMillis(filterStartTime);
            timeRange = DatePickerHelper.instance.pickRange(context, date, filterStartTimeMillis, false);
        }
        if (timeRange != null) {
            f.includeFilter.lbAlarmTime.setSelectType(LabelsView.e.SINGLE);
            f.includeFilter.lbAlarmTime.b();
            filterStartTime = timeRange.getFirst();
            filterEndTime = timeRange.getSecond();
            f.includeFilter.tvTimeChoseStart.setText(filterStartTime);
            f.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        }
    }

    /**
     * The isAdded check keeps repeated taps from showing a dialog fragment that is already added,
     * which would throw IllegalStateException.
     */
    public final void showEndTimePicker(int dialogType) {
        if (dialogType == 1) {
            if (!endTimePicker.isAdded())
                endTimePicker.show(getChildFragmentManager(), "end");
        } else if (!filterEndTimePicker.isAdded())
            filterEndTimePicker.show(getChildFragmentManager(), "start");
    }

    /**
     * Same guard as showEndTimePicker, for the two start pickers.
     */
    public final void showStartTimePicker(int dialogType) {
        if (dialogType == 1) {
            if (!startTimePicker.isAdded())
                startTimePicker.show(getChildFragmentManager(), "start");
        } else if (!filterStartTimePicker.isAdded())
            filterStartTimePicker.show(getChildFragmentManager(), "start");
    }

    public final void showAlarmDetail(AlarmList alarm) {
        throw null;
    }
}
