/*
 * Shows one device's driving totals and alarm counts for today, the last 7 days or the last 30
 * days. Clicks act only when AppUtils.checkServiceValid(true) returns true. requestStatistics
 * builds one PersonalCar time range per day and sends them as JSON through loadDrivingStatistics,
 * and sends the whole span's bounds through loadAlarmStatistics. onDrivingData sums the per-day
 * results into distance, average speed, trip count and driving time, and onAlarmData fills the two
 * alarm views. The callback is registered in onCreate and cleared in onDestroy.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.reportstatistics.PersonalCar;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.bean.statistics.AlarmBean;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentDataOverviewBinding;
import com.valrevan.gps.module.statistic.viewmodel.DataOverViewModel;
import com.valrevan.gps.util.TextFormatter;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据总览
 */
public class DataOverviewFragment extends BaseFragment<FragmentDataOverviewBinding> implements View.OnClickListener,
        DataOverViewModel.OverviewListener {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentDataOverviewBinding binding;
    /**
     * Stays "" without arguments; otherwise onCreate sets it from the "carId" argument, which is
     * null if the key is missing.
     */
    public String carId = "";
    /**
     * Reused list of per-day ranges, emptied at the start of every request; it then holds 1, 7 or
     * 30 entries depending on pos.
     */
    public List<PersonalCar> cars = new ArrayList<>();
    public DataOverViewModel viewModel;
    /**
     * These two times are appended to each date, so every range spans a whole calendar day.
     */
    public String dayStartTime = "00:00:00";
    public String dayEndTime = "23:59:59";
    public String startTime = "";
    public String endTime = "";
    /**
     * JSON form of cars as last sent to loadDrivingStatistics.
     */
    public String carsJson = "";

    public DataOverviewFragment() {
    }

    /** The overview of the device carId (read back in onCreate). */
    public static DataOverviewFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        DataOverviewFragment fragment = new DataOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carId = getArguments().getString("carId");
        }
        // The callback is set before the first request in onViewCreated, so both first answers
        // have a receiver.
        viewModel = new DataOverViewModel();
        viewModel.setCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDataOverviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops late answers from reaching this fragment after destruction.
        if (viewModel != null) viewModel.setCallback(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvToday.setOnClickListener(this);
        binding.tvThisWeek.setOnClickListener(this);
        binding.tvThisMonth.setOnClickListener(this);
        requestStatistics(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wm) {
            // When the check returns false, neither the highlight nor the data changes; the same
            // gate guards all three periods.
            if(AppUtils.checkServiceValid(true)) {
                selectPeriod(0);
                requestStatistics(0);
            }
        } else if (view.getId() == R.id.gm) {
            if(AppUtils.checkServiceValid(true)) {
                selectPeriod(1);
                requestStatistics(1);
            }
        } else if (view.getId() == R.id.fm) {
            if(AppUtils.checkServiceValid(true)) {
                selectPeriod(2);
                requestStatistics(2);
            }
        }
    }

    /**
     * 选择周期
     *
     * @param pos 0 今日
     *            1 本周
     *            2 本月
     */
    private void selectPeriod(int pos) {
        // Each known pos selects exactly one view and clears the other two; other values leave all
        // three unchanged.
        switch (pos) {
            case 0:
                setTodaySelected(true);
                setThisWeekSelected(false);
                setThisMonthSelected(false);
                break;
            case 1:
                setTodaySelected(false);
                setThisWeekSelected(true);
                setThisMonthSelected(false);
                break;
            case 2:
                setTodaySelected(false);
                setThisWeekSelected(false);
                setThisMonthSelected(true);
                break;
            default:
                break;
        }
    }

    // 请求数据
    private void requestStatistics(int pos) {
        // Without clearing, earlier ranges would be sent again; for example, a 7-day request after
        // a today request would send 8 ranges.
        cars.clear();
        switch (pos) {
            case 0:
                // 今天日期
                String today = DateUtils.formatMdy(System.currentTimeMillis());
                PersonalCar todayCar = new PersonalCar();
                String tStartTime = today + " " + dayStartTime;
                String tEndTime = today + " " + dayEndTime;
                todayCar.startTime = DateUtils.toUtcString(tStartTime);
                todayCar.endTime = DateUtils.toUtcString(tEndTime);
                cars.add(todayCar);

                // For today the overall bounds equal the single entry's bounds.
                startTime = DateUtils.toUtcString(today + " " + dayStartTime);
                endTime = DateUtils.toUtcString(today + " " + dayEndTime);
                break;
            case 1:// 近7天
                // Entries run newest first: index 0 is today and index 6 is six days ago, each
                // covering 00:00:00 to 23:59:59.
                for (int i = 0; i < 7; i++) {
                    String daysago = DateUtils.daysAgoSlashDate(i);
                    PersonalCar week = new PersonalCar();
                    week.startTime = DateUtils.toUtcString(daysago + " " + dayStartTime);
                    week.endTime = DateUtils.toUtcString(daysago + " " + dayEndTime);
                    cars.add(week);
                }
                // The overall bounds run from the start of the oldest day to the end of today, so
                // the alarm query covers the same 7 days as the driving ranges.
                startTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(6) + " " + dayStartTime);// 近7天
                endTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(0) + " " + dayEndTime);
                break;
            case 2:// 近30天
                // Same pattern as the 7-day case, with 30 entries from today back to 29 days ago.
                for (int i = 0; i < 30; i++) {
                    String daysago = DateUtils.daysAgoSlashDate(i);
                    PersonalCar month = new PersonalCar();
                    month.startTime = DateUtils.toUtcString(daysago + " " + dayStartTime);
                    month.endTime = DateUtils.toUtcString(daysago + " " + dayEndTime);
                    cars.add(month);
                }
                startTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(29) + " " + dayStartTime);
                endTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(0) + " " + dayEndTime);
                break;
            // An unknown pos sends "[]" for the driving ranges and reuses the previous overall
            // bounds for alarms.
            default:
                break;
        }
        Gson gson = new Gson();
        carsJson = gson.toJson(cars);

        viewModel.loadDrivingStatistics(carId, carsJson);
        // The two requests are independent and answer through separate callbacks, so the driving
        // and alarm views update separately.
        viewModel.loadAlarmStatistics(carId, startTime, endTime, "31");
    }

    // 今日
    private void setTodaySelected(boolean isSelect) {
        if (isSelect) {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.o0));
            binding.tvToday.setBackgroundResource(R.drawable.f9);
        } else {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.l));
            binding.tvToday.setBackground(null);
        }
    }

    // 近7天（本周）
    private void setThisWeekSelected(boolean isSelect) {
        if (isSelect) {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.o0));
            binding.tvThisWeek.setBackgroundResource(R.drawable.f9);
        } else {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.l));
            binding.tvThisWeek.setBackground(null);
        }
    }

    // 近30天（本月）
    private void setThisMonthSelected(boolean isSelect) {
        if (isSelect) {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.o0));
            binding.tvThisMonth.setBackgroundResource(R.drawable.f9);
        } else {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.l));
            binding.tvThisMonth.setBackground(null);
        }
    }

    @Override
    public void release() {
        ToastUtils.showShort(R.string.q9);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDrivingData(List<PersonalCarStatistics> datas) {
        // None of the driving views change unless CollectionUtils.isNotEmpty(datas) holds.
        if (CollectionUtils.isNotEmpty(datas)) {
            // Totals across all returned days: metres, trip count and driving seconds.
            double totalMeter = 0;
            int driveCount = 0;
            long driveTime = 0;
            for (PersonalCarStatistics stats : datas) {
                float driveMeter = stats.driveMeter;
                // Only positive distances are added, while counts and seconds are added for every
                // entry, including days with no distance.
                if (driveMeter > 0) totalMeter += driveMeter;
                driveCount += stats.driveCount;
                driveTime += stats.driveSecond;
            }
            // Metres become kilometres with two decimals; for example, 36000 gives 36.0.
            double ml2 = TextFormatter.roundToTwoDecimals(totalMeter / 1000);

            String drivingMileage = String.valueOf(ml2);

            String cs = driveCount + "";
            double s = 0;
            // The zero check keeps the speed at 0 when there was no driving time. Metres per
            // second × 3600 / 1000 gives km/h; for example, 36000 m over 3600 s gives 36.
            if (driveTime != 0) {
                s = totalMeter / (double) driveTime * 3600 / 1000;
            }

            // This km/h text is converted by AppUtils.kmStringToMileString before being shown with
            // the "mph" label.
            String xs = TextFormatter.roundToTwoDecimals(s) + "";

            // The total seconds are split by DateUtils into days, hour of day and minute of day,
            // which are shown together in tvDrivingCarTime.
            String dtString = DateUtils.formatDays(driveTime);
            String dsString = DateUtils.formatHourOfDay(driveTime);
            String fzString = DateUtils.formatMinuteOfDay(driveTime);

            // The caption keeps only the text before the first ":" of R.string.Xh, or the whole
            // string if it has no colon. The value/label styling matches the other spans
            // (R.color.l at 18sp, R.color.z at 14sp).
            SpanUtils.with(binding.tvDrivingCarMileage)
                    .append(drivingMileage).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append("km").setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.Xh).split(":")[0]).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();

            SpanUtils.with(binding.tvAverageSpeed)
                    .append(AppUtils.kmStringToMileString(xs)).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append("mph").setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.H0)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();

            SpanUtils.with(binding.tvDrivingCarTimes)
                    .append(cs).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.Ih)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.A4)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();

            SpanUtils.with(binding.tvDrivingCarTime)
                    .append(dtString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.E3)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append(dsString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.Y5)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append(fzString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.w8)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.z4)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();
        }
    }

    @Override
    public void onAlarmData(AlarmBean bean) {
        // Both counts are shown exactly as the bean reports them, with no rounding or limits.
        int totalCount = bean.getTotalCount();
        int alarmTypeCount = bean.getAlarmTypeCount();

        SpanUtils.with(binding.tvAlarmCount)
                .append(totalCount + "").setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                .append(getString(R.string.Ih)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.x3)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .create();

        SpanUtils.with(binding.tvAlarmType)
                .append(alarmTypeCount + "").setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                .append(getString(R.string.z8)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.Q)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .create();
    }
}
