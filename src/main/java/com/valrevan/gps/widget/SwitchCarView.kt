/*
 * A compound view with left and right arrow images that hands taps to previous and next actions
 * supplied by the caller. The layout is inflated into this ConstraintLayout at construction, and
 * the view itself is the click listener for both arrows, choosing the action by the tapped view's
 * id. Taps that arrive before setPrevListener or setNextListener has been called are dropped
 * instead of failing on an unset property.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewSwitchCarBinding
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
@StabilityInferred(parameters = 0)
class SwitchCarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs
), View.OnClickListener {

    private var viewBinding = ViewSwitchCarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private lateinit var prev: () -> Unit

    private lateinit var next: () -> Unit

    init {
        viewBinding.ivLeft.setOnClickListener(this)
        viewBinding.ivRight.setOnClickListener(this)
    }

    /**
     * Runs the action only once next has been assigned, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private fun checkNextThen(stuffToDo: () -> Unit) {
        if (::next.isInitialized) {
            stuffToDo()
        }
    }

    private fun checkPrevThen(stuffToDo: () -> Unit) {
        if (::prev.isInitialized) {
            stuffToDo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivLeft.id -> {
                checkPrevThen {
                    prev()
                }
            }
            viewBinding.ivRight.id -> {
                checkNextThen {
                    next()
                }
            }
        }
    }

    fun setNextListener(listener: () -> Unit) {
        next = listener
    }

    fun setPrevListener(listener: () -> Unit) {
        prev = listener
    }

}
