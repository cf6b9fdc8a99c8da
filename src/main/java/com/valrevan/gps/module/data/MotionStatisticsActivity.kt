/*
 * Shows a device's activity statistics screen. On creation it shows a progress indicator, asks the
 * shared view model for statistics keyed by AppSession.preferenceDeviceId, and fills each TextView
 * with styled spans when the result arrives. Values are drawn in 20sp text in the shared highlight
 * colour. The G0 label goes before the value for Simplified Chinese and after it otherwise. A
 * successful pet-info or update result, or a child activity returning RESULT_OK, triggers the same
 * statistics query again, so the observer in init redraws the views each time.
 */
package com.valrevan.gps.module.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.viewModels

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityMotionStatisticsBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils

/**
 * 运动统计
 */
class MotionStatisticsActivity : BaseActivity<ActivityMotionStatisticsBinding>(ActivityMotionStatisticsBinding::inflate) {

    /**
     * Obtained lazily through viewModels, so it is scoped to this activity and the observers
     * registered in init keep receiving results after configuration changes.
     */
    private val viewModel by viewModels<BaseApiViewModel>()
    var needsRefresh = false
    /**
     * Read once at construction, so a locale switch only changes the label order after the
     * activity is recreated.
     */
    private val isChinese = LocaleUtils.isCurrentSimplifiedChinese()

