/*
 * Shows one device's stop time, stop count, distance and average speed for one of three periods:
 * today, the last 7 days or the last 30 days. newInstance stores the device id in the arguments,
 * and onCreate reads it back, creates a DataPhoneOverViewModel and registers this fragment as its
 * listener. onViewCreated wires the three period views and loads today's figures. Each click
 * highlights a period through selectPeriod, then requestStatistics turns it into start and end
 * strings and calls loadOverview. Results arrive through onPhoneData, onError or release, and
 * onDestroy unregisters the listener.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.core.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentDataOverviewPersonBinding;
import com.valrevan.gps.module.statistic.viewmodel.DataPhoneOverViewModel;
import com.valrevan.gps.util.TextFormatter;
import com.valrevan.gps.util.DateUtils;

/**
 * 人员 数据总览
 */
public class DataOverPersonFragment extends BaseFragment<FragmentDataOverviewPersonBinding> implements View.OnClickListener, DataPhoneOverViewModel.PhoneOverviewListener {
    /** The binding inflated by the base class, under the name this class uses. */
    private FragmentDataOverviewPersonBinding binding;
    /**
     * Stays "" when the fragment has no arguments; otherwise onCreate overwrites it with the
     * "carId" argument, which Bundle.getString returns as null if the key is absent.
     */
    public String carId = "";
    public DataPhoneOverViewModel viewModel;
    /**
     * Bounds of the last requested period as strings from DateUtils.toUtcString; every
     * requestStatistics call overwrites both, except for an unknown pos, which keeps the previous
     * pair.
     */
    public String startTime = "";
    public String endTime = "";

    public DataOverPersonFragment() {
    }

