package com.valrevan.gps.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Text view that counts down a number of seconds. On each second the tick listener gets the
 * seconds left, the time text ("HH:mm:ss" / "mm:ss" with setShowFormatTime(true), else the plain
 * seconds) and this view, and writes the text itself; without one the time text is shown after
 * the normal text. The setters return this view so they can be chained.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    /** When the running count ends (elapsed realtime); 0 when none runs. */
    private var endTime = 0L
    private var normalText: CharSequence = ""
    private var beforeIndex = 0
    private var countDownClickable = true
    private var showComplete = true
    private var showFormatTime = false
    private var tickListener: ((Long, String, CountDownTextView) -> Unit)? = null
    private var finishListener: (() -> Unit)? = null

    /** The text shown before the time, and again when the count is over (see setIsShowComplete). */
    fun setNormalText(text: String): CountDownTextView {
        normalText = text
        setText(text)
        return this
    }

    /**
     * Index in the shown text where the time starts; the time replaces what follows it when no
     * tick listener writes the text.
     */
    fun setBeforeIndex(index: Int): CountDownTextView {
        beforeIndex = index
        return this
    }

    /** Whether the view takes clicks while counting. */
    fun setCountDownClickable(clickable: Boolean): CountDownTextView {
        countDownClickable = clickable
        return this
    }

    /** Whether the normal text comes back when the count is over. */
    fun setIsShowComplete(show: Boolean): CountDownTextView {
        showComplete = show
        return this
    }

    fun setShowFormatTime(show: Boolean): CountDownTextView {
        showFormatTime = show
        return this
    }

    fun setOnCountDownTickListener(listener: (Long, String, CountDownTextView) -> Unit): CountDownTextView {
        tickListener = listener
        return this
    }

    fun setOnCountDownFinishListener(listener: () -> Unit): CountDownTextView {
        finishListener = listener
        return this
    }

    fun startCountDown(seconds: Long) {
        timer?.cancel()
        if (!countDownClickable) isClickable = false
        tick(seconds)
        endTime = SystemClock.elapsedRealtime() + seconds * 1000
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tick((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                timer = null
                endTime = 0L
                isClickable = true
                if (showComplete) text = normalText
                finishListener?.invoke()
            }
        }.start()
    }

    /** Stops the count without calling the finish listener. */
    fun cancel() {
        timer?.cancel()
        timer = null
        endTime = 0L
        isClickable = true
    }

    /** A count stopped by a detach (e.g. a list recycling this view) goes on when it is attached again. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null && endTime > 0) {
            startCountDown(((endTime - SystemClock.elapsedRealtime() + 999) / 1000).coerceAtLeast(0))
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun tick(secondsLeft: Long) {
        val time = if (showFormatTime) formatTime(secondsLeft) else secondsLeft.toString()
        val listener = tickListener
        if (listener != null) {
            listener(secondsLeft, time, this)
        } else {
            val before = if (beforeIndex in 1..normalText.length) normalText.subSequence(0, beforeIndex) else normalText
            text = "$before$time"
        }
    }

    private fun formatTime(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.US, "%02d:%02d", m, s)
        }
    }
}
