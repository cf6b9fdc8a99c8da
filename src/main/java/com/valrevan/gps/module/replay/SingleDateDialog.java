/*
 * Shows a full-screen vertical calendar in a dialog for picking one date. The scrollable range
 * runs from the first day of the month 150 days back up to today. initView finds the calendar and
 * the p3 view, sizes the root layout and registers this dialog as listener. initDateRange reads
 * calendarView, so it needs initView to have run first. Selecting any date or clicking the p3 view
 * dismisses the dialog.
 */
package com.valrevan.gps.module.replay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.valrevan.gps.R;

import java.util.Calendar;

/**
 * 单个日期选择器
 * 如回放
 */
public class SingleDateDialog extends BaseDialog implements CalendarView.OnCalendarSelectListener, View.OnClickListener {

    public VerticalCalendarView calendarView;

    public SingleDateDialog(@NonNull Context context) {
        super(context, R.style.b);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.s0;
    }

    @Override
    public void initData() {
        initDateRange();
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Every selection, clicked or not, dismisses the dialog; the chosen date is not stored
        // here.
        dismiss();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    public final void initDateRange() {
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        //设置可滚动日期范围：往前150天，单位为一天的毫秒数
        String minDate = TimeUtils.getString(System.currentTimeMillis(), -150L, 86400000);
        int startYear = TimeUtils.getValueByCalendarField(minDate, Calendar.YEAR);
        int startMonth = TimeUtils.getValueByCalendarField(minDate, Calendar.MONTH) + 1;
        // The day is fixed at 1, so the range opens at the start of that month rather than on the
        // exact day.
        int startDate = 1;
        //日期范围：开始到今天
        calendarView.setRange(startYear, startMonth, startDate, curYear, curMonth, curDay);
        calendarView.scrollToCurrent();
    }

    @Override
    public void initView() {
        calendarView = (VerticalCalendarView) findView(R.id.V0);
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(context);
        findView(R.id.p3).setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(this);

        LinearLayout rootView = findViewById(R.id.w2);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -1);
        //满屏
        rootParams.width = ScreenUtils.getScreenWidth();
        // The height leaves out the status bar, so the dialog fills the screen below it.
        rootParams.height = ScreenUtils.getScreenHeight() - statusBarHeight;

        rootView.setLayoutParams(rootParams);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.p3 == vId) {
            dismiss();
        }
    }
}
