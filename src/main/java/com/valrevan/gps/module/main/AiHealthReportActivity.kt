/*
 * Shows an AI health report for the session's current device. On create it shows a progress
 * indicator, requests the report from the view model with the stored device id, and observes the
 * result. When a result arrives, progress is hidden and a successful report fills either a score
 * or an error view. It then fills coloured text sections or shows lock views. Clicks on the lock
 * views are debounced to 500 ms, log an analytics event and open the membership benefits screen.
 * lastClickTime is the only mutable state, and all three lock views share it.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.AiHealthReport
import com.valrevan.gps.databinding.ActivityAiHealthReportBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker

class AiHealthReportActivity :
    BaseActivity<ActivityAiHealthReportBinding>(ActivityAiHealthReportBinding::inflate) {

    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * One timestamp serves all three lock views, so a tap on any of them blocks taps on the others
     * for 500 ms; starting at 0 lets the first tap through.
     */
    private var lastClickTime = 0L
    private fun loadReport() {
        showProgress()
        viewModel.requestAiHealthReport(AppSession.preferenceDeviceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request goes out first and its result reaches onReportLoaded through the observer
        // registered on the next line.
        loadReport()
        observeReport()
        bindClickListeners()
    }

    private fun observeReport() {
        viewModel.aiHealthReportResult().observe(this) { result ->
            onReportLoaded(result)
        }
    }

    private fun bindClickListeners() {
        val listener = View.OnClickListener { v ->
            // 防抖动逻辑：如果距离上次点击小于 500毫秒 (0.5秒)，则直接返回，不执行跳转
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return@OnClickListener
            }
            // 记录本次点击时间
            lastClickTime = System.currentTimeMillis()
            onLockClick(v)
        }
        viewBinding.tvLockBio.setOnClickListener(listener)
        viewBinding.tvLockAdvice.setOnClickListener(listener)
        viewBinding.tvLockConclusion.setOnClickListener(listener)
    }

    private fun onReportLoaded(result: Result<AiHealthReport?>) {
        hideProgress()
        // On failure or a null report, only the progress is hidden and the views keep their
        // current state.
        val report = result.getOrNull() ?: return
        showReport(report)
    }

    private fun showReport(report: AiHealthReport) {
        // Any healthStatus other than 0 shows healthReason instead of the score view; a null
        // healthScore is drawn as 85.
        val isHealthy = report.healthStatus == 0

        if (!isHealthy) {
            viewBinding.tvError.visibility = View.VISIBLE
            viewBinding.tvError.text = report.healthReason
            viewBinding.scView.visibility = View.GONE
        } else {
            viewBinding.scView.visibility = View.VISIBLE
            viewBinding.scView.setScore(report.healthScore ?: 85)
            viewBinding.tvError.visibility = View.GONE
        }

        val device = AppSession.currentDevice
        // Members, and pets without a bound device, see the full report
        if (device?.isMembership == true || AppSession.selectedPet?.deviceBound == false) {
            viewBinding.tvBio.visibility = View.VISIBLE
            viewBinding.tvAdvice.visibility = View.VISIBLE
            viewBinding.tvLockBio.visibility = View.GONE
            viewBinding.tvLockAdvice.visibility = View.GONE
            viewBinding.tvBioClockSection.text = report.bioClockSection?.title
            viewBinding.tvAdviceSection.text = report.adviceSection?.title

            val spannableBio = SpannableStringBuilder()
            // takeIf turns an empty intro into null, so an intro and its newline are added only
            // when it has text.
            if (report.bioClockSection?.intro?.takeIf { it.isNotEmpty() } != null) {
                spannableBio.append(report.bioClockSection?.intro).append("\n")
            }
            report.bioClockSection?.details?.forEach {
                val title = "${it.label}:"
                val period = it.timeRange ?: ""
                val desc = "\n${it.content}\n"
                val all = title + period + desc
                // The span covers only the label and colon: for a label "Sleep" and a builder 10
                // chars long, "Sleep:" is coloured over 10..16, while the time range and content
                // stay plain.
                val start = spannableBio.length
                val red = start + title.length
                val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.colorId60))
                spannableBio.append(all)
                spannableBio.setSpan(colorSpan, start, red, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            viewBinding.tvBio.text = spannableBio

            val spannableAdvice = SpannableStringBuilder()
            if (report.adviceSection?.intro?.takeIf {
                    it.isNotEmpty()
                } != null
            ) {
                spannableAdvice.append(report.adviceSection?.intro).append("\n")
            }
            report.adviceSection?.items?.forEach {
                val title = "${it.title}"
                val desc = "\n${it.content}\n"
                val all = title + desc
                val start = spannableAdvice.length
                // As in the section above, only the title is coloured; the content after the
                // newline stays plain.
                val red = start + title.length
                val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.colorId60))
                spannableAdvice.append(all)
                spannableAdvice.setSpan(colorSpan, start, red, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            viewBinding.tvAdvice.text = spannableAdvice
            viewBinding.tvConclusion.text = report.conclusion
        } else {
            // The three lock views shown here carry the debounced listener from
            // bindClickListeners.
            viewBinding.tvBio.visibility = View.GONE
            viewBinding.tvAdvice.visibility = View.GONE
            viewBinding.tvConclusion.visibility = View.GONE
            viewBinding.tvLockBio.visibility = View.VISIBLE
            viewBinding.tvLockAdvice.visibility = View.VISIBLE
            viewBinding.tvLockConclusion.visibility = View.VISIBLE
        }
    }

    private fun onLockClick(view: View) {
        // The event is logged before the membership screen is started.
        AnalyticsTracker.trackClick("homepage_butler_unlock_premium_click")
        ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
    }
}
