/*
 * Shows movement mileage for the carId argument over a date-time range, as a total and a
 * horizontally zoomable daily bar chart, and can hand the daily list to a full-screen chart
 * screen. onViewCreated sets up the chart and the pickers, then reloadData asks the view model for
 * the statistics. onMoveStatisticsLoaded converts the returned entries to MileageDayData, stores
 * them in dayData and feeds the marker and the chart. dayData is replaced on each load and read by
 * onChartZoomClick, which puts it in AppStore before starting the full-screen activity. Each
 * picker choice rewrites both labels and reloads.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.statistics.MileageDayData;
import com.valrevan.gps.bean.statistics.PhoneMoveSta;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentStayStatisticBinding;
import com.valrevan.gps.module.statistic.MileageChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.MoveStatisticViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.widget.MileageStatisticsMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class MoveStatisticsPersonFragment
        extends BaseFragment<FragmentStayStatisticBinding>
        implements MoveStatisticViewModel.Callback {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentStayStatisticBinding binding;

    public MileageStatisticsMarker marker;
    /**
     * Starts empty, so a zoom tap before the first load hands on an empty list.
     */
    public ArrayList<MileageDayData> dayData = new ArrayList<>();
    public MoveStatisticViewModel viewModel;
    public String carId = "";
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    public Context context;

    public static MoveStatisticsPersonFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MoveStatisticsPersonFragment fragment = new MoveStatisticsPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each entry's start time and mileage into a new list in the same order. A null or
     * empty input gives an empty list, never null.
     */
    public final ArrayList<MileageDayData> toMileageDays(List<PhoneMoveSta.Data> mileages) {
        ArrayList<MileageDayData> days = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mileages)) {
            for (PhoneMoveSta.Data day : mileages) {
                days.add(new MileageDayData(day.getStartTime(), day.getMileage()));
            }
        }
        return days;
    }

    private void showEndPicker() {
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    private void showStartPicker() {
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    /**
     * A bar is added only for a day with positive mileage, at that day's list index. Days with
     * zero mileage leave a gap, while the labels still cover every day.
     */
    private void setChartData(ArrayList<MileageDayData> MileageDayData, double maxMileage) {
        // 有可能会为 null 值 要考虑一下 显示什么
        if (MileageDayData == null) {
            binding.bcMileageStatistics.setData(null);
        } else {
            ArrayList<BarEntry> yValue = new ArrayList<>();
            String[] labels = new String[MileageDayData.size()];
            for (int i = 0; i < MileageDayData.size(); i++) {
                final String day = MileageDayData.get(i).getDay();
                if (!StringUtils.isEmpty(day) && day.length() >= 10) {
                    // Takes characters 5 to 9 of the day string. A day shorter than ten characters
                    // gets no label.
                    labels[i] = day.substring(5, 10);
                }
                final double mileage = MileageDayData.get(i).getMileage();
                if (mileage > 0) {
                    // For example, 2500 becomes 2.5.
                    float value = (float) (mileage / 1000);
                    BarEntry entry = new BarEntry(i, value);
                    yValue.add(entry);
                }
            }
            BarDataSet data = new BarDataSet(yValue, "bar");// 生成数据类
            data.setDrawValues(false);
            BarData d = new BarData(data);
            binding.bcMileageStatistics.setData(d);

            XAxis x = binding.bcMileageStatistics.getXAxis();
            x.setGranularity(1f);
            x.setDrawGridLines(false);
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (index >= 0 && index < labels.length) {
                        return labels[index];
                    }
                    return "";
                }
            });
            // Larger ranges start zoomed in along x: 25 days give a minimum scale of 4, 15 days
            // give 2, and 11 or fewer give 1.
            int count = MileageDayData.size();
            if (count > 20) {
                binding.bcMileageStatistics.setScaleMinima(4f, 1f);
            } else if (count > 11) {
                binding.bcMileageStatistics.setScaleMinima(2f, 1f);
            } else {
                binding.bcMileageStatistics.setScaleMinima(1f, 1f);
            }

            binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
            YAxis yl = binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.LEFT);
            yl.setDrawGridLines(true);
            yl.setGridColor(ColorUtils.getColor(R.color.chart_grid));
            yl.setGranularity(1f);
            // The top is the scaled maximum plus 3. For example, 2500 gives 2.5 + 3 = 5.5.
            yl.setAxisMaximum((float) maxMileage / 1000 + 3);
            yl.setAxisMinimum(0);
            yl.setAxisLineColor(Color.TRANSPARENT); // 坐标线设置为透明
            // The colour is set after setData; the redraw at the end of the method picks it up.
            data.setColor(ColorUtils.getColor(R.color.chart_bar));
            binding.bcMileageStatistics.animateY(500);
        }
        binding.bcMileageStatistics.notifyDataSetChanged();
        binding.bcMileageStatistics.invalidate();
    }

    private void applyPickedStartDate(Date date) {
        // The labels here hold full date-time texts, so they are parsed with parseDateTime and the
        // returned strings are stored whole.
        long originEnd = TimeUtils.parseDateTime(binding.include.tvEndTime.getText().toString());
        Pair<String, String> result = DatePickerHelper.INSTANCE.resolveDateRange(context, date, originEnd, true);
        if (result != null) {
            binding.include.tvStartTime.setText(result.getFirst());
            binding.include.tvEndTime.setText(result.getSecond());
            reloadData();
        }
    }

    private void applyPickedEndDate(Date date) {
        // Mirror of applyPickedStartDate: the current start label is the fixed bound, and false
        // marks the end side.
        long originStart = TimeUtils.parseDateTime(binding.include.tvStartTime.getText().toString());
        Pair<String, String> result = DatePickerHelper.INSTANCE.resolveDateRange(context, date, originStart, false);
        if (result != null) {
            binding.include.tvStartTime.setText(result.getFirst());
            binding.include.tvEndTime.setText(result.getSecond());
            reloadData();
        }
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
        }
        // The callback is registered before onViewCreated triggers the first load.
        viewModel = new MoveStatisticViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void showLoadFailure() {
        hideLoading();
        ToastUtils.showShort(R.string.load_failed);
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
        hideLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Hands null to the view model in place of this fragment, pairing the registration in
            // onCreate.
            viewModel.setCallback(null);
        }
    }

    private void reloadData() {
        if (!"".equals(carId)) {
            showLoading();
            // ":00" is appended to the start text and ":59" to the end text before conversion,
            // which pushes the end to the last second of the labelled time. There is no refresh
            // layout to close here.
            viewModel.loadMoveStatistics(carId,
                    TimeUtils.toRequestDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                    TimeUtils.toRequestDateTime(binding.include.tvEndTime.getText().toString() + ":59"));
        }
    }

    private void initChart() {
        binding.bcMileageStatistics.setNoDataText(getString(R.string.no_data));
        binding.bcMileageStatistics.getDescription().setEnabled(false);
        binding.bcMileageStatistics.getLegend().setEnabled(false);
        binding.bcMileageStatistics.setBackgroundColor(Color.WHITE);
        binding.bcMileageStatistics.getXAxis().setDrawGridLines(false);
        // Horizontal scaling stays on, so the user can zoom out again from the minimum scale that
        // setChartData sets.
        binding.bcMileageStatistics.setDragYEnabled(true);
        binding.bcMileageStatistics.setScaleXEnabled(true);
        marker = new MileageStatisticsMarker(context, R.layout.layout_mileage_statistics_marker);
        marker.setChartView(binding.bcMileageStatistics); // 设置Marker的容器
    }

    private void initDatePickers() {
        // The labels need text before reloadData reads them at the end of onViewCreated.
        binding.include.tvStartTime.setText(TimeUtils.getDateTimeDaysAgo(6));
        binding.include.tvEndTime.setText(TimeUtils.getCurrentDateTime());
        DatePickerHelper picker = DatePickerHelper.INSTANCE;
        startPicker = picker.createPicker(context.getResources(), R.string.start_time,
                (dialog, millis) -> onStartPickerResult(dialog, millis));
        endPicker = picker.createPicker(context.getResources(), R.string.end_time,
                (dialog, millis) -> onEndPickerResult(dialog, millis));
    }

    private void onStartPickerResult(TimePickerDialog v, long millis) {
        applyPickedStartDate(new Date(millis));
    }

    private void onEndPickerResult(TimePickerDialog v, long millis) {
        applyPickedEndDate(new Date(millis));
    }

    public final void onStartTimeClick(View v) {
        showStartPicker();
    }

    private void onEndTimeClick(View v) {
        showEndPicker();
    }

    /** 图表放大 */
    private void onChartZoomClick(View v) {
        // getActivity is null when the fragment is detached, and then nothing happens. The list is
        // stored in AppStore before the activity starts, so it is in place when the new screen
        // opens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppStore.INSTANCE.setMileageDayList(dayData);
            MileageChartFullScreenActivity.Companion.start(activity);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = mBinding;

        initChart();
        initDatePickers();

        binding.include.tvStartTime.setOnClickListener(v -> onStartTimeClick(v));
        binding.include.tvEndTime.setOnClickListener(v -> onEndTimeClick(v));
        binding.flChartZoom.setOnClickListener(v -> onChartZoomClick(v));

        reloadData();
    }

    @Override
    public void onMoveStatisticsLoaded(PhoneMoveSta data) {
        hideLoading();
        // With no data, the loading view is hidden but the total, the chart and dayData stay as
        // they were.
        if (data == null) {
            return;
        }
        // The total is divided by 1000.0, rounded with roundDecimal and suffixed with "km". For
        // example, 12345 becomes 12.345 before rounding.
        binding.tvTotalMileageNumber.setText(String.format("%skm", ClipboardUtils.roundDecimal(data.getTotalMileage() / 1000.0)));
        List<PhoneMoveSta.Data> list = data.getList();
        if (CollectionUtils.isEmpty(list)) {
            dayData = new ArrayList<>();
            // A missing or empty list resets dayData and clears the chart, so the chart shows its
            // no-data text.
            setChartData(null, 0);
            return;
        }
        ArrayList<MileageDayData> days = this.toMileageDays(list);
        if (CollectionUtils.isEmpty(days)) {
            dayData = days;
            setChartData(null, 0);
            return;
        }
        // dayData is the list the zoom button hands on. It is emptied when either check above
        // fails.
        dayData = days;
        if (CollectionUtils.isNotEmpty(days)) {
            // The maximum starts at 0, so all-zero days keep it at 0 and give an axis top of 3.
            double maxMileage = 0;
            for (MileageDayData day : days) {
                if (day != null) {
                    double mileage = day.getMileage();
                    if (mileage > maxMileage) {
                        maxMileage = mileage;
                    }
                }
            }
            // The marker gets the same list the bars are indexed by.
            marker.setMileageList(days);
            setChartData(days, maxMileage);
        }
    }
}
