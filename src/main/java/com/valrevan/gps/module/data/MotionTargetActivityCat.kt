/*
 * Shows a screen for choosing an activity target on a seek bar from 50 to 320, snapped to steps of
 * 5. The screen shows the value in large styled text and a hint tier, and loads the saved target
 * through the view model. Moving the bar calls onProgressChanged, which snaps the value and
 * refreshes the text and hint. The add button sends the current progress to modifyActiveTarget,
 * and initObserve closes the screen once that call succeeds.
 */
package com.valrevan.gps.module.data

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityMotionTargetCatBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.squareup.picasso.Picasso
import kotlin.math.ceil
import kotlin.math.floor

@RequiresApi(Build.VERSION_CODES.O)
class MotionTargetActivityCat :
    BaseActivity<ActivityMotionTargetCatBinding>(ActivityMotionTargetCatBinding::inflate),
    SeekBar.OnSeekBarChangeListener {

    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Progress seen in the previous change callback, used to tell whether the bar moved up or
     * down.
     */
    private var lastProgress = 0

    private fun initView() {
        // Falls back to 160 when the launching intent has no "activeTarget" extra.
        val step = intent.getIntExtra("activeTarget", 160)
        setSwipeBackEnable(false)
        viewBinding.seekBar.min = 50
        viewBinding.seekBar.max = 320
        viewBinding.seekBar.progress = step
        updateValueText(step)
        updateHint(step)

        if (!StringUtils.isEmpty(AppSession.currentDevice?.imageURL)) {
            Picasso.with(this)
                .load(AppSession.currentDevice?.imageURL)
                .error(AppUtils.getDeviceIcon(AppSession.currentDevice))
                .into(viewBinding.ivHeader)
        }
        SpanUtils.with(viewBinding.tvText1).append(getString(R.string.target_intro_start))
            .append(getString(R.string.target_intro_highlight)).setForegroundColor(ColorUtils.getColor(R.color.colorId41)).setBold()
            .append(getString(R.string.target_intro_end)).create()
        viewBinding.seekBar.setOnSeekBarChangeListener(this)
        viewBinding.btnAdd.setOnClickListener {
            showProgress()
            AnalyticsTracker.trackClick("Modify_activity_objectives")
            viewModel.modifyActiveTarget(viewBinding.seekBar.progress.toString())
        }

        // The health data result later overwrites the intent value with the stored target.
        viewModel.queryHealthData()

    }

    private fun initObserve() {
        // A success shows a toast and finishes the screen, while a failure shows its exception
        // message.
        viewModel.modifyTargetResult().observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                ToastUtils.showShort(R.string.modify_target_success)
                okAndFinish()
            }
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }

        viewModel.healthDataResult().observe(this) { result ->
            if (result.isSuccess) {
                val healthData = result.getOrNull()
                // A success with no data or no target shows 210.
                val maxActiveTarget = healthData?.activeTarget ?: 210
                viewBinding.seekBar.progress = maxActiveTarget
                updateValueText(maxActiveTarget)
                updateHint(maxActiveTarget)
            }
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Picks the first matching range, so 230 and above get the high hint, as do values below 50.
     */
    fun updateHint(progress: Int) {
        val mappings = listOf(
            Triple(50..119, R.string.target_hint_low, R.drawable.ic_target_hint1),
            Triple(120..229, R.string.target_hint_medium, R.drawable.ic_target_hint2),
            Triple(Int.MIN_VALUE..Int.MAX_VALUE, R.string.target_hint_high, R.drawable.ic_target_hint3)
        )

        val matched = mappings.firstOrNull { progress in it.first }
            ?: Triple(50..119, R.string.target_hint_low, R.drawable.ic_target_hint1)
        viewBinding.tvHint.text = StringUtils.getString(matched.second)
        updateHintIcon(matched.third)
    }

    /**
     * Shows the tier icon at the start of the hint text.
     */
    fun updateHintIcon(@DrawableRes res: Int) {
        ResourceUtils.getDrawable(res).also { drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewBinding.tvHint.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Joins the number, drawn large and bold, with a smaller unit label in a second colour.
     */
    fun updateValueText(progress: Int) {
        SpanUtils.with(viewBinding.tvValue)
            .append(progress.toString())
            .setForegroundColor(ColorUtils.getColor(R.color.colorId58))
            .setFontSize(32, true)
            .setBold()
            .append(" ${StringUtils.getString(R.string.target_unit)}")
            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
            .setFontSize(14, true)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    /**
     * Snaps toward the direction of travel. For example, with lastProgress 160, a move to 163
     * rounds up to 165. Setting 165 fires this callback again, and 165 then maps to itself.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateValueText(progress)
        //滑动方向 true：向上滑动（加） false：向下滑动（减）
        val direction = viewBinding.seekBar.progress > lastProgress
        //步长5
        val targetProgress = 5 * if (direction) ceil(progress / 5.0) else floor(progress / 5.0)
        // The value text is first drawn from the raw progress, and this assignment's nested
        // callback redraws it at the snapped value.
        viewBinding.seekBar.progress = targetProgress.toInt()
        lastProgress = progress

        updateHint(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
