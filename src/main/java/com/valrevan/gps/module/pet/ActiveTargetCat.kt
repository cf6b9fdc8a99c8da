/*
 * Bottom dialog where the user picks a cat activity target on a seek bar from 50 to 320, snapped
 * to multiples of 5. newInstance puts the starting value in arguments and the callback in a field.
 * onViewCreated then runs initView, which reads that value, sets up the bar and fills the texts,
 * and after it bindClickListeners. Each progress change redraws the value and level texts and
 * rounds the bar toward the drag direction. Save hands the bar's progress to listener and closes
 * the dialog, while close only dismisses it.
 */
package com.valrevan.gps.module.pet

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogActiveTargetCatBinding
import com.valrevan.gps.listener.ResultListener
import kotlin.math.ceil
import kotlin.math.floor

//活动量目标
@RequiresApi(Build.VERSION_CODES.O)
class ActiveTargetCat : BaseDialogFragment<DialogActiveTargetCatBinding>(DialogActiveTargetCatBinding::inflate),
    SeekBar.OnSeekBarChangeListener {
    /**
     * Plain field, not stored in arguments, so it is null again if the system recreates the
     * fragment.
     */
    var listener: ResultListener<Int>? = null
    companion object {
        /** Opens with the pet's current target (its default when none); the saved value goes to listener. */
        fun newInstance(target: Int?, listener: ResultListener<Int>?): ActiveTargetCat {
            val dialog = ActiveTargetCat()
            // A null target leaves arguments unset, so initView keeps the 160 default.
            target?.let { dialog.arguments = Bundle().apply { putInt("parameter_key0", it) } }
            dialog.listener = listener
            return dialog
        }
    }

    private var targetValue = 160
    /**
     * Used to tell drag direction; it starts at 0, so the first change counts as upward and rounds
     * up.
     */
    private var lastProgress = 0

    /**
     * On this bar, values from 50 to 179 get the low hint, 180 to 299 the mid hint, and 300 to 320
     * the default text.
     */
    private fun updateLevelText(progress: Int) {
        when {
            progress in 30..179 -> {
                viewBinding.tvText2.text = getString(R.string.level_hint_low)
            }
            progress in 180..299 -> {
                viewBinding.tvText2.text = getString(R.string.level_hint_mid)
            }

            else -> {
                viewBinding.tvText2.text = getString(R.string.level_hint_default)
            }
        }
    }

    /**
     * Builds one span with the number large in one color, followed by the unit smaller in another.
     */
    private fun updateValueText(progress:Int){
        SpanUtils.with(viewBinding.tvValue)
            .append("$progress").setForegroundColor(ColorUtils.getColor(R.color.target_value_color))
            .setFontSize(32, true)
            .append(" ${StringUtils.getString(R.string.target_unit)}").setForegroundColor(ColorUtils.getColor(R.color.target_unit_color)).setFontSize(14, true).create()
    }

    private fun initView() {
        arguments?.let {
            targetValue = it.getInt("parameter_key0", 160)
        }
        viewBinding.seekBar.min = 50
        // Limits are set before progress so that 160 is not clamped to the bar's default max of
        // 100.
        viewBinding.seekBar.max = 320
        // Set before the listener is attached, so no rounding runs and a target that is not a
        // multiple of 5 stays as passed until the bar moves.
        viewBinding.seekBar.progress = targetValue
        updateValueText(targetValue)
        updateLevelText(targetValue)
        viewBinding.seekBar.setOnSeekBarChangeListener(this)

        // Tip sentence with its middle part colored and bold.
        SpanUtils.with(viewBinding.tvText1)
            .append(getString(R.string.cat_target_tip_start)).append(getString(R.string.cat_target_tip_highlight))
            .setForegroundColor(ColorUtils.getColor(R.color.tip_highlight_color)).setBold()
            .append(getString(R.string.target_tip_end)).create()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        with(viewBinding) {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            // Sends the bar's current progress, which is already rounded once a drag has fired the
            // callback.
            btnSave.setOnClickListener { listener?.onResult(seekBar.progress);dismissAllowingStateLoss() }
        }
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            val params = this.attributes
            params.gravity = Gravity.BOTTOM
            this.attributes = params
            this.setWindowAnimations(R.style.bottom_dialog_animation)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Example: dragging from 160 to 163 gives ceil(32.6) * 5 = 165, and dragging down to 157 gives
     * floor(31.4) * 5 = 155.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        updateValueText(progress)
        // The bar already holds the new value here, so this equals progress, and comparing it with
        // lastProgress gives the direction.
        val currentProgress = viewBinding.seekBar.progress
        // 根据滑动方向选择向上取整或向下取整，使其为5的倍数
        val adjustedProgress = if (currentProgress > lastProgress) {
            ceil(progress / 5.0) * 5
        } else {
            floor(progress / 5.0) * 5
        }

        // 设置调整后的进度
        viewBinding.seekBar.progress = adjustedProgress.toInt()

        // 更新上一个进度值
        lastProgress = progress

        // The hint uses the raw value. Writing the rounded value back fires this callback again,
        // that value rounds to itself and the chain ends, and the texts then show the rounded
        // value.
        updateLevelText(progress)
    }
    /**
     * initView and bindClickListeners use viewBinding, so they run only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

}
