/*
 * Builds the name label for a map marker. `init` chooses the text from `listType`, copies the
 * selection state onto the message and arrow, and then applies the same rule as the message view:
 * half the marker height as bottom padding when `isOnline()` returns 2.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ViewMarkerNameBinding
import com.valrevan.gps.persistence.AppSession
import kotlin.jvm.JvmOverloads

class DeviceNameView @JvmOverloads constructor(
    context: Context,
    device: Device,
    isSelected: Boolean
) : ConstraintLayout(context, null) {
    private val viewBinding = ViewMarkerNameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        device.carStatusVo?.run {
            // A null `listType` or any value other than 0 gets the name plus state. Only 0 shows
            // the fixed string.
            if (device.listType == null || device.listType != 0) {
                // Each `setForegroundColor` applies to the segment appended just before it. So "
                // ·" and the state name take the state colour, while the display name keeps the
                // default colour.
                SpanUtils.with(viewBinding.tvMessage)
                    .append(device.getDisplayName())
                    .append(" ·")
                    .setForegroundColor(TextManger.getDeviceStateColor(device)).append(TextManger.getDeviceStateName(device)).setForegroundColor(TextManger.getDeviceStateColor(device))
                    .create()
            } else {
                viewBinding.tvMessage.text = StringUtils.getString(R.string.list_type_zero_message)
            }
            // Selection is only applied when `carStatusVo` is present.
            viewBinding.tvMessage.isSelected = isSelected
            viewBinding.ivArrow.isSelected = isSelected
        }
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_marker_name, options)
        val height = options.outHeight
        if (AppSession.isOnline() == 2) {
            setPadding(0, 0, 0, height / 2)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }
}
