/*
 * Shows a paged list of trip records for one device over a time range, with a right-hand drawer
 * for filtering by ACC state, stop duration and an alternate range. onCreate reads the arguments
 * and registers this fragment as the view model's callback. onViewCreated sets a default range
 * from six days ago to now, wires the pickers, list and refresh layout, and makes the first load.
 * loadTrips reads the range from the header text views and asks the view model for a page; results
 * come back through onTripsLoaded, which appends them. The drawer edits a draft (selectedAccType
 * and the filter times) that onSureClicked commits before reloading from page one.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentTripDetailBinding;
import com.valrevan.gps.module.replay.TripRecordAdapter;
import com.valrevan.gps.module.statistic.viewmodel.TripDetailViewModel;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.DatePickerHelper;

import java.util.List;

public class TripDetailFragment extends BaseFragment<FragmentTripDetailBinding> implements TripDetailViewModel.TripsCallback, TripRecordAdapter.OnItemClickListener {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentTripDetailBinding viewBinding;
    /**
     * Created in onCreate with this fragment as its callback; onDestroy sets the callback back to
     * null.
     */
    public TripDetailViewModel viewModel;
    /**
     * Set in onAttach and used for inflating adapters, drawables, resolveRange and the input
     * method service, so these calls need the fragment attached.
     */
    public Context context;

    public TripRecordAdapter adapter;
    /**
     * Starts as an empty string, but onCreate may replace it with null when the argument is
     * missing; loadTrips checks for both before sending a request.
     */
    public String carId = "";
    public String machineName = "";
    public int machineType = 0;


    /**
     * Committed main range in millis, parsed from startTime and endTime. When one end is picked,
     * the other end is passed to resolveRange as its bound.
     */
    public long endMillis = 0;
    public long startMillis = 0;

    /**
     * Draft bounds for the drawer's own pickers. They reach the main range only when onSureClicked
     * copies the drawer text into the header.
     */
    public long filterEndMillis = 0;
    public long filterStartMillis = 0;

    /**
     * All four are built in initDefaults. Both start pickers show under the tag "start" and both
     * end pickers under "end" in the child fragment manager.
     */
    public TimePickerDialog mainStartPicker;
    public TimePickerDialog mainEndPicker;
    public TimePickerDialog filterStartPicker;
    public TimePickerDialog filterEndPicker;
    /**
     * One-based page index. It is reset to 1 before every fresh load and raised only by
     * onLoadMore.
     */
    public int pageNo = 1;

    public String startTime = "";
    public String endTime = "";

    public String filterStartTime = "";
    public String filterEndTime = "";
    public boolean hasPendingLoad = false;

    /** 筛选抽屉内 ACC 选项：0=全部, 1=开启, 2=关闭（确定前保存草稿，sure 后同步到 {@link #accType}） */
    public int selectedAccType = 0;
    /** ACC：0 全部 / 1 开启 / 2 关闭 */
    public int accType = 0;
    /** 停留时长筛选；null 表示不过滤 */
    public Long stopDuration = null;
    /**
     * Not sent with the request; onTripsLoaded compares each page's size with it. With 20, a page
     * of 20 rows keeps paging on, and a page of 13 marks the end.
     */
    public int pageSize = 20;
    public boolean hasMore = true;

    /**
     * The page number advances only while hasMore is true. finishLoadMore is still called, so the
     * footer stops spinning even when no request goes out.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            pageNo++;
            loadTrips();
        }
        viewBinding.refreshLayout.finishLoadMore(800);
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static TripDetailFragment newInstance(String deviceId, String machineName, int machineType) {
        Bundle args = new Bundle();
        args.putString("carId", deviceId);
        args.putString("machineName", machineName);
        args.putInt("machineType", machineType);
        TripDetailFragment fragment = new TripDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * whichType 1 means the header pickers; any other value means the drawer pickers. The isAdded
     * check stops a second show of a dialog that is already showing when the field is tapped
     * quickly.
     */
    private void showEndPicker(int whichType) {

        if (whichType == 1) {
            if (!mainEndPicker.isAdded()) {
                mainEndPicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndPicker.isAdded()) {
                filterEndPicker.show(getChildFragmentManager(), "end");
            }
        }
    }

    private void showStartPicker(int whichType) {
        if (whichType == 1) {
            if (!mainStartPicker.isAdded()) {
                mainStartPicker.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartPicker.isAdded()) {
                filterStartPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    /**
     * Clearing the adapter first means onTripsLoaded appends page 1 to an empty list instead of to
     * stale rows.
     */
    private void refreshList() {
        adapter.clearData();
        pageNo = 1;
        loadTrips();
        viewBinding.refreshLayout.finishRefresh(800);
    }

    @Override
    public void onTripsLoaded(int total, List<TripRecordBean> rows) {
        // Rows are appended in place to the adapter's own list, which is then passed back to
        // setData; total is not used. For example, with 20 rows already shown and 20 more
        // arriving, oldSize is 20, hasMore stays true, and the list scrolls to index 20, the first
        // new row.
        List data = adapter.getData();
        int oldSize = data.size();
        for (TripRecordBean r : rows) data.add(r);
        if (rows.size() < pageSize) {
            hasMore = false;
            viewBinding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            viewBinding.refreshLayout.setNoMoreData(false);
        }
        adapter.setData(data);
        viewBinding.rvStaying.scrollToPosition(oldSize);

        // The empty view is chosen from the combined list, so it appears only when the first page
        // came back empty.
        if (data.size() == 0) {
            viewBinding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            viewBinding.rvStaying.setVisibility(View.GONE);
        } else {
            viewBinding.includeNoData.rlNoData.setVisibility(View.GONE);
            viewBinding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the committed accType and stopDuration and the current pageNo, so callers must set
     * these before calling. It ends with finishRefresh whether or not the request returns yet.
     */
    private void loadTrips() {
        // No request is made when carId fails the StringUtils.isEmpty check. onCreate can set carId to null if
        // the "carId" argument is absent.
        if (StringUtils.isEmpty(carId)) return;
        // The header shows times to the minute. The start gets ":00" and the end ":59", so a range
        // ending at 18:40 covers 18:40:59 and the whole end minute is included.
        String s = viewBinding.include.tvStartTime.getText().toString() + ":00";
        String e = viewBinding.include.tvEndTime.getText().toString() + ":59";
        long startS = TimeUtils.toTimestamp(s);
        long endS = TimeUtils.toTimestamp(e);
        viewModel.requestTrips(carId, startS, endS, accType, stopDuration, pageNo);
        viewBinding.refreshLayout.finishRefresh(800);

    }


    /**
     * Must run after viewBinding is assigned and before bindListeners, because the click handlers
     * show the pickers created here. The main and filter ranges start out identical.
     */
    private void initDefaults() {
        startTime = TimeUtils.getTimeDaysAgo(6);
        endTime = TimeUtils.getCurrentTime();
        filterStartTime = startTime;
        filterEndTime = endTime;

        viewBinding.include.tvStartTime.setText(startTime);
        viewBinding.include.tvEndTime.setText(endTime);

        viewBinding.includeFilter.tvTimeChoseStart.setText(startTime);
        viewBinding.includeFilter.tvTimeChoseEnd.setText(endTime);

        // The chained assignment gives the main and filter millis the same values, so the first
        // drawer pick bounds against the same range as the header.
        startMillis = filterStartMillis = TimeUtils.toMillis(startTime);
        endMillis = filterEndMillis = TimeUtils.toMillis(endTime);

        // create pickers using helper
        mainStartPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.gd, (timePickerView, millis) -> onMainStartPicked(timePickerView, millis));
        mainEndPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.ad, (timePickerView, millis) -> onMainEndPicked(timePickerView, millis));
        filterStartPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.gd, (timePickerView, millis) -> onFilterStartPicked(timePickerView, millis));
        filterEndPicker = DatePickerHelper.INSTANCE.createPicker(getActivity().getResources(), R.string.ad, (timePickerView, millis) -> onFilterEndPicked(timePickerView, millis));
    }

    /**
     * Runs as the last step of onViewCreated and makes the first request for the default range.
     */
    private void applyDefaultRange() {
        filterStartTime = startTime;
        filterEndTime = endTime;
        loadTrips();
    }

    /**
     * type 1 means a start was picked and is checked against endMillis; type 2 means an end was
     * picked and is checked against startMillis. A null result leaves everything unchanged. On
     * success, autoRefresh triggers onRefresh, which loads; loadTrips is called directly only when
     * autoRefresh returns false, so each path makes a single request.
     */
    private void applyMainDate(java.util.Date millis, int type) {
        kotlin.Pair<String, String> res;
        if (type == 1) {
            res = DatePickerHelper.INSTANCE.resolveRange(context, millis, endMillis, true);
        } else {
            res = DatePickerHelper.INSTANCE.resolveRange(context, millis, startMillis, false);
        }
        if (res != null) {
            startTime = res.getFirst();
            endTime = res.getSecond();
            viewBinding.include.tvStartTime.setText(res.getFirst());
            viewBinding.include.tvEndTime.setText(res.getSecond());
            startMillis = TimeUtils.toMillis(startTime);
            endMillis = TimeUtils.toMillis(endTime);
            pageNo = 1;
            adapter.clearData();
            if (!viewBinding.refreshLayout.autoRefresh()) {
                loadTrips();
            }
        }
    }

    /**
     * Same range resolution as applyMainDate, but it only updates the drawer draft and sends no
     * request.
     */
    private void applyFilterDate(java.util.Date millis, int type) {
        kotlin.Pair<String, String> res;
        if (type == 1) {
            res = DatePickerHelper.INSTANCE.resolveRange(context, millis, filterEndMillis, true);
        } else {
            res = DatePickerHelper.INSTANCE.resolveRange(context, millis, filterStartMillis, false);
        }
        if (res != null) {
            filterStartTime = res.getFirst();
            filterEndTime = res.getSecond();
            filterStartMillis = TimeUtils.toMillis(filterStartTime);
            filterEndMillis = TimeUtils.toMillis(filterEndTime);
            viewBinding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
            viewBinding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for an absent key, which is how carId can become null.
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
            machineType = bundle.getInt("machineType");
        }
        viewModel = new TripDetailViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.setCallback(null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }



    /**
     * viewBinding must be assigned before any helper runs, since all of them use it. The filter
     * icon is hidden here, although bindListeners still attaches its click handler.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = mBinding;
        initDefaults();
        viewBinding.ivFilter.setVisibility(View.GONE);
        viewBinding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TripRecordAdapter(context);
        adapter.setOnItemClickListener(this);
        viewBinding.rvStaying.setAdapter(adapter);

        initBaseView();

        viewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        viewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // A pull-to-refresh, and any autoRefresh call, goes through refreshList and restarts from
        // page 1.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        viewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));



        bindListeners();
        // bindListeners runs before this first load, so every control is live by the time results
        // arrive.
        applyDefaultRange();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }



    private void bindListeners() {
        viewBinding.ivFilter.setOnClickListener(v -> onFilterIconClicked(v));
        viewBinding.includeFilter.tvTypeAccAll.setOnClickListener(v -> onAccAllClicked(v));
        viewBinding.includeFilter.tvTypeAccOn.setOnClickListener(v -> onAccOnClicked(v));
        viewBinding.includeFilter.tvTypeAccOff.setOnClickListener(v -> onAccOffClicked(v));
        viewBinding.include.tvStartTime.setOnClickListener(v -> onStartTimeClicked(v));
        viewBinding.include.tvEndTime.setOnClickListener(v -> onEndTimeClicked(v));
        viewBinding.includeFilter.tvTimeChoseStart.setOnClickListener(v -> onFilterStartClicked(v));
        viewBinding.includeFilter.tvTimeChoseEnd.setOnClickListener(v -> onFilterEndClicked(v));
        viewBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            // Each time the drawer opens, it shows the committed state again. Any draft left
            // unconfirmed on a previous open is discarded.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //恢复已确认的acc选中状态
                switch (accType) {
                    case 0:
                        // performClick goes through the ACC handler, which also resets
                        // selectedAccType to the committed accType.
                        viewBinding.includeFilter.tvTypeAccAll.performClick();
                        break;
                    case 1:
                        viewBinding.includeFilter.tvTypeAccOn.performClick();
                        break;
                    case 2:
                        viewBinding.includeFilter.tvTypeAccOff.performClick();
                        break;
                    default:
                        break;
                }

                if (stopDuration != null) {
                    viewBinding.includeFilter.etStopDurationFilter.setText(stopDuration.toString());
                } else {
                    viewBinding.includeFilter.etStopDurationFilter.setText("");
                }

                viewBinding.includeFilter.tvTimeChoseStart.setText(viewBinding.include.tvStartTime.getText());
                viewBinding.includeFilter.tvTimeChoseEnd.setText(viewBinding.include.tvEndTime.getText());
                // The draft bounds are parsed again from the header, so drawer picks are checked
                // against the committed range.
                filterStartMillis = TimeUtils.toMillis(viewBinding.include.tvStartTime.getText().toString());
                filterEndMillis = TimeUtils.toMillis(viewBinding.include.tvEndTime.getText().toString());

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        viewBinding.includeFilter.btnReset.setOnClickListener(v -> onResetClicked(v));
        viewBinding.includeFilter.btnSure.setOnClickListener(v -> onSureClicked(v));

    }

    /**
     * Toggles the right-hand drawer: an open drawer is closed, a closed one is opened.
     */
    private void onFilterIconClicked(View v) {
        // right drawer: toggle open/close
        if (viewBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            viewBinding.drawerLayout.closeDrawers();
        } else {
            viewBinding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * The three ACC handlers keep exactly one option highlighted and change only the draft;
     * accType changes only in onSureClicked.
     */
    private void onAccAllClicked(View v) {
        setAccAllSelected(true);
        setAccOnSelected(false);
        setAccOffSelected(false);
        selectedAccType = 0;
    }

    private void onAccOnClicked(View v) {
        setAccAllSelected(false);
        setAccOnSelected(true);
        setAccOffSelected(false);
        selectedAccType = 1;
    }

    private void onAccOffClicked(View v) {
        setAccAllSelected(false);
        setAccOnSelected(false);
        setAccOffSelected(true);
        selectedAccType = 2;
    }

    /**
     * The first colour and drawable pair marks the selected state and the second pair the
     * unselected state. The two ACC setters that follow use the same pairs.
     */
    public final void setAccAllSelected(boolean selected) {
        if (selected) {
            viewBinding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.z0));
            viewBinding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(R.drawable.P0));
        } else {
            viewBinding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.s0));
            viewBinding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(R.drawable.O0));
        }
    }

    public final void setAccOnSelected(boolean selected) {
        if (selected) {
            viewBinding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.z0));
            viewBinding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(R.drawable.P0));
        } else {
            viewBinding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.s0));
            viewBinding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(R.drawable.O0));
        }
    }

    public final void setAccOffSelected(boolean selected) {
        if (selected) {
            viewBinding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.z0));
            viewBinding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(R.drawable.P0));
        } else {
            viewBinding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.s0));
            viewBinding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(R.drawable.O0));
        }
    }

    private void onStartTimeClicked(View v) {
        showStartPicker(1);
    }

    private void onEndTimeClicked(View v) {
        showEndPicker(1);
    }

    private void onFilterStartClicked(View v) {
        showStartPicker(2);
    }

    public final void onFilterEndClicked(View v) {
        showEndPicker(2);
    }

    /**
     * Changes only the drawer draft; nothing reloads until the confirm button is pressed. The end
     * time is read fresh, so it can be later than the default set in initDefaults.
     */
    public final void onResetClicked(View v) {
        // 把筛选重置为默认起止时间与全部 ACC
        viewBinding.includeFilter.tvTypeAccAll.performClick();
        viewBinding.includeFilter.etStopDurationFilter.setText("");
        viewBinding.includeFilter.tvTimeChoseStart.setText(TimeUtils.getTimeDaysAgo(6));
        viewBinding.includeFilter.tvTimeChoseEnd.setText(TimeUtils.getCurrentTime());
        filterStartMillis = TimeUtils.toMillis(viewBinding.includeFilter.tvTimeChoseStart.getText().toString());
        filterEndMillis = TimeUtils.toMillis(viewBinding.includeFilter.tvTimeChoseEnd.getText().toString());
    }

    public final void onSureClicked(View v) {
        // A draft value outside 0 to 2 leaves accType as it was.
        if (selectedAccType == 0)
            accType = 0;
        else if (selectedAccType == 1)
            accType = 1;
        else if (selectedAccType == 2)
            accType = 2;
        // 将停留时长输入框值解析为 stopDuration（null 表示不过滤）
        // Text that is not a valid whole number keeps the previous value.
        try {
            // An empty field means no filter, and "30" becomes 30. Text such as "3.5" throws
            // NumberFormatException.
            stopDuration = StringUtils.isEmpty(viewBinding.includeFilter.etStopDurationFilter.getText().toString()) ? null : Long.parseLong(viewBinding.includeFilter.etStopDurationFilter.getText().toString());
        } catch (NumberFormatException ex) {
            // keep previous stopDuration
        }
        // 将筛选抽屉值同步到主界面顶部时间
        viewBinding.include.tvStartTime.setText(viewBinding.includeFilter.tvTimeChoseStart.getText());
        viewBinding.include.tvEndTime.setText(viewBinding.includeFilter.tvTimeChoseEnd.getText());
        // The committed strings and millis are read back from the header, so they match exactly
        // what loadTrips will read.
        startTime = viewBinding.include.tvStartTime.getText().toString();
        endTime = viewBinding.include.tvEndTime.getText().toString();
        startMillis = TimeUtils.toMillis(startTime);
        endMillis = TimeUtils.toMillis(endTime);
        // Uses the activity window's token, so getActivity must not be null here.
        hideKeyboard();
        viewBinding.drawerLayout.closeDrawer(Gravity.END);

        // Reloads from page 1 the same way applyMainDate does: through autoRefresh, or directly if
        // autoRefresh returns false.
        pageNo = 1;
        adapter.clearData();
        if (!viewBinding.refreshLayout.autoRefresh()) {
            loadTrips();
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    // Picker callbacks
    private void onMainStartPicked(com.jzxiang.pickerview.TimePickerDialog view, long millis) {
        // In these four callbacks, type 1 marks the picked value as the range start and type 2 as
        // the range end.
        applyMainDate(new java.util.Date(millis), 1);
    }

    private void onMainEndPicked(com.jzxiang.pickerview.TimePickerDialog view, long millis) {
        applyMainDate(new java.util.Date(millis), 2);
    }

    private void onFilterStartPicked(com.jzxiang.pickerview.TimePickerDialog view, long millis) {
        applyFilterDate(new java.util.Date(millis), 1);
    }

    private void onFilterEndPicked(com.jzxiang.pickerview.TimePickerDialog view, long millis) {
        applyFilterDate(new java.util.Date(millis), 2);
    }

    // Adapter item callback
    @Override
    public void onItemClick(TripRecordBean item) {

    }
}
