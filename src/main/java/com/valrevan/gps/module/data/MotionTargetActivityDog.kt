/*
 * Lets the user set an activity target on a seek bar limited to 30..380. Creation wires the bar
 * and submit button, then asks the view model for health data, whose observer seeds the bar with
 * the stored target or 210. Each progress change redraws the number, snaps the bar to a multiple
 * of 5 and picks a hint text and icon by range. Submitting sends the bar's progress as text, and
 * its observer hides the progress indicator and then either finishes the screen or toasts the
 * error.
 */
package com.valrevan.gps.module.data

import android.os.Build
import android.os.Bundle
import android.view.View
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
import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.databinding.ActivityMotionTargetDogBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.squareup.picasso.Picasso

@RequiresApi(Build.VERSION_CODES.O)
/**
 * 运动目标设置
 */
class MotionTargetActivityDog : BaseActivity<ActivityMotionTargetDogBinding>(
    ActivityMotionTargetDogBinding::inflate
), SeekBar.OnSeekBarChangeListener {


    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * Previous raw progress, compared in onProgressChanged to tell the drag direction.
     */
    private var lastProgress = 0

    /**
     * Pairs with the showProgress call in onSubmitClick; a failure with a null message closes the
     * indicator without any toast.
     */
    private fun handleSubmitResult(result: Result<Any>) {
        hideProgress()
        result.onSuccess {
            ToastUtils.showShort(R.string.rf)
            okAndFinish()
        }.onFailure { it.message?.let { msg -> ToastUtils.showShort(msg) } }
    }

    private fun onSubmitClick(view: View) {
        showProgress()
        AnalyticsTracker.trackClick("Modify_activity_objectives")
        viewModel.modifyActiveTarget(viewBinding.seekBar.progress.toString())
    }

    private fun handleHealthData(result: Result<Any>) {
        result.onSuccess { data ->
            val target = (data as HealthData?)?.activeTarget ?: 210
            viewBinding.seekBar.progress = target
            updateValueText(target)
            updateHint(target)
        }.onFailure { it.message?.let { msg -> ToastUtils.showShort(msg) } }
    }


    /** 根据进度更新提示文案和图标 */
    private fun updateHint(progress: Int) {
        // Ranges are tested in order and the first match wins, so 179 picks the first entry, 180
        // the second, and 300 or anything below 30 reaches the catch-all third entry.
        val data = listOf(
            Triple(30..179, R.string.sc, R.drawable.i7),
            Triple(180..299, R.string.oc, R.drawable.j7),
            Triple(Int.MIN_VALUE..Int.MAX_VALUE, R.string.tc, R.drawable.k7),
        ).firstOrNull { progress in it.first } ?: Triple(30..179, R.string.sc, R.drawable.i7)

        viewBinding.tvHint.text = StringUtils.getString(data.second)
        setHintIcon(data.third)
    }

    private fun setHintIcon(@DrawableRes resId: Int) {
        // Bounds come from the drawable's minimum size, and the icon is placed left of the hint
        // text.
        val drawable = ResourceUtils.getDrawable(resId).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        viewBinding.tvHint.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /** 用 SpanUtils 拼接"数字 + 单位" */
    private fun updateValueText(progress: Int) {
        SpanUtils.with(viewBinding.tvValue)
            .append(progress.toString()).setForegroundColor(ColorUtils.getColor(R.color.q)).setFontSize(32, true)
            .setBold()
            .append(" " + StringUtils.getString(R.string.u8)).setForegroundColor(ColorUtils.getColor(R.color.A)).setFontSize(14, true)
            .create()
    }


    private fun initObserve() {
        viewModel.modifyActiveTargetResult().observe(this, this::handleSubmitResult)
        viewModel.healthDataResult().observe(this, this::handleHealthData)
    }

    private fun initView() {
        setSwipeBackEnable(false)

        // SeekBar.min needs API 26, which the RequiresApi annotation on the class covers.
        viewBinding.seekBar.min = 30
        viewBinding.seekBar.max = 380

        // The image loads only when the URL is not empty; a failed load shows the device's own
        // icon.
        if (!StringUtils.isEmpty(AppSession.currentDevice?.imageURL)) {
            Picasso.with(this)
                .load(AppSession.currentDevice?.imageURL)
                .error(AppUtils.getDeviceIcon(AppSession.currentDevice)).into(viewBinding.ivHeader)
        }

        // Only the second fragment is colored and bold, since each span setter applies to the text
        // appended just before it.
        SpanUtils.with(viewBinding.tvText1)
            .append(getString(R.string.nc))
            .append(getString(R.string.pc))
            .setForegroundColor(ColorUtils.getColor(R.color.h))
            .setBold()
            .append(getString(R.string.rc))
            .create()

        viewBinding.seekBar.setOnSeekBarChangeListener(this)

        viewBinding.btnAdd.setOnClickListener(this::onSubmitClick)

        viewModel.queryHealthData()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateValueText(progress)

        // 按 5 取整：向右拖动时向上取整，否则向下取整
        val step = (if (viewBinding.seekBar.progress > lastProgress) {
            kotlin.math.ceil(progress / 5.0)
        } else {
            kotlin.math.floor(progress / 5.0)
        }) * 5
        // Changing the progress here re-enters this method with the snapped value; being a
        // multiple of 5, it snaps to itself and stops there.
        viewBinding.seekBar.progress = step.toInt()
        lastProgress = progress

        updateHint(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
