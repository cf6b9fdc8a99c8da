package com.valrevan.gps.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "Send code" button. After a code is sent it counts down the seconds until another may be asked
 * for: it shows the seconds left and is disabled, then shows its own text again.
 */
class CaptchaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var normalText: CharSequence? = null

    fun startCountDown(seconds: Long) {
        timer?.cancel()
        if (normalText == null) normalText = text
        isEnabled = false
        text = "${seconds}s"
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                text = normalText
                isEnabled = true
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
