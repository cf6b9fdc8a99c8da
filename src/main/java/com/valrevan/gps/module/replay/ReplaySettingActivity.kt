/*
 * Shows replay settings: a drift-filter switch, the chosen replay mode and the selected location
 * point types. The settings are read from and written to AppSession. Clicks open a LocationDialog
 * or ReplayAnimationActivity. The mode text is refreshed in onResume after returning, and the type
 * text is rebuilt whenever a point_type_event action is observed on EventBus.
 */
package com.valrevan.gps.module.replay

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityReplaySettingBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker

class ReplaySettingActivity : BaseActivity<ActivityReplaySettingBinding>(
    ActivityReplaySettingBinding::inflate
) , View.OnClickListener {

    override fun getPageName(): String {
        return "login"
    }

    /**
     * The array is indexed directly by AppSession.statusCode, so the code must be 0 or 1. Any
     * other value throws an index exception in initView and onResume.
     */
    val animationOptions = arrayOf(
        StringUtils.getString(R.string.Yc),
        StringUtils.getString(R.string.qi)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                rlLocationType.id -> {
                    // 位置点类型
                    LocationDialog().apply {
                        showNow(supportFragmentManager, "LocationDialog")
                        setCancelable(false) //点击外部不可取消
                    }
                }
                rlReplayAnimation.id -> {
                    // 回放动画、实时录制
                    startActivity(Intent(this@ReplaySettingActivity, ReplayAnimationActivity::class.java))
                }
                else -> {
                }
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            rlLocationType.setOnClickListener(this@ReplaySettingActivity)
            rlReplayAnimation.setOnClickListener(this@ReplaySettingActivity)
            // The switch is set before its listener is attached, so loading the stored value
            // neither writes it back nor sends a tracking event.
            switchFilter.isChecked = AppSession.isLoaded
            tvReplayAnimation.text = animationOptions[AppSession.statusCode]
            switchFilter.setOnCheckedChangeListener { btn, isChecked ->
                AppSession.isLoaded = isChecked
                AnalyticsTracker.trackClick("Drift_filtering")
            }
        }

        updateLocationTypeText()

        EventBus.observeAction(this, "point_type_event") {
            updateLocationTypeText()
        }
    }

    // 将已选的位置点类型拼成逗号分隔的文本
    fun updateLocationTypeText() {
        // For typeIds [1, 4], the buffer holds two strings, each followed by a comma, and the last
        // comma is then removed. Ids other than 1, 3 and 4 are skipped.
        val list = AppSession.typeIds
        val buffer = StringBuffer()
        list.forEach { type ->
            when (type) {
                1 -> {
                    buffer.append(getString(R.string.pf)).append(",")
                }
                3 -> {
                    buffer.append(getString(R.string.M0)).append(",")
                }
                4 -> {
                    buffer.append(getString(R.string.Ek)).append(",")
                }
                else -> {}
            }
        }
        // If no id matches, the text view is not cleared and keeps whatever it showed before.
        if (buffer.isNotEmpty()) {
            viewBinding.tvLocationType.text = buffer.deleteCharAt(buffer.length - 1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewBinding.tvReplayAnimation.equals(animationOptions[AppSession.statusCode])) {
            viewBinding.tvReplayAnimation.text = animationOptions[AppSession.statusCode]
        }
    }


}
