/*
 * Shows a text field with a clear action and a rotating arrow, and reports input to the one
 * callback set through setClearEvent. An arrow tap passes the new open state; clearing the field
 * or pressing delete passes null. The open state lives in isClicked, and the arrow turns 180
 * degrees each way. Setting edtText while the arrow is open closes it again. Until setClearEvent
 * is called, every callback is skipped.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewAccountBinding

class AccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * lateinit with no default; every invocation goes through checkListenerThen, which checks
     * initialization first.
     */
    private lateinit var listener: (Boolean?) -> Unit

    private val viewBinding: ViewAccountBinding = ViewAccountBinding.inflate(
        LayoutInflater.from(context), this, true
    ).apply {
        ivArrow.setOnClickListener(this@AccountView)

        edtContent.setClearClickListener {
            dispatchClear()
        }

        // Reacts to any delete key event. Returning false leaves the key to the field's own
        // handling, so the character is still removed.
        edtContent.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                checkListenerThen {
                    notifyBackspace()
                }
            }

            false
        }
    }
    private var isClicked = false

    var edtText: String
        get() = viewBinding.edtContent.text.toString().trim()
        set(input) {
            viewBinding.edtContent.setText(input)
            viewBinding.edtContent.setSelection(input.length)

            // Text set from code closes an open arrow without notifying the listener.
            if (isClicked) {
                isClicked = isClicked.not()
                startAnimation(isReset = false)
            }
        }

    private fun checkListenerThen(stuffToDo: () -> Unit) {
        if (::listener.isInitialized) stuffToDo()
    }

    private fun ParameterBuilder.setParameter() {
        val parameter = build()
        viewBinding.edtContent.hint = parameter.hint
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivArrow.id -> {
                isClicked = isClicked.not()
                // The state is toggled first, so the listener receives the state after the tap:
                // true when the arrow turns from 0 to 180, false when it turns from 180 to 360.
                startAnimation(isReset = isClicked)

                checkListenerThen {
                    notifyClicked()
                }
            }
        }
    }

    fun setClearEvent(listener: (Boolean?) -> Unit) {
        this.listener = listener
    }

    private fun notifyClicked() = listener.invoke(isClicked)

    private fun dispatchClear() = checkListenerThen {
        notifyClear()
    }

    private fun notifyClear() = listener.invoke(null)

    private fun notifyBackspace() = listener.invoke(null)

    private fun startAnimation(isReset: Boolean) {
        val rotateAnimation: Animation = if (isReset)
            RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        else
            RotateAnimation(
                180f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )

        // fillAfter keeps the arrow at its end angle after the 100 ms turn, so the next turn
        // starts where this one stopped.
        rotateAnimation.duration = 100
        rotateAnimation.fillAfter = true
        viewBinding.ivArrow.startAnimation(rotateAnimation)
    }

    data class Parameter(var hint: String)

    class ParameterBuilder {
        private var hint: String = ""

        fun setHint(hint: String): ParameterBuilder {
            this.hint = hint
            return this
        }

        fun build(): Parameter {
            return Parameter(hint)
        }
    }

    /**
     * This block comes after viewBinding, so the binding exists when setParameter writes the hint.
     * A missing attribute gives an empty hint, and the TypedArray is recycled once it has been
     * read.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.AccountView).run {
            getString(
                R.styleable.AccountView_hint,
            ).orEmpty().also {
                recycle()
            }
        }.let { hint ->
            ParameterBuilder().setHint(hint).setParameter()
        }
    }
}
