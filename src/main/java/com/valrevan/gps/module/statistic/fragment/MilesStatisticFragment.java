/*
 * Shows mileage for the carId argument over a chosen date range, as a total figure and a daily
 * line chart. onViewCreated sets up the chart, fills both date labels with a default range, wires
 * the pickers and pull-to-refresh, then calls reloadData. reloadData turns the label texts into
 * request dates and asks the view model for the total and the daily list. The answers come back
 * through the Callback methods, which this fragment registers in onCreate and clears in onDestroy.
 * The two labels are the shared state: each picker choice rewrites both of them before reloading,
 * so a request always uses what the labels show.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.statistics.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentMileageStatisticBinding;
import com.valrevan.gps.module.statistic.viewmodel.MilesStatisticViewModel;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.widget.MileageStatisticMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class MilesStatisticFragment extends BaseFragment<FragmentMileageStatisticBinding> implements MilesStatisticViewModel.Callback {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentMileageStatisticBinding binding;

    /**
     * Built in initChart and given the daily list in onDailyDataLoaded, so it is null until the
     * view exists.
     */
    public MileageStatisticMarker marker;
    public MilesStatisticViewModel viewModel;
    /**
     * Stays empty when no argument is set; reloadData sends no request while it is empty.
     */
    public String carId = "";
    /**
     * Both pickers are created in initDatePickers, so the show methods must not run before
     * onViewCreated.
     */
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    /**
     * Captured in onAttach and used for the pickers, the marker and the refresh header and footer.
     */
    public Context context;

    /**
     * The id goes into the arguments Bundle rather than a field, so the framework keeps it when it
     * recreates the fragment; onCreate reads it back.
     */
    public static MilesStatisticFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MilesStatisticFragment fragment = new MilesStatisticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void showEndPicker() {
        // The isAdded check stops a second tap from showing the same dialog instance again while
        // it is still open.
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    public final void showStartPicker() {
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    /**
     * Passes the chosen start and the current end label, parsed to millis, to resolveDateRange
     * with true for the start side. A null result leaves the labels and the chart as they were.
     * Otherwise both labels are rewritten and the data reloads.
     */
    public final void applyPickedStartDate(Date date) {
        long originEnd = TimeUtils.parseDate(binding.include.tvEndTime.getText().toString());
        Pair<String, String> result = DatePickerHelper.INSTANCE.resolveDateRange(context, date, originEnd, true);
        if (result != null) {
            // Only the first ten characters of each returned string are kept, so both strings must
            // be at least that long.
            binding.include.tvStartTime.setText(result.getFirst().substring(0, 10));
            binding.include.tvEndTime.setText(result.getSecond().substring(0, 10));
            reloadData();
        }
    }

    /**
     * Mirror of applyPickedStartDate: the current start label is the fixed bound, and false marks
     * the end side.
     */
    public final void applyPickedEndDate(Date date) {
        long originStart = TimeUtils.parseDate(binding.include.tvStartTime.getText().toString());
        Pair<String, String> result = DatePickerHelper.INSTANCE.resolveDateRange(context, date, originStart, false);
        if (result != null) {
            binding.include.tvStartTime.setText(result.getFirst().substring(0, 10));
            binding.include.tvEndTime.setText(result.getSecond().substring(0, 10));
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
        // The callback is set here, before onViewCreated calls reloadData, so the first answers
        // already have a receiver.
        viewModel = new MilesStatisticViewModel();
        viewModel.setCallback(this);
    }


    @Override
    public void showLoadFailure() {
        // Hides the loading view that reloadData showed before the requests.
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
            // Hands null to the view model in place of this fragment, pairing the
            // setCallback(this) in onCreate.
            viewModel.setCallback(null);
        }
    }

    /**
     * Dragging and scaling are switched off, so the whole range always fits on one screen.
     */
    private void initChart() {
        binding.lineChart.setNoDataText(getString(R.string.no_data));
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setBackgroundColor(Color.WHITE);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        marker = new MileageStatisticMarker(context, R.layout.layout_mileage_statistic_marker);
        marker.setChartView(binding.lineChart); // 设置Marker的容器
    }

    private void initDatePickers() {
        // The labels need text before onViewCreated reaches reloadData, which reads them. The
        // pickers are built once here and reused on every tap.
        binding.include.tvStartTime.setText(TimeUtils.getDateDaysAgo(6));
        binding.include.tvEndTime.setText(TimeUtils.getTodayDate());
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

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    public final void onStartTimeClick(View v) {
        showStartPicker();
    }

    public final void onEndTimeClick(View v) {
        showEndPicker();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later step uses this field, so it has to be assigned before initChart and
        // initDatePickers run.
        binding = mBinding;

        initChart();
        initDatePickers();

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // Pull-to-refresh reruns the same two requests with the current labels.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.include.tvStartTime.setOnClickListener(v -> onStartTimeClick(v));
        binding.include.tvEndTime.setOnClickListener(v -> onEndTimeClick(v));

        reloadData();
    }

    /**
     * Both requests get the same start and end dates, converted from the labels at the time of the
     * call.
     */
    public final void reloadData() {
        if (!"".equals(carId)) {
            showLoading();
            viewModel.loadTotalMileage(carId, TimeUtils.toRequestDate(binding.include.tvStartTime.getText().toString()), TimeUtils.toRequestDate(binding.include.tvEndTime.getText().toString()));
            viewModel.loadDailyMileage(carId, TimeUtils.toRequestDate(binding.include.tvStartTime.getText().toString()), TimeUtils.toRequestDate(binding.include.tvEndTime.getText().toString()));
        }
        // Runs even when carId is empty, so the refresh header is always closed, after an 800 ms
        // delay.
        binding.refreshLayout.finishRefresh(800);
    }

    @Override
    public void onTotalLoaded(MileageStatisticsTotalData data) {
        hideLoading();
        SpanUtils.with(binding.tvTotalMileageNumber)
                .append(data.getTotalMileage() == null ? "-" : data.getTotalMileage()).setFontSize(28, true).setBold()
                .append("km").create();
    }

    @Override
    public void onDailyDataLoaded(List<MileageDayData> dayDataList) {
        // Scans for the largest mileage, starting from the first element. For example, 1200, 5400
        // and 300 give 5400, which setChartData uses for the axis top.
        if (CollectionUtils.isNotEmpty(dayDataList)) {
            double maxMileage = dayDataList.get(0).getMileage();
            for (MileageDayData data : dayDataList) {
                if (maxMileage < data.getMileage()) {
                    maxMileage = data.getMileage();
                }
            }
            // The marker gets the same list, in the same order, that the chart entries are built
            // from.
            marker.setMileageList((ArrayList<MileageDayData>) dayDataList);

            setChartData((ArrayList<MileageDayData>) dayDataList, maxMileage);
        } else {
            // A null or empty list clears the chart, so the chart's no-data text is shown instead.
            setChartData(null, 0);
        }
    }

    /**
     * Builds one point per day at x = list index, and a labels array indexed the same way, so the
     * formatter can find each day's label from its x value.
     */
    private void setChartData(ArrayList<MileageDayData> MileageDayData, double maxMileage) {
        if (MileageDayData == null) {
            binding.lineChart.setData(null);
        } else {
            ArrayList<Entry> yValue = new ArrayList<Entry>();
            String[] labels = new String[MileageDayData.size()];
            for (int i = 0; i < MileageDayData.size(); i++) {
                final String day = MileageDayData.get(i).getDay();
                if (!StringUtils.isEmpty(day) && day.length() >= 10) {
                    // Takes characters 8 and 9 of the day string. A day shorter than ten
                    // characters gets no label.
                    labels[i] = day.substring(8, 10);
                }
                // The float cast happens before the division. For example, 5400 becomes 5.4.
                float value = (float) MileageDayData.get(i).getMileage() / 1000;
                // BarEntry is a subclass of Entry, so the line data set accepts it.
                BarEntry entry = new BarEntry(i, value);
                yValue.add(entry);
            }

            LineDataSet data = new LineDataSet(yValue, "");// 生成数据类
            data.setDrawValues(false);
            LineData d = new LineData(data);
            // The styling below is applied after setData; the notifyDataSetChanged and invalidate
            // calls at the end redraw with it.
            binding.lineChart.setData(d);
            data.setDrawFilled(true);//true 设置折线图下的折线面积填充
            data.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chart_fill));// 填充图片
            data.setColor(Color.parseColor("#447BFF"));// 数据线颜色
            data.setCircleColor(Color.parseColor("#447BFF"));// 数据点绘制颜色
            data.setLineWidth(2f);// 数据线宽度
            data.setCircleRadius(3f);//数据点向径
            data.setHighlightEnabled(true);//设置是否显示点击时的高亮线
            data.setHighLightColor(Color.parseColor("#447BFF"));//设置点击时出现的高亮线颜色
            data.enableDashedHighlightLine(10f, 20f, 0f);// 高亮虚线格式
            data.setHighlightLineWidth(1.8f);//设置点击时的高亮线宽
            data.setDrawHorizontalHighlightIndicator(false);// 隐藏横向高亮线

            XAxis xAxis = binding.lineChart.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);// 隐藏格子
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.parseColor("#6D819C"));
            xAxis.setTextSize(12);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Turns an axis value back into a list index. Values outside the array get an
                    // empty label.
                    int index = (int) value;
                    if (index >= 0 && index < labels.length) {
                        return labels[index];
                    }
                    return "";
                }
            });

            binding.lineChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
            YAxis yAxis = binding.lineChart.getAxis(YAxis.AxisDependency.LEFT);
            yAxis.setDrawGridLines(true);
            yAxis.setGridColor(ColorUtils.getColor(R.color.chart_grid));
            yAxis.setGranularity(1f);
            // The top is the scaled maximum plus 30. For example, 5400 gives 5.4 + 30 = 35.4.
            yAxis.setAxisMaximum((float) maxMileage / 1000 + 30);
            yAxis.setAxisMinimum(0);
            yAxis.setAxisLineColor(Color.TRANSPARENT); // 坐标线设置为透明
            yAxis.setTextColor(Color.parseColor("#6D819C"));
            yAxis.setTextSize(12);
            binding.lineChart.setExtraBottomOffset(12f); // x轴底部空白区域
            binding.lineChart.animateY(500);
        }
        // Runs on both branches, so clearing the chart also redraws it.
        binding.lineChart.notifyDataSetChanged();
        binding.lineChart.invalidate();
    }
}
