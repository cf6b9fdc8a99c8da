/*
 * Wraps an inflated captcha layout made of a text field and a captcha button. getEdtText returns
 * the field's trimmed text, clicks on the button go to the callback stored by setCaptchaListener,
 * and startCountDown starts the button's countdown with 60.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewCaptchaBinding

class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding = ViewCaptchaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setCaptchaListener is called, so clicks before that do nothing.
     */
    private var listener: (() -> Unit)? = null

    init {
        viewBinding.tvCaptcha.setOnClickListener(this)
    }

    /**
     * Runs stuffToDo only while a listener is set.
     */
    private fun checkListenerThen(stuffToDo: () -> Unit) {
        listener?.let {
            stuffToDo()
        }
    }

    /**
     * Leading and trailing whitespace is removed, so input made only of spaces comes back as an
     * empty string.
     */
    fun getEdtText() = viewBinding.edtContent.text.toString().trim()

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCaptcha.id -> checkListenerThen { listener?.invoke() }
        }
    }

    fun setCaptchaListener(listener: (() -> Unit)) {
        this.listener = listener
    }

    fun startCountDown() {
        viewBinding.tvCaptcha.startCountDown(60) //倒计时一分钟
    }
}
