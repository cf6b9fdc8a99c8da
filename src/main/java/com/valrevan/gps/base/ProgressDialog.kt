/*
 * Shows a non-cancelable dialog with simulated progress: each onStart chains three animators (0 to
 * 30 over 20 s, 30 to 80 over 20 s, 80 to 100 over 40 to 59 s). This class listens to every value
 * change to update the bar and percentage text, and when the whole set ends it dismisses itself
 * and shows a completion toast.
 */
package com.valrevan.gps.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogProgressBinding
import com.valrevan.gps.util.AppUtils
import java.util.Random

class ProgressDialog(context: Context) : Dialog(context), ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener {

    private lateinit var binding: DialogProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding = DialogProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            val wLayoutParams = it.attributes
            wLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            wLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wLayoutParams
        }
        val vh1 = ValueAnimator.ofInt(0, 30)
        vh1.duration = 20 * 1000
        val vh2 = ValueAnimator.ofInt(30, 80)
        vh2.duration = 20 * 1000
        val vh3 = ValueAnimator.ofInt(80, 100)
        // nextInt(20) yields 0 to 19, so the last stage lasts 40 to 59 s and the whole run lasts
        // 80 to 99 s.
        vh3.duration = (40 + Random().nextInt(20)) * 1000L

        vh1.addUpdateListener(this)
        vh2.addUpdateListener(this)
        vh3.addUpdateListener(this)

        AnimatorSet().apply {
            // Chaining vh1 before vh2 and vh2 before vh3 runs them one after another; the listener
            // is on the set, so onAnimationEnd fires once, after vh3.
            play(vh1).before(vh2)
            play(vh2).before(vh3)
            addListener(this@ProgressDialog)
            start()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // ofInt animators produce Int values; a value of 45 shows as a 45% label.
        val progress: Int = animation.animatedValue as Int
        binding.progressBar.progress = progress
        binding.tvValue.text = "$progress%"
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dismiss()
        AppUtils.showToast(context, StringUtils.getString(R.string.progress_finished), R.drawable.ic_baseline_check_circle_outline_24)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