    /** The overview of the device carId (read back in onCreate). */
    public static DataOverPersonFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        DataOverPersonFragment fragment = new DataOverPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the no-argument constructor is used without setArguments,
        // as newInstance would do; carId then keeps its default.
        if (getArguments() != null) {
            carId = getArguments().getString("carId");
        }
        // The listener is registered here, before onViewCreated issues the first request, so the
        // first answer already has a receiver.
        viewModel = new DataPhoneOverViewModel();
        viewModel.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDataOverviewPersonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering means a response that arrives after destruction no longer calls into this
        // fragment or its binding.
        if (viewModel != null) viewModel.setListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvToday.setOnClickListener(this);
        binding.tvThisWeek.setOnClickListener(this);
        binding.tvThisMonth.setOnClickListener(this);
        // The first load uses pos 0, the same range as a click on R.id.wm.
        requestStatistics(0);
    }

    @Override
    public void onClick(View view) {
        // R.id.wm, R.id.gm and R.id.fm map to pos 0, 1 and 2, and the same pos drives both the
        // highlight and the request, so the two always agree.
        if (view.getId() == R.id.wm) {
            selectPeriod(0);
            requestStatistics(0);
        } else if (view.getId() == R.id.gm) {
            selectPeriod(1);
            requestStatistics(1);
        } else if (view.getId() == R.id.fm) {
            selectPeriod(2);
            requestStatistics(2);
        }
    }

    /**
     * 选择周期
     *
     * @param pos 0 今日
     *            1 本周
     *            2 本月
     */
    public final void selectPeriod(int pos) {
        // Each known pos selects exactly one of the three views and clears the other two; any
        // other value leaves all three as they were.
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
    public final void requestStatistics(int pos) {
        // pos 0 covers today only, pos 1 runs from 6 days ago through today (7 calendar days,
        // today included), and pos 2 runs from 29 days ago through today (30 days).
        switch (pos) {
            case 0:
                // 今天日期
                String today = DateUtils.formatMdy(System.currentTimeMillis());
                // A local date with a time of day is built first and then converted, so the day
                // boundaries follow the device's calendar date.
                startTime = DateUtils.toUtcString(today + " 00:00:00");
                endTime = DateUtils.toUtcString(today + " 23:59:59");
                break;
            case 1:
                startTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(6) + " 00:00:00");// 近7天
                endTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(0) + " 23:59:59");
                break;
            case 2:
                startTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(29) + " 00:00:00");// 近30天
                endTime = DateUtils.toUtcString(DateUtils.daysAgoSlashDate(0) + " 23:59:59");
                break;
            default:
                break;
        }
        // The request runs for every pos, so an unknown pos repeats the previous range.
        viewModel.loadOverview(carId, startTime, endTime);
    }

    // 今日
    public final void setTodaySelected(boolean isSelect) {
        // Selected means text colour R.color.o0 over drawable R.drawable.f9; unselected means
        // R.color.l with no background. The other two setters apply the same pair.
        if (isSelect) {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.o0));
            binding.tvToday.setBackgroundResource(R.drawable.f9);
        } else {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.l));
            binding.tvToday.setBackground(null);
        }
    }

    // 近7天（本周）
    public final void setThisWeekSelected(boolean isSelect) {
        if (isSelect) {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.o0));
            binding.tvThisWeek.setBackgroundResource(R.drawable.f9);
        } else {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.l));
            binding.tvThisWeek.setBackground(null);
        }
    }

    // 近30天（本月）
    public final void setThisMonthSelected(boolean isSelect) {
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
        // Only shows string resource R.string.q9 as a short toast; no view changes.
        ToastUtils.showShort(R.string.q9);
    }

    @Override
    public void onError(int code, String msg) {
        // The code is ignored; only the message is shown.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPhoneData(PersonalCarStatistics stats) {
        // A null result leaves every view showing the previous period's figures.
        if (stats == null) return;

        // The "km" label in tvMoveDis means mileage is read as metres; for example, 12345 becomes
        // 12.345 before rounding to two decimals.
        double ml2 = TextFormatter.roundToTwoDecimals(((double) stats.mileage / 1000));
        // averageSpeed is only rounded and is shown with a "km/h" label, with no unit conversion.
        String xs = TextFormatter.roundToTwoDecimals(stats.averageSpeed) + "";

        // Three layouts are chosen by size: above 3600 shows two DateUtils parts split on the
        // hour, above 60 shows two parts split on the minute, and otherwise the raw value. For
        // example, 3600 falls into the middle branch and 60 into the last.
        if (stats.stopDuration > 3600) {
            String dsString = DateUtils.formatHours(stats.stopDuration);
            String fzString = DateUtils.formatMinuteOfHour(stats.stopDuration);
            // In every span, values use colour R.color.l at 18sp and labels use R.color.z at 14sp
            // (the true flag makes SpanUtils treat the size as sp), followed by a newline and
            // caption R.string.Kg.
            SpanUtils.with(binding.tvStopTime)
                    .append(dsString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.Y5)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append(fzString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.w8)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.Kg)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();
        } else if (stats.stopDuration > 60) {
            // The second part comes from formatSeconds rather than an hour count, because the
            // value is below an hour.
            String fzString = DateUtils.formatMinuteOfHour(stats.stopDuration);
            String msString = DateUtils.formatSeconds(stats.stopDuration);
            SpanUtils.with(binding.tvStopTime)
                    .append(fzString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.w8)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append(msString).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.Bf)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.Kg)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();
        } else {
            // With 60 or less, the number is printed directly with label R.string.Bf.
            SpanUtils.with(binding.tvStopTime)
                    .append(String.valueOf(stats.stopDuration)).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                    .append(getString(R.string.Bf)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .append("\n")
                    .append(getString(R.string.Kg)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                    .create();
        }
        SpanUtils.with(binding.tvStopCount)
                .append(stats.stopCount).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                .append(getString(R.string.Ih)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.Og)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .create();

        // Concatenating the double prints Java's shortest form, so a value of 12.50 shows as
        // "12.5".
        SpanUtils.with(binding.tvMoveDis)
                .append(ml2 + "").setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                .append("km").setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.f9)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .create();

        SpanUtils.with(binding.tvMoveSpeed)
                .append(xs).setForegroundColor(ColorUtils.getColor(R.color.l)).setFontSize(18, true)
                .append("km/h").setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .append("\n")
                .append(getString(R.string.I0)).setForegroundColor(ColorUtils.getColor(R.color.z)).setFontSize(14, true)
                .create();
    }
}
