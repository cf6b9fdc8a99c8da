/*
 * Shows a vehicle's temperature readings over a chosen time window as a zoomable line chart, with
 * one line per sensor and the highest and lowest readings shown above it. onCreate reads carId
 * from the arguments and registers the fragment as the view model's callback. onViewCreated binds
 * views, fills the default window and calls loadData, which sends carId, the two shown time texts
 * and interval to the view model. The view model answers through onTemperatureLoaded, which
 * rebuilds the labels, extremes, axes and data sets. The filter drawer stages a window and type in
 * fields that only take effect on confirm, while the date pickers apply and reload at once.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jzxiang.pickerview.TimePickerDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.statistics.CarTemperature;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentTemperatureStatisticBinding;
import com.valrevan.gps.module.statistic.TemperatureChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.TemperatureStatisticViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.util.RateFormatter;
import com.valrevan.gps.widget.TemperatureMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TemperatureStatisticFragment extends BaseFragment<FragmentTemperatureStatisticBinding> implements TemperatureStatisticViewModel.TemperatureCallback {
    /**
     * Kept from onAttach and used later for the marker view, the full-screen intent and the range
     * check in applyPickedDate.
     */
    public Context context;
    /**
     * Stays empty when no arguments arrive. getString may also set it to null, and loadData then
     * sends no query.
     */
    public String carId = "";
    public String machineName = "";
    public TemperatureStatisticViewModel viewModel;

    public TextView maxTempText;
    public TextView minTempText;
    public ImageView chartIconTop;
    public ImageView chartIconBottom;
    public RelativeLayout chartContainer;
    public FrameLayout fullScreenButton;
    public TextView startTimeText;
    public TextView endTimeText;
    public ImageView filterButton;
    public LinearLayout rangeLayout;
    public LineChart temperatureChart;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView fourthLabel;
    public TextView thirdLabel;
    public LinearLayout sensorLayout1;
    public LinearLayout sensorLayout2;
    public LinearLayout sensorLayout3;
    public LinearLayout sensorLayout4;
    public TextView titleLabel;
    public RelativeLayout noDataLayout;
    public ImageView dataIcon;
    public DrawerLayout filterDrawer;
    public EditText intervalInput;
    public LinearLayout hintLayout;
    public ImageView hintImage;
    public QMUIPopup popup = null;
    public LabelsView typeLabels;
    public Button resetButton;
    public Button confirmButton;

    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    /**
     * Staged window values. The range type labels and the reset button write them, but loadData
     * reads the text views, so they only matter once copied there by confirm or a date pick.
     */
    public String startTimeValue = "";   // 选中的起始时间
    public String endTimeValue = "";   // 选中的结束时间
    /**
     * Type index of the last confirmed filter, used when the drawer opens to restore the label
     * selection. currentTypeIndex holds the still-unconfirmed choice.
     */
    public int appliedTypeIndex = 0; // 应用后的类型选中项
    public int currentTypeIndex = 0; // 当前选中的类型索引
    /**
     * Interval sent with every query. It changes only through a confirm whose parsed value is
     * above zero.
     */
    public int interval = 5;  // 间隔
    /**
     * Holds one label per reading. Index i is the x value of that reading's chart entries, so the
     * x-axis formatter can map a position back to its time text.
     */
    public String[] timeStrings;
    /**
     * Readings currently plotted. After a non-empty load it is the same list object as chartData.
     */
    public ArrayList<CarTemperature> temperatureList = new ArrayList<CarTemperature>();
    public TemperatureMarkerView markerView;

    public float maxTemperature = 0f; // 最高温度
    public float minTemperature = 0f; // 最低温度

    /**
     * Largest tempCount among the loaded readings. It picks how many legend rows, min/max channels
     * and chart lines are used, and anything outside 1 to 4 yields no lines.
     */
    public int sensorCount = 0; // 温度传感器数量 1-4

    /**
     * Last list returned by the view model, handed to the full-screen screen through AppStore.
     * Before any load it is this empty list.
     */
    public ArrayList<CarTemperature> chartData = new ArrayList<CarTemperature>(); // 图表所有数据
    /**
     * Three type labels. Their order must match positions 0, 1 and 2 in applyTypeSelection.
     */
    public List<String> mLabels = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context1) {
        super.onAttach(context1);
        context = context1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            carId = args.getString("carId");
            machineName = args.getString("machineName");
        }
        viewModel = new TemperatureStatisticViewModel();
        viewModel.setCallback(this);
        mLabels.add(getString(R.string.Df));
        mLabels.add(getString(R.string.k7));
        mLabels.add(getString(R.string.l7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the fragment so a query still in flight cannot call back into a destroyed
        // fragment.
        if (viewModel != null) viewModel.setCallback(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initDateDefaults();

        bindListeners();
        // Runs after the default window is written into the text views, because loadData reads
        // those texts.
        loadData();
    }

    public final void initView(View view) {
        maxTempText = view.findViewById(R.id.Yj);
        minTempText = view.findViewById(R.id.el);
        chartIconTop = view.findViewById(R.id.N6);
        chartIconBottom = view.findViewById(R.id.f7);
        chartContainer = view.findViewById(R.id.Zd);
        fullScreenButton = view.findViewById(R.id.I3);
        startTimeText = view.findViewById(R.id.Fo);
        endTimeText = view.findViewById(R.id.gj);
        filterButton = view.findViewById(R.id.y6);
        rangeLayout = view.findViewById(R.id.Ra);
        temperatureChart = view.findViewById(R.id.M8);
        firstLabel = view.findViewById(R.id.pp);
        secondLabel = view.findViewById(R.id.mp);
        thirdLabel = view.findViewById(R.id.op);
        fourthLabel = view.findViewById(R.id.np);
        sensorLayout1 = view.findViewById(R.id.Qa);
        sensorLayout2 = view.findViewById(R.id.Na);
        sensorLayout3 = view.findViewById(R.id.Pa);
        sensorLayout4 = view.findViewById(R.id.Oa);
        titleLabel = view.findViewById(R.id.Jo);
        noDataLayout = view.findViewById(R.id.Zd);
        dataIcon = view.findViewById(R.id.R5);

        // 处理 resource 替换
        String tempLabel1 = getString(R.string.Ve);
        // Removes every ASCII colon from each sensor label, so a string "X:" is shown as "X".
        if (tempLabel1.contains(":")) tempLabel1 = tempLabel1.replace(":", "");
        String tempLabel2 = getString(R.string.Se);
        if (tempLabel2.contains(":")) tempLabel2 = tempLabel2.replace(":", "");
        String tempLabel3 = getString(R.string.Ue);
        if (tempLabel3.contains(":")) tempLabel3 = tempLabel3.replace(":", "");
        String tempLabel4 = getString(R.string.Te);
        if (tempLabel4.contains(":")) tempLabel4 = tempLabel4.replace(":", "");
        firstLabel.setText(tempLabel1);
        secondLabel.setText(tempLabel2);
        thirdLabel.setText(tempLabel3);
        fourthLabel.setText(tempLabel4);

        String title = getString(R.string.be);
        // The title drops ASCII colons, or full-width colons only when it has no ASCII colon.
        if (title.contains(":")) title = title.replace(":", "");
        else if (title.contains("：")) title = title.replace("：", "");
        titleLabel.setText(title);

        // 抽屉和过滤器控件
        filterDrawer = view.findViewById(R.id.R2);
        intervalInput = view.findViewById(R.id.u3);
        hintLayout = view.findViewById(R.id.B9);
        hintImage = view.findViewById(R.id.Z5);
        typeLabels = view.findViewById(R.id.F8);
        resetButton = view.findViewById(R.id.I0);
        confirmButton = view.findViewById(R.id.U0);

        temperatureChart.setNoDataText(getString(R.string.y7));
        noDataLayout.setVisibility(View.VISIBLE);
        dataIcon.setVisibility(View.GONE);

        // Created once and reused on every load. onTemperatureLoaded feeds it the sensor count and
        // the reading list.
        markerView = new TemperatureMarkerView(context, R.layout.I6);
    }

    private void initDateDefaults() {
        // 默认起始时间
        startTimeValue = TimeUtils.getPastDate(6);
        startTimeText.setText(startTimeValue);
        // 默认结束时间
        endTimeValue = TimeUtils.formatDate(new Date());
        endTimeText.setText(endTimeValue);

        // Both pickers are built once. Their callbacks go to onStartPicked and onEndPicked, which
        // validate and reload at once.
        startPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.gd, (timePickerView, millseconds) -> onStartPicked(timePickerView, millseconds));
        endPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.ad, (timePickerView, millseconds) -> onEndPicked(timePickerView, millseconds));
    }

    private void bindListeners() {
        filterButton.setOnClickListener(view -> toggleDrawer(view));

        fullScreenButton.setOnClickListener(view -> onFullScreenClick(view));

        hintLayout.setOnClickListener(view -> onHintClick(view));

        filterDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Refills the drawer from the applied interval and type each time it opens, so
                // earlier edits that were not confirmed are shown as discarded. Indexes other than
                // 0 to 2 leave the selection as it is.
                intervalInput.setText(interval + "");
                switch (appliedTypeIndex) {
                    case 0:
                        typeLabels.setSelects(0);
                        break;
                    case 1:
                        typeLabels.setSelects(1);
                        break;
                    case 2:
                        typeLabels.setSelects(2);
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
        });

        resetButton.setOnClickListener(view -> onResetClick(view));

        confirmButton.setOnClickListener(view -> onConfirmClick(view));

        // Installs the labels and selects label 0 before any drawer interaction.
        setupTypeLabels();

        startTimeText.setOnClickListener(view -> onStartTimeClick(view));

        endTimeText.setOnClickListener(view -> onEndTimeClick(view));
    }

    private void onFullScreenClick(View view) {
        // Shares the list by reference through the AppStore singleton rather than the intent.
        AppStore.INSTANCE.setTemperatureData(chartData);
        startActivity(new Intent(context, TemperatureChartFullScreenActivity.class));
    }

    private void onHintClick(View view) {
        showHint(hintImage);
    }


    private void onResetClick(View view) {
        // Resets only the drawer controls and the staged window. Nothing reaches the chart until
        // confirm copies the values.
        intervalInput.setText("5");
        currentTypeIndex = 0;
        typeLabels.setSelects(0);
        startTimeValue = TimeUtils.getTodayStart();
        endTimeValue = TimeUtils.getTodayEnd();
    }

    private void onConfirmClick(View view) {
        // Empty or non-numeric input, and zero or negative numbers, all end at the toast with the
        // drawer left open and nothing applied. For example "abc" gives 0 and is refused, while
        // "10" sets interval to 10.
        int parsedInterval = 0;
        try {
            parsedInterval = Integer.parseInt(intervalInput.getText().toString());
        } catch (NumberFormatException ignored) {
            // leaves parsedInterval at 0
        }
        if (parsedInterval <= 0) {
            showToast(getString(R.string.ae));
            return;
        }
        interval = parsedInterval;
        // 将暂存的值应用到实际变量与UI，再加载数据
        startTimeText.setText(startTimeValue);
        endTimeText.setText(endTimeValue);
        appliedTypeIndex = currentTypeIndex;
        KeyboardUtils.hideSoftInput(getActivity());
        filterDrawer.closeDrawer(Gravity.END);
        loadData();
    }

    private void onStartTimeClick(View view) {
        showStartPicker(1);
    }

    private void onEndTimeClick(View view) {
        showEndPicker(1);
    }

    private void showEndPicker(int which) {
        if (which == 1) {
            // Showing is skipped while the dialog is already attached, so a quick double tap does
            // not add the same dialog fragment twice. Only which == 1 shows anything.
            if (!endPicker.isAdded()) {
                endPicker.show(getChildFragmentManager(), "end");
            }
        }
    }

    private void showStartPicker(int which) {
        if (which == 1) {
            if (!startPicker.isAdded()) {
                startPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    public final void loadData() {
        // When StringUtils.isEmpty(carId) holds, no query is sent and the current chart stays as it is.
        if (StringUtils.isEmpty(carId)) return;
        // The start text gets ":00" and the end text ":59" before conversion, so a window ending
        // at a minute takes in that minute's last second.
        viewModel.queryTemperature(
                carId,
                TimeUtils.toRequestTime(startTimeText.getText().toString() + ":00"),
                TimeUtils.toRequestTime(endTimeText.getText().toString() + ":59"),
                interval
        );
    }

    public final void onStartPicked(TimePickerDialog timePickerView, long millseconds) {
        applyPickedDate(new Date(millseconds), 1);
    }

    public final void onEndPicked(TimePickerDialog timePickerView, long millseconds) {
        applyPickedDate(new Date(millseconds), 2);
    }

    /**
     * which 1 is a new start checked against the shown end, and any other value is a new end
     * checked against the shown start. A null pair from checkRange leaves everything unchanged. A
     * pair sets staged and shown times to its values and reloads at once, without the drawer's
     * confirm.
     */
    private void applyPickedDate(Date date, int which) {
        kotlin.Pair<String, String> range;
        if (which == 1) {
            long endTime = TimeUtils.parseTime(endTimeText.getText().toString());
            range = DatePickerHelper.INSTANCE.checkRange(context, date, endTime, true);
        } else {
            long startTime = TimeUtils.parseTime(startTimeText.getText().toString());
            range = DatePickerHelper.INSTANCE.checkRange(context, date, startTime, false);
        }
        if (range != null) {
            startTimeValue = range.getFirst();
            endTimeValue = range.getSecond();
            startTimeText.setText(range.getFirst());
            endTimeText.setText(range.getSecond());
            loadData();
        }
    }

    @Override
    public void onTemperatureLoaded(List<CarTemperature> list) {
        // The cast requires the view model to pass an ArrayList. The same object then also serves
        // as temperatureList.
        chartData = (ArrayList<CarTemperature>) list;
        //重置ZOOM的激活状态
        temperatureChart.fitScreen();
        temperatureList.clear();
        sensorCount = 0;
        if (list.size() != 0) {
            temperatureList = (ArrayList<CarTemperature>) list;
            timeStrings = new String[temperatureList.size()];
            for (int i = 0; i < temperatureList.size(); i++) {
                CarTemperature item = temperatureList.get(i);
                // Rewrites each item's pointDt in place with the "yyyy-MM-dd HH:mm:ss" pattern, so
                // the marker and the full-screen screen see the converted text too.
                item.pointDt = TimeUtils.convertTime("yyyy-MM-dd HH:mm:ss", item.pointDt);
                timeStrings[i] = item.pointDt;
                // Keeps the largest tempCount. Counts of 2, 3 and 2 give sensorCount 3.
                if (sensorCount < item.tempCount) {
                    sensorCount = item.tempCount;
                }
            }
            markerView.setMaxCountAndData(sensorCount, temperatureList);
            // Both extremes start at the first reading's temperature0 and then take in the first
            // sensorCount channels of each reading. With two sensors and readings (20, 25) and
            // (18, 30), the max is 30 and the min 18. A count outside 1 to 4 leaves both at that
            // first value.
            maxTemperature = temperatureList.get(0).temperature0;
            minTemperature = temperatureList.get(0).temperature0;
            // 按传感器数量显示对应图例并统计最高、最低温度
            for (int i = 0; i < temperatureList.size(); i++) {
                CarTemperature item = temperatureList.get(i);
                switch (sensorCount) {
                    case 1:
                        // Legend rows are only made visible here, one per sensor up to
                        // sensorCount.
                        sensorLayout1.setVisibility(View.VISIBLE);
                        if (maxTemperature < item.temperature0) maxTemperature = item.temperature0;
                        if (minTemperature > item.temperature0) minTemperature = item.temperature0;
                        break;
                    case 2:
                        sensorLayout1.setVisibility(View.VISIBLE);
                        sensorLayout2.setVisibility(View.VISIBLE);
                        if (maxTemperature < item.temperature0) maxTemperature = item.temperature0;
                        if (maxTemperature < item.temperature1) maxTemperature = item.temperature1;
                        if (minTemperature > item.temperature0) minTemperature = item.temperature0;
                        if (minTemperature > item.temperature1) minTemperature = item.temperature1;
                        break;
                    case 3:
                        sensorLayout1.setVisibility(View.VISIBLE);
                        sensorLayout2.setVisibility(View.VISIBLE);
                        sensorLayout3.setVisibility(View.VISIBLE);
                        if (maxTemperature < item.temperature0) maxTemperature = item.temperature0;
                        if (maxTemperature < item.temperature1) maxTemperature = item.temperature1;
                        if (maxTemperature < item.temperature2) maxTemperature = item.temperature2;
                        if (minTemperature > item.temperature0) minTemperature = item.temperature0;
                        if (minTemperature > item.temperature1) minTemperature = item.temperature1;
                        if (minTemperature > item.temperature2) minTemperature = item.temperature2;
                        break;
                    case 4:
                        sensorLayout1.setVisibility(View.VISIBLE);
                        sensorLayout2.setVisibility(View.VISIBLE);
                        sensorLayout3.setVisibility(View.VISIBLE);
                        sensorLayout4.setVisibility(View.VISIBLE);
                        if (maxTemperature < item.temperature0) maxTemperature = item.temperature0;
                        if (maxTemperature < item.temperature1) maxTemperature = item.temperature1;
                        if (maxTemperature < item.temperature2) maxTemperature = item.temperature2;
                        if (maxTemperature < item.temperature3) maxTemperature = item.temperature3;
                        if (minTemperature > item.temperature0) minTemperature = item.temperature0;
                        if (minTemperature > item.temperature1) minTemperature = item.temperature1;
                        if (minTemperature > item.temperature2) minTemperature = item.temperature2;
                        if (minTemperature > item.temperature3) minTemperature = item.temperature3;
                        break;
                }
            }
            maxTempText.setText(RateFormatter.INSTANCE.format(maxTemperature));
            minTempText.setText(RateFormatter.INSTANCE.format(minTemperature));
            showChartIcons();
            configureChart();
            updateChart();
        } else {
            // With no readings, sensorCount is 0 and temperatureList is empty, so updateChart
            // builds no data sets and the no-data layout is shown.
            sensorLayout1.setVisibility(View.GONE);
            sensorLayout2.setVisibility(View.GONE);
            sensorLayout3.setVisibility(View.GONE);
            sensorLayout4.setVisibility(View.GONE);
            maxTempText.setText("-");
            minTempText.setText("-");
            configureChart();
            updateChart();
        }
    }

    public final void showChartIcons() {
        chartIconTop.setVisibility(View.VISIBLE);
        chartIconBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        hideLoading();
        ToastUtils.showShort(R.string.m7);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtils.showShort(msg);
    }

    public final void toggleDrawer(View view) {
        // Closes every drawer when the end drawer is open, and opens only the end drawer
        // otherwise.
        if (filterDrawer.isDrawerOpen(Gravity.END)) {
            filterDrawer.closeDrawers();
        } else {
            filterDrawer.openDrawer(Gravity.END);
        }
    }

    public final void showHint(View view) {
    }


    public final void setupTypeLabels() {
        // Single selection that cannot be cleared by tapping the chosen label again, so exactly
        // one type is always selected.
        typeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        typeLabels.setOnLabelClickListener((label, data, position) -> onLabelClick(label, data, position));
        typeLabels.setLabels(mLabels);
        typeLabels.setSelects(0);
    }

    /**
     * Selects the tapped label and only stages its window. The chart changes on confirm.
     */
    public final void onLabelClick(TextView tv, Object obj, int position) {
        typeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        typeLabels.setSelects(position);
        applyTypeSelection(position);
    }

    private void applyTypeSelection(int position) {
        switch (position) {
            case 0:
                // Each position sets its own start. The end is the current time in all three
                // cases, and currentTypeIndex follows the position.
                startTimeValue = TimeUtils.getTodayStart();
                currentTypeIndex = 0;
                break;
            case 1:
                startTimeValue = TimeUtils.getPastDate(2);
                currentTypeIndex = 1;
                break;
            case 2:
                startTimeValue = TimeUtils.getPastDate(6);
                currentTypeIndex = 2;
                break;
        }
        // Runs even for a position outside 0 to 2, which then changes only the staged end.
        endTimeValue = TimeUtils.formatDate(new Date());
    }

    private void configureChart() {
        // 设置图表属性
        temperatureChart.setPinchZoom(true);
        temperatureChart.setDragEnabled(true);
        temperatureChart.setScaleEnabled(true);
        temperatureChart.getDescription().setEnabled(false);
        temperatureChart.setScaleXEnabled(true);
        temperatureChart.setScaleYEnabled(true);
        temperatureChart.getLegend().setEnabled(false);
        // Zooms 20 times on x around pixel (0, 0), so a load first shows about a twentieth of the
        // readings from the left end. Running after fitScreen keeps it from compounding.
        temperatureChart.zoom(20f, 1f, 0f, 0f);

        temperatureChart.setMarker(markerView);
        temperatureChart.setExtraLeftOffset(15);
        temperatureChart.setExtraRightOffset(15);

        XAxis xAxis = temperatureChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setGranularity(0.5f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the float position, so with granularity 0.5 both 2.0 and 2.5 give
                // timeStrings[2]. Out-of-range indexes and empty entries give no label.
                int val = (int) value;
                if (val < 0 || val >= timeStrings.length || StringUtils.isEmpty(timeStrings[val])) {
                    return "";
                }
                return timeStrings[val];
            }
        });

        YAxis leftAxis = temperatureChart.getAxisLeft();
        YAxis rightAxis = temperatureChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setGranularity(1f);
        // The Y range runs from -20, or 5 below the lowest reading when that is lower, up to 5
        // above the highest reading, so 30 gives -20..35. On an empty result, maxTemperature and
        // minTemperature keep their values from the previous load.
        leftAxis.setAxisMaximum(maxTemperature + 5);
        leftAxis.setAxisMinimum(Math.min(-20, minTemperature - 5));
    }

    private void updateChart() {
        // 构建数据集
        ArrayList<Entry> lineData1 = new ArrayList<>();
        ArrayList<Entry> lineData2 = new ArrayList<>();
        ArrayList<Entry> lineData3 = new ArrayList<>();
        ArrayList<Entry> lineData4 = new ArrayList<>();

        for (int i = 0; i < temperatureList.size(); i++) {
            int temperature1 = temperatureList.get(i).temperature0;
            int temperature2 = temperatureList.get(i).temperature1;
            int temperature3 = temperatureList.get(i).temperature2;
            int temperature4 = temperatureList.get(i).temperature3;
            lineData1.add(new Entry(i, temperature1));
            lineData2.add(new Entry(i, temperature2));
            lineData3.add(new Entry(i, temperature3));
            lineData4.add(new Entry(i, temperature4));
        }

        List<ILineDataSet> dataSets = new LinkedList<>();
        // Each line gets the same base label plus its sensor number and its own color. Cases 1 to
        // 4 add that many lines, in order.
        switch (sensorCount) {
            case 1:
                dataSets.add(createLineDataSet(lineData1, getString(R.string.Sa).toString() + "1", ColorUtils.getColor(R.color.s)));
                break;
            case 2:
                dataSets.add(createLineDataSet(lineData1, getString(R.string.Sa).toString() + "1", ColorUtils.getColor(R.color.s)));
                dataSets.add(createLineDataSet(lineData2, getString(R.string.Sa).toString() + "2", ColorUtils.getColor(R.color.H)));
                break;
            case 3:
                dataSets.add(createLineDataSet(lineData1, getString(R.string.Sa).toString() + "1", ColorUtils.getColor(R.color.s)));
                dataSets.add(createLineDataSet(lineData2, getString(R.string.Sa).toString() + "2", ColorUtils.getColor(R.color.H)));
                dataSets.add(createLineDataSet(lineData3, getString(R.string.Sa).toString() + "3", ColorUtils.getColor(R.color.C)));
                break;
            case 4:
                dataSets.add(createLineDataSet(lineData1, getString(R.string.Sa).toString() + "1", ColorUtils.getColor(R.color.s)));
                dataSets.add(createLineDataSet(lineData2, getString(R.string.Sa).toString() + "2", ColorUtils.getColor(R.color.H)));
                dataSets.add(createLineDataSet(lineData3, getString(R.string.Sa).toString() + "3", ColorUtils.getColor(R.color.C)));
                dataSets.add(createLineDataSet(lineData4, getString(R.string.Sa).toString() + "4", ColorUtils.getColor(R.color.S)));
                break;
        }
        // Without data sets the chart is cleared and the no-data layout replaces the data icon, so
        // sensorCount 0 or over 4 always shows the empty state.
        if (dataSets.size() != 0) {
            LineData data = new LineData(dataSets);
            data.setValueTextSize(9f);
            // Point values are not drawn, so the value text size has no visible effect while
            // drawing is off.
            data.setDrawValues(false);
            temperatureChart.setData(data);
            noDataLayout.setVisibility(View.GONE);
            dataIcon.setVisibility(View.VISIBLE);
        } else {
            temperatureChart.setData(null);
            noDataLayout.setVisibility(View.VISIBLE);
            dataIcon.setVisibility(View.GONE);
        }
    }

    private LineDataSet createLineDataSet(ArrayList<Entry> values, String label, int color) {
        // 设置折线样式
        LineDataSet lineDataSet = new LineDataSet(values, label);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setCircleColor(color);
        lineDataSet.setHighLightColor(Color.parseColor("#999999"));
        lineDataSet.setColor(color);
        // Only the vertical highlight line is drawn at a touched point, in the gray set just
        // above.
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // Returns the left axis minimum, which configureChart sets on each load, as the
                // fill baseline.
                return temperatureChart.getAxisLeft().getAxisMinimum();
            }
        });
        // Points are joined by straight segments.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        return lineDataSet;
    }
}
