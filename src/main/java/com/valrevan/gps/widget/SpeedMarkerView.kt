/*
 * Builds a map marker view whose label shows a speed, fixed once at construction. The unit setting
 * is read only then, so a later unit change needs a new instance. The value is treated as km/h: it
 * is shown rounded to one decimal in km/h, or passed to the mile conversion and shown in mph.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.databinding.LayoutSpeedBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

/**
 * 速度MarkerView
 */
class SpeedMarkerView @JvmOverloads constructor(context: Context, speed: Double) : ConstraintLayout(context, null) {

    /**
     * attachToParent = true makes the inflated layout a child of this ConstraintLayout.
     */
    private val viewBinding: LayoutSpeedBinding = LayoutSpeedBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val speedStr = if (AppUtils.isKmUnit()) {
            "${AppUtils.roundDouble(speed, 1)}km/h"
        } else {
            "${AppUtils.kmToMileString(speed)}mph"
        }
        viewBinding.tvSpeed.text = speedStr

        val padding = SizeUtils.dp2px(8f)
        // Bottom padding of SizeUtils.dp2px(8f) is applied only when isOnline() returns 2. Any other value
        // gives no padding.
        if (AppSession.isOnline() == 2) {
            setPadding(0, 0, 0, padding)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }
}
