/*
 * Builds the info card for an alarm from constructor values: an optional fence name, the machine
 * name, the speed in mph, the time and the address.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.LayoutAlarmInfoBinding
import com.valrevan.gps.util.AppUtils

class AlarmMessageView @JvmOverloads constructor(
    context: Context, isShowFence: Boolean, remark: String?,
    speed: String?,
    time: String?,
    address: String?,
    machineName: String?,
) :
    ConstraintLayout(context, null) {

    private var viewBinding: LayoutAlarmInfoBinding =
        LayoutAlarmInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val options = BitmapFactory.Options()
        // Decodes the marker resource and reads its pixel height from options. Bottom padding is 5
        // dp plus half that height, so a 40 px marker at 3x density gives 15 + 20 = 35 px.
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_alarm_marker, options)
        setPadding(0, 0, 0, SizeUtils.dp2px(5f.toFloat()) + options.outHeight / 2)

        with(viewBinding) {
            if (isShowFence) {
                llFenceName.visibility = View.VISIBLE
                tvFenceName.text = remark
            } else llFenceName.visibility = View.GONE
            textCarNo.text = machineName
            textSpeed.text =
                "${AppUtils.kmStringToMileString(speed)}mph"
            textTime.text = time
            textPosition.text = address
        }
    }
}
