/*
 * Lists the emotion records of the device stored in AppSession for one day, starting with today,
 * and lets the user switch days through EmotionCalendarDialog. Every query goes through
 * BaseApiViewModel.queryEmotionRecords with start and end strings that span the whole day. The
 * single observer that initObserve adds on emotionRecordsResult hides the progress indicator, then
 * either fills EmotionAdapter or shows the error. currentCalendar carries the last pick into the
 * next dialog so that it reopens on that day.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.EmotionData
import com.valrevan.gps.databinding.ActivityEmotionRecordingBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.EventTracker
import com.valrevan.gps.widget.MyItemDecoration

/**
 * 情绪记录
 */
class EmotionRecordingActivity :
    BaseActivity<ActivityEmotionRecordingBinding>(ActivityEmotionRecordingBinding::inflate),
    CalendarView.OnCalendarSelectListener {

    private var adapter: EmotionAdapter? = null

    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * 当前选择的日期
     */
    private var currentCalendar: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    /**
     * 根据选择的时间获取情绪记录
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        showProgress()
        // Queries the selected day from 00:00:00 to 23:59:59.
        viewModel.queryEmotionRecords(
            AppSession.preferenceDeviceId,
            dateRange(calendar).first,
            dateRange(calendar).second
        )
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) = Unit

    /**
     * Month and day are written without zero padding: month 3 and day 7 give "-3-7 00:00:00" and
     * "-3-7 23:59:59". Callers call this twice, once for each half.
     */
    fun dateRange(calendar: Calendar) =
        Pair("${calendar.year}-${calendar.month}-${calendar.day} 00:00:00",
            "${calendar.year}-${calendar.month}-${calendar.day} 23:59:59")


    private fun initView() {
        // The query for today starts before the observer exists, but LiveData still delivers the
        // latest result to the observer that initObserve adds right after.
        viewModel.queryEmotionRecords(
            AppSession.preferenceDeviceId,
            "${DateUtils.todayDate} 00:00:00",
            "${DateUtils.todayDate} 23:59:59"
        )

        adapter = EmotionAdapter()
        viewBinding.viewRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.viewRecycler.itemAnimator = null
        viewBinding.viewRecycler.addItemDecoration(MyItemDecoration(10, 0, 0, 0))

        viewBinding.viewNavigation.setOnNaviRight1Listener {
            showCalendarDialog()
        }
    }

    private fun showCalendarDialog() {
        // A null result clears currentCalendar and sends no query, so the list keeps its current
        // rows.
        EmotionCalendarDialog.create(currentCalendar) {
            it?.let { calendar ->
                showProgress()
                currentCalendar = calendar
                viewModel.queryEmotionRecords(
                    AppSession.preferenceDeviceId,
                    dateRange(calendar).first,
                    dateRange(calendar).second
                )
            } ?: run {
                currentCalendar = null
            }
        }.showNow(supportFragmentManager, "EmotionCalendarDialog")
        // Logged each time the dialog opens, whether or not a day is picked.
        EventTracker.onEvent("Modify_the_emotional_prompt_statistics_time")
    }

    private fun initObserve() {
        viewModel.emotionRecordsResult.observe(this) {
            hideProgress()
            // A successful result with a null value falls through and leaves the list unchanged.
            if (it.isSuccess) {
                it.getOrNull()?.let { list ->
                    adapter?.setNewInstance(list.toMutableList())
                    // The empty view is set only for an empty list, after setNewInstance has
                    // replaced the old rows.
                    if (list.isEmpty()) {
                        adapter?.setEmptyView(R.layout.layout_empty_data)
                    }
                    return@observe
                }
            } else {
                // Failures keep the previous rows and show the message as a short toast, if there
                // is one.
                it.exceptionOrNull()?.message?.let { message -> ToastUtils.showShort(message) }
                return@observe
            }
        }
    }

    class EmotionAdapter :
        BaseQuickAdapter<EmotionData, BaseViewHolder>(R.layout.item_emotion_record, null) {
        override fun convert(holder: BaseViewHolder, item: EmotionData) {
            holder.setText(R.id.tv_content, item.content)
            // A missing createTime is passed on as an empty string.
            val dateTime = DateUtils.utcIsoToMdyHms(item.createTime ?: "")
            // Keeps the time after the first space, then cuts the seconds at the last ":". When a
            // delimiter is missing, the string passes through unchanged.
            val dateTimeHm = dateTime.substringAfter(" ").substringBeforeLast(":")
            holder.setText(R.id.tv_time, dateTimeHm)
            // The template turns a null value into the text "null" in these three labels.
            holder.setText(R.id.tv_active_time, StringUtils.getString(R.string.emotion_active_time, "${item.activeTime}"))
            holder.setText(R.id.tv_sleep_time, StringUtils.getString(R.string.emotion_sleep_time, "${item.sleepTime}"))
            holder.setText(R.id.tv_calmness_time, StringUtils.getString(R.string.emotion_calmness_time, "${item.calmnessTime}"))
        }

    }
}
