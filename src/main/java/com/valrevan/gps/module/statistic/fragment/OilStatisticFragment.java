/*
 * Shows a car's oil statistics: summary figures, an oil-level line chart and a list of refuel and
 * steal intervals, with a side drawer for filtering by rate and time range. After the views are
 * bound in onViewCreated, requestStatistics builds a parameter map from the car id, the shown
 * start and end times and the rate bounds, and passes it to OilStatisticViewModel, which reports
 * back through onStatisticLoaded. A pending range is held in startTimeText and endTimeText;
 * quick-range labels and the today action change only that pending range, and the filter action
 * copies it into the visible time views before requesting. A time picked in a dialog updates both
 * at once and requests straight away.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.OilStatisticsAdapter;
import com.valrevan.gps.bean.statistics.OilStatisticBean;
import com.valrevan.gps.bean.statistics.RefuelData;
import com.valrevan.gps.bean.statistics.RefuelDayData;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentOilStatisticBinding;
import com.valrevan.gps.module.statistic.OilStatisticsChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.OilStatisticViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.LineChartUtil;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.DatePickerHelper;
import com.valrevan.gps.util.RateFormatter;
import com.valrevan.gps.widget.CustomMarkerView;
import com.valrevan.gps.widget.CustomXAxisRenderer;
import com.valrevan.gps.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public class OilStatisticFragment extends BaseFragment<FragmentOilStatisticBinding> implements OilStatisticViewModel.Callback {

    // ViewModel / Context
    public Context context;
    /**
     * Created in onCreate and given this fragment as its callback; the callback is cleared again
     * in onDestroy.
     */
    public OilStatisticViewModel viewModel;

    // View references
    public TextView oilConsumptionView;
    public TextView totalRefuelView;
    public TextView refuelCountView;
    public TextView stealCountView;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageView filterButton;
    public DrawerLayout drawerLayout;
    public LineChart lineChart;
    public RecyclerView recyclerView;
    public ObservableScrollView scrollView;
    public LinearLayout summaryLayout;
    public RelativeLayout emptyView;
    public FrameLayout fullScreenButton;
    public TextView summaryTitleView;
    public TextView summaryUnitView;
    public Button searchButton;
    public Button resetButton;
    public LabelsView labelsView;

    // Filter drawer views
    public EditText minRateInput;
    public EditText maxRateInput;
    public LinearLayout startTimeRow;
    public LinearLayout endTimeRow;
    public ImageView startTimeIcon;
    public ImageView endTimeIcon;

    // Time pickers
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;

    // Data & adapter
    public OilStatisticsAdapter oilStatisticsAdapter;
    public LineChartUtil chartHelper;

    // State
    public double lat = 0;
    /**
     * Location fields lat, lon, latc and lonc are filled from the list item the user taps.
     */
    public double lon = 0;
    public double latc = 0;
    public double lonc = 0;
    /**
     * Set to the tapped interval's start time, separate from the filter range kept in
     * startTimeText.
     */
    public String startTime = "";
    public String endTime = "";
    public String placeholder = "-";

    public String carId = "";
    public String machineName;
    public int minRate = 21;  // lower bound of the rate filter
    public int maxRate = 60;   // upper bound of the rate filter
    public int selectedLabel = 0;  // index of the selected quick range label

    /**
     * Pending range text, shown in startTimeView and endTimeView only when applyFilter or
     * applyPickedRange copies it there.
     */
    public String startTimeText = "";
    public String endTimeText = "";
    /**
     * Last list drawn by showRefuelChart, with its point times already reformatted;
     * openFullScreenChart hands it on.
     */
    public List<RefuelDayData> refuelDayList = new ArrayList<>();
    /**
     * Filled in onCreate with three labels; their positions 0, 1 and 2 are the cases handled by
     * setQuickRange.
     */
    public List<String> labels = new ArrayList<>();
    public QMUIPopup popup = null;

    /**
     * Shows the loading indicator.
     */
    public final void refreshData() {
        // Shows the loading indicator and nothing more; the location and start time stored by the
        // item click are not sent anywhere here.
        showLoading();

    }

    // Requests the statistics for the selected car and time range
    public final void requestStatistics() {
        // StringUtils.isEmpty also treats null as empty, so a carId left null by missing arguments
        // makes this return before any loading is shown.
        if (StringUtils.isEmpty(carId)) {
            return;
        }
        showLoading();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("carId", carId);
        params.put("mapType", String.valueOf(AppStore.getMapType()));
        // Seconds are appended to the shown minute text, ":00" for the start and ":59" for the
        // end, so the last selected minute is fully covered.
        params.put("startTime", TimeUtils.toRequestTime(startTimeView.getText().toString() + ":00"));
        params.put("endTime", TimeUtils.toRequestTime(endTimeView.getText().toString() + ":59"));
        params.put("filter", "false");
        // The rate bounds are sent divided by 60, so the defaults 21 and 60 become about 0.35 and
        // 1.0 before RateFormatter turns them into text.
        params.put("minRate", RateFormatter.INSTANCE.format((double) minRate / 60.0));
        params.put("maxRate", RateFormatter.INSTANCE.format((double) maxRate / 60.0));
        viewModel.loadStatistics(params);

    }

    @Override
    public void onStatisticLoaded(OilStatisticBean bean) {
        // The loading indicator is hidden first, for both a loaded bean and a null one.
        hideLoading();
        if (bean != null) {
            oilConsumptionView.setText(String.valueOf((int) bean.getOilConsumption()));
            totalRefuelView.setText(String.valueOf((int) bean.getTotalRefuel()));
            // Refuel intervals are read without a null check and must be present, while steal
            // intervals may be null and then show "-".
            refuelCountView.setText(String.valueOf(bean.getRefuelIntervals().size()));
            List<RefuelData> refuelDataList = new ArrayList<>();
            // Refuel and steal intervals are merged into one list for the adapter, with refuels
            // first.
            refuelDataList.addAll(bean.getRefuelIntervals());
            if (bean.getStealIntervals() != null) {
                stealCountView.setText(String.valueOf(bean.getStealIntervals().size()));
                refuelDataList.addAll(bean.getStealIntervals());
            } else {
                stealCountView.setText("-");
            }

            // The chart is drawn before the list check; with data it hides emptyView itself.
            showRefuelChart(bean.getOilStas());

            if (refuelDataList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                oilStatisticsAdapter.setData(refuelDataList);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            oilConsumptionView.setText("-");
            totalRefuelView.setText("-");
            refuelCountView.setText("-");
            stealCountView.setText("-");
            // An empty list sends the chart down its empty-state path, so a null result still
            // clears the chart.
            showRefuelChart(new ArrayList<>());
        }
    }

    /**
     * Shows the oil level chart.
     */
    private void showRefuelChart(List<RefuelDayData> list) {
        // Kept before the empty check so the full-screen chart always sees the latest list, even
        // when it is empty.
        refuelDayList = list;
        if (list.isEmpty()) {
            chartHelper.showEmpty(getString(R.string.y7));
            return;
        }

        ArrayList<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The x value is the list index, so the axis formatter and the marker view can map an
            // x value back to the same list entry.
            entryList.add(new Entry(i, list.get(i).getOil()));
            // Point times are rewritten in place in the shared beans, so later readers of this
            // list see the formatted text.
            list.get(i).setPointDt(TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", list.get(i).getPointDt()));
        }

        chartHelper.setData(entryList, R.color.b, true, false, 0);
        lineChart.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        chartHelper.setXAxisValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The modulo keeps an axis value inside the list, e.g. a value of 12.0 with 10
                // points maps to index 2.
                int index = (int) value % list.size();

                String rawDate = list.get(index).getPointDt();
                // Drops the first five characters (the year and its dash) of a yyyy-MM-dd HH:mm:ss
                // time and replaces the space with a line break, giving a two-line month-day and
                // time label.
                return rawDate.substring(5).replace(" ", "\n");
            }
        });

        chartHelper.setXAxisOffsets(10f, 10f, 0);
        chartHelper.setYAxisOffsets(10f, 10f, 0);
        chartHelper.setHighlightEnabled(true);

        LineChart chart = chartHelper.getChart();
        chart.getXAxis().setTextSize(8F);
        // The extra bottom offset leaves room for the two-line axis labels drawn by the custom
        // renderer.
        chart.setExtraBottomOffset(16f);

        chart.setXAxisRenderer(
                new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT))
        );

        // Marker view for the chart
        CustomMarkerView markerView = new CustomMarkerView(context, R.layout.N5);
        // The marker gets the same list as the chart so a highlighted x index resolves to its day
        // entry.
        markerView.setOilStatisticsBeans(list);
        chartHelper.setMarkerView(markerView);

    }

    /**
     * Opens the chart in full screen.
     */
    private void openFullScreenChart(View v) {
        // The list goes through AppStore rather than the Intent, so the full-screen activity must
        // read it from there.
        AppStore.INSTANCE.setOilStatisticsData(refuelDayList);
        startActivity(new Intent(context, OilStatisticsChartFullScreenActivity.class));
    }

    /**
     * Resets the filter inputs.
     */
    public final void resetInputs() {
        minRateInput.setText("21");
        maxRateInput.setText("60");
        // Moves the cursor to the end of the restored minimum text before focusing it; the minRate
        // and maxRate fields are left unchanged until applyFilter runs.
        minRateInput.setSelection(minRateInput.getText().toString().length());
        minRateInput.requestFocus();

    }

    /**
     * Sets up the list.
     */
    public final void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Disabled so the list scrolls as part of the surrounding scroll view instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);

        oilStatisticsAdapter = new OilStatisticsAdapter(context, new OilStatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View v, int position) {
                // The position indexes the adapter's current data, which onStatisticLoaded fills
                // with refuel and steal intervals.
                RefuelData data = (RefuelData) oilStatisticsAdapter.getData().get(position);
                lat = data.getLat();
                lon = data.getLon();
                latc = data.getLatc();
                lonc = data.getLonc();
                startTime = data.getStartTime();
                refreshData();
            }
        });
        recyclerView.setAdapter(oilStatisticsAdapter);

    }

    /**
     * Sets up the time pickers.
     */
    public final void initPickers() {
        // Default range runs from six days back to the default end time, and it is also shown at
        // once because the first request reads the views.
        startTimeText = TimeUtils.getStartTimeDaysAgo(6);
        endTimeText = TimeUtils.getDefaultEndTime();
        startTimeView.setText(startTimeText);
        endTimeView.setText(endTimeText);

        startTimePicker = DatePickerHelper.INSTANCE.createTimePicker(
                getActivity().getResources(),
                R.string.gd,
                (picker, millis) -> onStartPicked(picker, millis)
        );
        endTimePicker = DatePickerHelper.INSTANCE.createTimePicker(
                getActivity().getResources(),
                R.string.ad,
                (picker, millis) -> onEndPicked(picker, millis)
        );
    }

    /**
     * Sets up the quick range labels.
     */
    private void initLabels() {
        // One label is always selected, and tapping the selected label again does not clear it.
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        labelsView.setOnLabelClickListener((label, data, position) ->
                onLabelSelected(label, data, position)
        );
        labelsView.setLabels(labels);

    }

    /**
     * Applies the filter conditions.
     */
    private void applyFilter() {
        String minText = minRateInput.getText().toString().trim();
        // An empty field falls back to the default bound; text that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        minRate = minText.isEmpty() ? 21 : Integer.parseInt(minText);
        String maxText = maxRateInput.getText().toString().trim();
        maxRate = maxText.isEmpty() ? 60 : Integer.parseInt(maxText);
        // For example, a minimum of 50 and a maximum of 30 shows a toast and returns with the
        // drawer still open; both fields keep the values just parsed.
        if (minRate > maxRate) {
            showToast(getString(R.string.f4));
            return;
        }
        // Only here does the pending range reach the visible views, which requestStatistics then
        // reads.
        startTimeView.setText(startTimeText);
        endTimeView.setText(endTimeText);
        drawerLayout.closeDrawer(GravityCompat.END);
        requestStatistics();

    }


    /**
     * Resets the filter inputs and selects today's range.
     */
    private void selectToday() {
        resetInputs();
        // Selects the first label (today), matching the pending range set just below; nothing is
        // requested until the filter is applied.
        labelsView.setSelects(0);
        startTimeText = TimeUtils.getTodayStartTime();
        endTimeText = TimeUtils.getDefaultEndTime();

    }

    /**
     * Toggles the filter drawer.
     */
    public final void toggleDrawer(View v) {
        // 8388613 is the value of Gravity.END, the same edge that applyFilter closes through
        // GravityCompat.END.
        if (drawerLayout.isDrawerOpen(8388613)) {
            drawerLayout.closeDrawer(8388613);
        } else {
            drawerLayout.openDrawer(8388613);
        }

    }

    /**
     * Click on the start time row.
     */
    public final void onStartTimeClick(View v) {
        // Passes the start icon with type 0; onDateFieldClick has an empty body, so the row click
        // has no effect.
        onDateFieldClick(startTimeIcon, 0);

    }

    /**
     * Click on the end time row.
     */
    public final void onEndTimeClick(View v) {
        onDateFieldClick(endTimeIcon, 1);

    }

    /**
     * Start time picked.
     */
    public final void onStartPicked(TimePickerDialog picker, long millis) {
        // Type 1 marks the picked date as a new start, and any other type as a new end.
        applyPickedRange(new Date(millis), 1);

    }

    /**
     * End time picked.
     */
    public final void onEndPicked(TimePickerDialog picker, long millis) {
        applyPickedRange(new Date(millis), 2);

    }


    /**
     * Label click: selects a quick time range.
     */
    public final void onLabelSelected(TextView label, Object data, int position) {
        // The select type is set again before the position is selected, keeping single,
        // non-clearable selection.
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        labelsView.setSelects(position);
        setQuickRange(position);

    }

    /**
     * Sets the time range for the selected label.
     */
    private void setQuickRange(int type) {
        switch (type) {
            // Position 0 starts today; positions 1 and 2 start two and six days back, and any
            // other position keeps the previous start.
            case 0:
                startTimeText = TimeUtils.getTodayStartTime();
                break;
            case 1:
                startTimeText = TimeUtils.getStartTimeDaysAgo(2);
                break;
            case 2:
                startTimeText = TimeUtils.getStartTimeDaysAgo(6);
                break;
        }
        // The end is always the current time, formatted now, unlike the default end that
        // initPickers and selectToday use.
        endTimeText = TimeUtils.formatDateTime(new Date());

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for building the adapter, chart helper, marker view and intents, so it is set
        // before any view setup runs.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave carId empty; if the bundle lacks the key it becomes null and
            // requestStatistics then returns early.
            carId = args.getString("carId");
            machineName = args.getString("machineName");
        }
        labels.add(getString(R.string.Df));
        labels.add(getString(R.string.k7));
        labels.add(getString(R.string.l7));

        viewModel = new OilStatisticViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Clearing the callback stops the view model from delivering results to a destroyed
            // fragment.
            viewModel.setCallback(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        oilConsumptionView = (TextView) view.findViewById(R.id.Pl);
        totalRefuelView = (TextView) view.findViewById(R.id.Ml);
        refuelCountView = (TextView) view.findViewById(R.id.Ol);
        stealCountView = (TextView) view.findViewById(R.id.Nl);
        startTimeView = (TextView) view.findViewById(R.id.Fo);
        endTimeView = (TextView) view.findViewById(R.id.gj);
        filterButton = (ImageView) view.findViewById(R.id.y6);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.R2);
        lineChart = (LineChart) view.findViewById(R.id.L8);
        recyclerView = (RecyclerView) view.findViewById(R.id.ve);
        scrollView = (ObservableScrollView) view.findViewById(R.id.Pb);
        summaryLayout = (LinearLayout) view.findViewById(R.id.ia);
        emptyView = (RelativeLayout) view.findViewById(R.id.U8);
        fullScreenButton = (FrameLayout) view.findViewById(R.id.I3);
        summaryTitleView = (TextView) view.findViewById(R.id.yp);
        summaryUnitView = (TextView) view.findViewById(R.id.xp);
        searchButton = (Button) view.findViewById(R.id.I0);
        resetButton = (Button) view.findViewById(R.id.U0);
        labelsView = (LabelsView) view.findViewById(R.id.K8);

        minRateInput = (EditText) view.findViewById(R.id.q3);
        maxRateInput = (EditText) view.findViewById(R.id.p3);
        startTimeRow = (LinearLayout) view.findViewById(R.id.w9);
        endTimeRow = (LinearLayout) view.findViewById(R.id.Ta);
        startTimeIcon = (ImageView) view.findViewById(R.id.Z5);
        endTimeIcon = (ImageView) view.findViewById(R.id.j8);

        // Labels must exist before chartHelper, the pickers and the adapter are set up, and all of
        // these before the first request, because requestStatistics reads the time views and
        // onStatisticLoaded uses chartHelper and the adapter.
        initLabels();

        chartHelper = new LineChartUtil(context, lineChart);

        initPickers();
        initRecycler();
        resetInputs();
        bindListeners();

        requestStatistics();

    }

    /**
     * Shows the start time picker.
     */
    private void showStartPicker(View view) {
        // The isAdded check stops a second tap from showing a dialog that is already added, which
        // the fragment manager would reject.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "");
        }

    }

    /**
     * Shows the end time picker.
     */
    private void showEndPicker(View view) {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "");
        }

    }

    /**
     * Click on a date field icon; does nothing.
     */
    public final void onDateFieldClick(View view, int type) {

    }

    /**
     * Applies the picked date to the time range.
     */
    private void applyPickedRange(Date selectedDate, int type) {
        Pair<String, String> range;
        if (type == 1) {
            // A new start is resolved against the currently shown end time, while a new end is
            // resolved against the shown start time.
            long currentEnd = TimeUtils.toMillis(endTimeView.getText().toString());
            range = DatePickerHelper.INSTANCE.resolveTimeRange(
                    context,
                    selectedDate,
                    currentEnd,
                    true
            );
        } else {
            long currentStart = TimeUtils.toMillis(startTimeView.getText().toString());
            range = DatePickerHelper.INSTANCE.resolveTimeRange(
                    context,
                    selectedDate,
                    currentStart,
                    false
            );
        }
        // A null range leaves the pending range, the views and the last request as they were.
        if (range != null) {
            startTimeText = range.getFirst();
            endTimeText = range.getSecond();
            startTimeView.setText(range.getFirst());
            endTimeView.setText(range.getSecond());
            requestStatistics();
        }


    }

    public static OilStatisticsAdapter getAdapter(OilStatisticFragment fragment) {
        // Static access to the adapter of a given fragment instance; it is null until initRecycler
        // has run.
        return fragment.oilStatisticsAdapter;
    }

    private void bindListeners() {
        filterButton.setOnClickListener(v -> toggleDrawer(v));
        startTimeRow.setOnClickListener(v -> onStartTimeClick(v));
        endTimeRow.setOnClickListener(v -> onEndTimeClick(v));
        startTimeView.setOnClickListener(v -> showStartPicker(v));
        endTimeView.setOnClickListener(v -> showEndPicker(v));

        // The button held in searchButton runs selectToday, which resets the inputs and picks
        // today's range without requesting; the one in resetButton runs applyFilter and requests.
        searchButton.setOnClickListener(v -> onTodayClick(v));
        resetButton.setOnClickListener(v -> onQueryClick(v));
        // Opens the full-screen chart with whatever list showRefuelChart last stored.
        fullScreenButton.setOnClickListener(v -> openFullScreenChart(v));
    }

    private void onTodayClick(View v) {
        selectToday();

    }

    private void onQueryClick(View v) {
        // Validation, closing the drawer and requesting all happen in applyFilter.
        applyFilter();

    }
}
