/*
 * Shows the speed string given at construction inside the speed layout; it is set once in `init`
 * and nothing here changes it later.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewDeviceSpeedBinding
import kotlin.jvm.JvmOverloads

class DeviceSpeedView @JvmOverloads constructor(
    context: Context,
    private val speedText: String,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewDeviceSpeedBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvSpeed.text = speedText
    }
}
