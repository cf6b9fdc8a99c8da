/*
 * Inflates the date-selection layout into this FrameLayout as its only child when the view is
 * constructed, and adds no behaviour of its own beyond holding the binding.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewDateSelectBinding
import com.valrevan.gps.widget.wheel.TimeWheel

class WheelDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewBinding: ViewDateSelectBinding
    private var timeWheel: TimeWheel? = null
    init {
        viewBinding = ViewDateSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
