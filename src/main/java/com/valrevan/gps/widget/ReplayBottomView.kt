/*
 * Runs the bottom panel of track replay. It holds a start and end date with times, which come from
 * the Today, Yesterday and This week presets, from the pickers or from showDateView, and on Play
 * it checks the range before opening ReplayDetailActivity. Each date lives only in its TextView,
 * while each time lives in selectStarTime or selectEndTime; every check and the outgoing bundle
 * join them as "date time". Every click goes through the single onClick. The init block clicks
 * Today, so the panel starts on today's full day.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewBottomReplayBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.module.replay.ReplayDetailActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description: 轨迹回放底部View
 */
class ReplayBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout. It is declared above the init block, so it is already set when init
     * registers listeners.
     */
    private val viewBinding = ViewBottomReplayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Output looks like "MM/dd/yyyy HH:mm:ss". The presets split it on its single space and keep
     * index 0, so displayed dates are MM/dd/yyyy and joined strings look like "MM/dd/yyyy 00:00".
     * Locale.US keeps the digits and separators fixed whatever the device locale.
     */
    private val mFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

    /**
     * These times are appended to the displayed dates for range checks and for the bundle sent on
     * play. The time pickers, the preset buttons and showDateView set them together with the
     * displayed time text.
     */
    private var selectStarTime: String = "00:00"
    private var selectEndTime: String = "23:59"
    private var trackUsedDay: Int = 2
    /**
     * Limit for the domestic range check only; the global branch uses a fixed 31 instead.
     */
    private var maxReplayDays: Int = 30
    /**
     * Zero or negative values are ignored and the previous limit stays, so setMaxReplayDays(0)
     * leaves it at 30 by default.
     */
    fun setMaxReplayDays(days: Int) {
        if (days > 0) {
            maxReplayDays = days
        }
    }
    init {
        // Listeners must be registered before the performClick below, or that click would reach no
        // handler.
        viewBinding.btnPlay.setOnClickListener(this)
        viewBinding.btnToday.setOnClickListener(this)
        viewBinding.btnYesterday.setOnClickListener(this)
        viewBinding.btnThisWeek.setOnClickListener(this)
        viewBinding.btnCustom.setOnClickListener(this)
        viewBinding.tvStarDate.setOnClickListener(this)
        viewBinding.tvStarTime.setOnClickListener(this)
        viewBinding.tvEndDate.setOnClickListener(this)
        viewBinding.tvEndTime.setOnClickListener(this)

        // Dispatches to onClick with btnToday's id, so the dates become today and the times 00:00
        // and 23:59. Without it this class would not fill the date and time views at start.
        viewBinding.btnToday.performClick()
    }

    /**
     * A value of 3 or more shows This week and Custom, and 2 or less hides them. INVISIBLE rather
     * than GONE keeps their space, so the other buttons do not shift.
     */
    fun showComboView(trackUsedDay: Int) {
        this.trackUsedDay = trackUsedDay;
        if (trackUsedDay > 2) {
            viewBinding.btnThisWeek.visibility = VISIBLE
            viewBinding.btnCustom.visibility = VISIBLE
        } else {
            viewBinding.btnThisWeek.visibility = INVISIBLE
            viewBinding.btnCustom.visibility = INVISIBLE
        }
    }

    private var sTime: String? = null
    private var eTime: String? = null

    /**
     * Each argument must contain a space: the token before it becomes the date and the one after
     * it the time, and a string without a space throws IndexOutOfBoundsException. For example
     * "MM/dd/yyyy 08:30" shows that date and stores "08:30". The preset buttons' selection is left
     * as it was.
     */
    fun showDateView(sTime: String, eTime: String) {
        this.sTime = sTime
        this.eTime = eTime


        val sDate = sTime.split(" ")[0]
        // This local val shadows the parameter, but its right side still reads the full parameter.
        // The fields were assigned earlier, before the shadowing, so they hold the whole strings.
        val sTime = sTime.split(" ")[1]

        val eDate = eTime.split(" ")[0]
        val eTime = eTime.split(" ")[1]

        viewBinding.tvStarDate.text = sDate
        viewBinding.tvEndDate.text = eDate


        // The raw times are kept for the checks and the bundle, while the TextViews get the
        // formatted display.
        selectStarTime = sTime
        selectEndTime = eTime
        viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay(sTime)
        viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay(eTime)
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            viewBinding.btnPlay.id -> {
                AnalyticsTracker.trackClick("Track_playback_starts_playing")
                val currentReplayDate = AppSession.selectedPet
                // With a selected pet that is not bound, the range check runs here and the service
                // check in the else branch is skipped.
                if (currentReplayDate != null && !currentReplayDate.deviceBound){
                    if(AppUtils.isDomestic()){
                        if(DateUtils.exceedsDays(
                                "${viewBinding.tvStarDate.text} $selectStarTime", "${viewBinding.tvEndDate.text} $selectEndTime", maxReplayDays

                            ))
                        {
                            // The comparison with true treats a null currentDevice as a
                            // non-member, who gets the dialog instead of the toast.
                            if (AppSession.currentDevice?.isMembership == true) {
                                ToastUtils.showShort(R.string.dj)
                            } else {
                                (context as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                                    DialogTips()
                                        .setMessage(
                                            StringUtils.getString(R.string.p8, StringUtils.getString(R.string.cj))
                                        )
                                        .setConfirmText(StringUtils.getString(R.string.Yi))
                                        .setConfirmListener { _, _ ->
                                            AnalyticsTracker.trackClick("trackPlayback_memberPrompt_unlockNow_click")
                                            // The dialog appears only when the context is a
                                            // FragmentActivity. Otherwise no message is shown, yet
                                            // the return below still stops playback.
                                            com.blankj.utilcode.util.ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                                        }
                                        .show(fm, "MembershipDialog")
                                }
                            }
                            // Any over-limit range stops playback here, whether the toast or the
                            // dialog was shown.
                            return
                        }
                    }else{
                        // Global
                        if (DateUtils.exceedsDays(
                                "${viewBinding.tvStarDate.text} $selectStarTime",
                                "${viewBinding.tvEndDate.text} $selectEndTime",
                                31
                            )
                        ) {
                            // Global users always face a fixed 31 here, so setMaxReplayDays has no
                            // effect on this path.
                            ToastUtils.showShort(R.string.ej)
                            return
                        }
                    }
                } else {
                    // With no pet selected or a bound pet, checkServiceValid(true) must return
                    // true. If it fails, playback stops before any range check.
                    if (!AppUtils.checkServiceValid(true)) {
                        return
                    }
                }
                // Every path that reaches here runs the region check again. A pet that passed the
                // check above is checked a second time with the same inputs; a bound pet or no pet
                // is checked here for the first time.
                if(AppUtils.isDomestic()){
                    if(DateUtils.exceedsDays(
                            "${viewBinding.tvStarDate.text} $selectStarTime", "${viewBinding.tvEndDate.text} $selectEndTime", maxReplayDays
                        ))
                    {
                        if (AppSession.currentDevice?.isMembership == true) {
                            ToastUtils.showShort(R.string.dj)
                        } else {
                            (context as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                                DialogTips()
                                    .setMessage(
                                        StringUtils.getString(R.string.p8, StringUtils.getString(R.string.cj))
                                    )
                                    .setConfirmText(StringUtils.getString(R.string.Yi))
                                    .setConfirmListener { _, _ ->
                                        AnalyticsTracker.trackClick("trackPlayback_memberPrompt_unlockNow_click")
                                        com.blankj.utilcode.util.ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                                    }
                                    .show(fm, "MembershipDialog")
                            }
                        }
                        return
                    }
                }else{
                    // Global
                    if (DateUtils.exceedsDays(
                            "${viewBinding.tvStarDate.text} $selectStarTime",
                            "${viewBinding.tvEndDate.text} $selectEndTime",
                            31
                        )
                    ) {
                        ToastUtils.showShort(R.string.ej)
                        return
                    }
                }


                // The intent itself carries no extras. The range travels only through
                // AppSession.pendingBundle under the keys startTime and endTime.
                val intent = Intent(context, ReplayDetailActivity::class.java)
                val bundle = Bundle().apply {
                    putString("startTime", "${viewBinding.tvStarDate.text} $selectStarTime")
                    putString("endTime", "${viewBinding.tvEndDate.text} $selectEndTime")
                }
                // The bundle is stored before startActivity, so it is already in place when the
                // new screen is launched.
                AppSession.pendingBundle = bundle
                context.startActivity(intent)
            }

            // Each preset sets exactly one of the four selected flags and clears the other three.
            viewBinding.btnToday.id -> {
                viewBinding.btnToday.isSelected = true
                viewBinding.btnYesterday.isSelected = false
                viewBinding.btnThisWeek.isSelected = false
                viewBinding.btnCustom.isSelected = false
                val todayTime = mFormatter.format(Date())
                val startEndArray = todayTime.split(" ")
                val starPoint = startEndArray[0]
                viewBinding.tvStarDate.text = starPoint
                viewBinding.tvEndDate.text = starPoint
                // The times are reset so that a time picked earlier does not carry over into the
                // preset's full day.
                selectStarTime = "00:00"
                selectEndTime = "23:59"
                viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay("00:00")
                viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay("23:59")
            }

            viewBinding.btnYesterday.id -> {
                viewBinding.btnToday.isSelected = false
                viewBinding.btnYesterday.isSelected = true
                viewBinding.btnThisWeek.isSelected = false
                viewBinding.btnCustom.isSelected = false
                val yesterdayTime =
                    mFormatter.format(System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000)
                val yesterdayArray = yesterdayTime.split(" ")
                val startPoint = yesterdayArray[0]
                viewBinding.tvStarDate.text = startPoint
                viewBinding.tvEndDate.text = startPoint
                selectStarTime = "00:00"
                selectEndTime = "23:59"
                viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay("00:00")
                viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay("23:59")
            }

            viewBinding.btnThisWeek.id -> {
                viewBinding.btnToday.isSelected = false
                viewBinding.btnYesterday.isSelected = false
                viewBinding.btnThisWeek.isSelected = true
                viewBinding.btnCustom.isSelected = false
                viewBinding.tvStarDate.text =
                    mFormatter.format(DateUtils.getStartOfWeek()).split(" ")[0]
                viewBinding.tvEndDate.text =
                    mFormatter.format(DateUtils.endOfWeek()).split(" ")[0]
                selectStarTime = "00:00"
                selectEndTime = "23:59"
                viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay("00:00")
                viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay("23:59")
            }

            // Custom only changes the selection; the dates and times stay as they were until a
            // picker changes them.
            viewBinding.btnCustom.id -> {
                viewBinding.btnToday.isSelected = false
                viewBinding.btnYesterday.isSelected = false
                viewBinding.btnThisWeek.isSelected = false
                viewBinding.btnCustom.isSelected = true
            }

            viewBinding.tvStarDate.id -> {
                // The picked date is joined with the current start time and tested against the
                // displayed end. If the check fails, a toast is shown and the date, time and
                // selection all stay unchanged.
                AppUtils.showDatePicker(context) { date ->
                    val startDateTime = "$date $selectStarTime"
                    val endDateTime =
                        "${viewBinding.tvEndDate.text}" + " $selectEndTime"
                    if (DateUtils.isEndBeforeStart(startDateTime, endDateTime)) {
                        Toast.makeText(context, R.string.mf, Toast.LENGTH_SHORT)
                            .show()
                        return@showDatePicker
                    }
                    // The end-before-start test above runs before this emptiness check, so an
                    // empty date still reaches isEndBeforeStart first.
                    if (date.isNotEmpty()) {
                        viewBinding.tvStarDate.text = date
                        viewBinding.btnToday.isSelected = false
                        viewBinding.btnYesterday.isSelected = false
                        viewBinding.btnThisWeek.isSelected = false
                        viewBinding.btnCustom.isSelected = true
                    }
                }
            }

            viewBinding.tvEndDate.id -> {
                AppUtils.showDatePicker(context) { date ->
                    val startDateTime =
                        "${viewBinding.tvStarDate.text}" + " $selectStarTime"
                    val endDateTime = "$date" + " $selectEndTime"
                    if (DateUtils.isEndBeforeStart(startDateTime, endDateTime)) {
                        // The end side shows a different message from the start side when the
                        // check fails.
                        Toast.makeText(context, R.string.N4, Toast.LENGTH_SHORT).show()
                        return@showDatePicker
                    }
                    if (date.isNotEmpty()) {
                        viewBinding.tvEndDate.text = date
                        viewBinding.btnToday.isSelected = false
                        viewBinding.btnYesterday.isSelected = false
                        viewBinding.btnThisWeek.isSelected = false
                        viewBinding.btnCustom.isSelected = true
                    }
                }
            }

            viewBinding.tvStarTime.id -> {
                // The candidate start time is tested against the displayed end before anything
                // changes. selectStarTime is replaced only when the check passes, and picking a
                // time marks Custom as selected.
                AppUtils.showTimePicker(context) { time ->
                    val startDateTime = "${viewBinding.tvStarDate.text}" + " $time"
                    val endDateTime =
                        "${viewBinding.tvEndDate.text}" + " $selectEndTime"
                    if (DateUtils.isEndBeforeStart(startDateTime, endDateTime)) {
                        Toast.makeText(context, R.string.mf, Toast.LENGTH_SHORT)
                            .show()
                        return@showTimePicker
                    }
                    if (time.isNotEmpty()) {
                        selectStarTime = time
                        viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay(time)
                        viewBinding.btnToday.isSelected = false
                        viewBinding.btnYesterday.isSelected = false
                        viewBinding.btnThisWeek.isSelected = false
                        viewBinding.btnCustom.isSelected = true
                    }
                }
            }

            viewBinding.tvEndTime.id -> {
                AppUtils.showTimePicker(context) { time ->
                    val startDateTime =
                        "${viewBinding.tvStarDate.text}" + " $selectStarTime"
                    val endDateTime = "${viewBinding.tvEndDate.text}" + " $time"
                    if (DateUtils.isEndBeforeStart(startDateTime, endDateTime)) {
                        Toast.makeText(context, R.string.N4, Toast.LENGTH_SHORT)
                            .show()
                        return@showTimePicker
                    }
                    if (time.isNotEmpty()) {
                        // The raw time goes into selectEndTime for later checks and the bundle,
                        // while the view shows the formatted form.
                        selectEndTime = time
                        viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay(time)
                        viewBinding.btnToday.isSelected = false
                        viewBinding.btnYesterday.isSelected = false
                        viewBinding.btnThisWeek.isSelected = false
                        viewBinding.btnCustom.isSelected = true
                    }
                }
            }
        }
    }

}