    /**
     * Must run after super.onCreate because it touches viewBinding and registers observers bound
     * to this activity's lifecycle.
     */
    private fun init() {
        showProgress()
        viewModel.queryActivityStatistic(AppSession.preferenceDeviceId)
        // A failed result still hides the progress indicator, but getOrNull yields null, so every
        // view keeps its previous text.
        viewModel.activityStatisticResult().observe(this) { razorResult ->
            hideProgress()
            razorResult.getOrNull()?.let { statics ->
                (statics.activeTime?.toString() ?: 0.toString()).run {
                    setValueWithUnit(viewBinding.tvActiveTime, this, StringUtils.getString(R.string.v8), isChinese)
                }

                (statics.calorie?.toString() ?: 0.toString()).run {
                    setValueWithUnit(viewBinding.tvCalorie, this, StringUtils.getString(R.string.J1), isChinese)
                }

                // The raw value is multiplied by 60 before formatting, so a calmness of 2 becomes
                // 120. A null value becomes 0, and both parts are then formatted from zero.
                val totalCalmnessInMinutes = statics.calmness?.times(60) ?: 0
                // DateUtils turns that single total into the two texts used by the highlighted
                // spans below: the whole-hours part and the leftover-minutes part.
                val formattedTotalCalmness = DateUtils.formatTotalHours(totalCalmnessInMinutes)
                val remainingCalmnessMinutes = DateUtils.formatMinutesInt(totalCalmnessInMinutes)
                SpanUtils.with(viewBinding.tvCalmness).apply {
                    // Both branches produce the same pieces, but the G0 label moves from the front
                    // to the end, and the non-Chinese branch adds a trailing space after v8.
                    if (isChinese) {
                        append("${StringUtils.getString(R.string.G0)} ")
                        append(formattedTotalCalmness)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.Y5)} ")
                        append(remainingCalmnessMinutes)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.v8)}")
                    } else {
                        append(formattedTotalCalmness)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.Y5)} ")
                        append(remainingCalmnessMinutes)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.v8)} ")
                        append(StringUtils.getString(R.string.G0))
                    }
                    // create writes the built spans into tvCalmness; without it the appended text
                    // never reaches the view.
                    create()
                }

                // Same multiply-by-60 conversion and span layout as calmness, applied to the sleep
                // value.
                val totalSleepInMinutes = statics.sleep?.times(60) ?: 0
                val formattedTotalSleep = DateUtils.formatTotalHours(totalSleepInMinutes)
                val remainingSleepMinutes = DateUtils.formatMinutesInt(totalSleepInMinutes)
                SpanUtils.with(viewBinding.tvSleep).apply {
                    if (isChinese) {
                        append("${StringUtils.getString(R.string.G0)} ")
                        append(formattedTotalSleep)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.Y5)} ")
                        append(remainingSleepMinutes)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.v8)}")
                    } else {
                        append(formattedTotalSleep)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.Y5)} ")
                        append(remainingSleepMinutes)
                            .setFontSize(20, true)
                            .setForegroundColor(highlightColor.toInt())
                        append(" ${StringUtils.getString(R.string.v8)} ")
                        append(StringUtils.getString(R.string.G0))
                    }
                    create()
                }

                // With a null or empty bestDay the view keeps its layout text instead of showing a
                // parsed date.
                if (!StringUtils.isEmpty(statics.bestDay)) {
                    // Only the date part is shown
                    viewBinding.tvBestDay.text = DateUtils.utcIsoToMdyHms(statics.bestDay).substringBefore(" ")
                }

                // Null falls back to "0", so tvBestRecord always shows a number followed by the v8
                // text.
                val bestRecord = statics.bestRecord?.toString() ?: 0.toString()
                SpanUtils.with(viewBinding.tvBestRecord)
                    .append(bestRecord)
                    .setFontSize(20, true).setForegroundColor(highlightColor.toInt())
                    .append(" ${StringUtils.getString(R.string.v8)}")
                    .create()

                val longestRecord = statics.longestRecord?.toString() ?: 0.toString()
                SpanUtils.with(viewBinding.tvLongestRecord)
                    .append(longestRecord)
                    .setFontSize(20, true).setForegroundColor(highlightColor.toInt())
                    .append(" ${StringUtils.getString(R.string.E3)}")
                    .create()

                // There is no fallback here: a null healthScore leaves tvHealthyScore untouched.
                // toInt drops any fraction, so 87.9 would show as 87.
                statics.healthScore?.let {
                    SpanUtils.with(viewBinding.tvHealthyScore)
                        .append(it.toInt().toString())
                        .setFontSize(20, true).setForegroundColor(highlightColor.toInt())
                        .append(" ${StringUtils.getString(R.string.x5)}")
                        .create()
                }
            }
        }

        // A non-null successful pet-info result only reloads the statistics; it draws nothing
        // itself.
        viewModel.petInfoResult().observe(this) {
            hideProgress()
            if (it.isSuccess && it.getOrNull() != null) viewModel.queryActivityStatistic(AppSession.preferenceDeviceId)
        }

        // On failure a message is toasted only when the exception carries one, so a failure
        // without a message passes silently.
        viewModel.updateResult().observe(this) {
            hideProgress()
            if (it.isSuccess) {
                viewModel.queryActivityStatistic(AppSession.preferenceDeviceId)
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        }
    }


    /**
     * For value "35" and unit text U, the Chinese branch builds "G0 35 U" and the other branch
     * builds "35 U G0". G0 is resolved from resources, and only "35" is enlarged to 20sp and
     * coloured.
     */
    fun setValueWithUnit(textView: TextView, value: String, unit: String, isChinese: Boolean) {
        SpanUtils.with(textView).apply {
            if (isChinese) {
                append("${StringUtils.getString(R.string.G0)} ")
                append(value)
                    .setFontSize(20, true)
                    .setForegroundColor(highlightColor.toInt())
                append(" $unit")
            } else {
                append(value)
                    .setFontSize(20, true)
                    .setForegroundColor(highlightColor.toInt())
                append(" $unit ")
                append(StringUtils.getString(R.string.G0))
            }
        }.create()
    }

    /**
     * requestCode is ignored, so any child activity that finishes with RESULT_OK causes a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> viewModel.queryActivityStatistic(AppSession.preferenceDeviceId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
        }
    }


    companion object {
        /**
         * Resolved once when the companion object is first used and shared by every instance; each
         * span call converts it with toInt.
         */
        val highlightColor = ColorUtils.getColor(R.color.h)
    }

}
