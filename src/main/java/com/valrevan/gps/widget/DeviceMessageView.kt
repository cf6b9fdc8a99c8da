/*
 * Builds the info panel shown for one device on the map. The constructor inflates the car-info
 * layout. `init` fills in the name, address, status badge, power-saving label, battery and time
 * from `device.carStatusVo`, then sets the bottom padding. If `carStatusVo` is null, only the
 * padding step runs.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ViewCarInfoBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ExDataUtils
import kotlin.jvm.JvmOverloads

class DeviceMessageView @JvmOverloads constructor(
    context: Context,
    device: Device,
    address: String? = null
) : ConstraintLayout(context, null) {
    /**
     * Inflating with attachToParent true puts the layout inside this view, so no `addView` call is
     * needed.
     */
    private val viewBinding =
        ViewCarInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // `run` makes `carStatusVo` the receiver, so `carMotionStatus`, `inPowerSavingZone` and
        // `powerSavingName` are read from it, and `setPower(this)` gets it as the argument.
        device.carStatusVo?.run {
            viewBinding.tvDevice.text = device.machineName
            val addressText = address ?: StringUtils.getString(R.string.no_address)
            // When `checkServiceValid(false)` is false, the address goes to `setBlurText` instead
            // of being shown as plain text.
            if (AppUtils.checkServiceValid(false)) viewBinding.tvAddress.text = addressText
            else AppUtils.setBlurText(viewBinding.tvAddress, addressText)
            // The rounded badge background is only replaced when a colour comes back for the
            // motion status; otherwise the layout's own background stays.
            TextManger.getDeviceStateBgColor(carMotionStatus)?.let {
                val drawable = QMUIRoundButtonDrawable().apply {
                    setIsRadiusAdjustBounds(true)
                    setColor(it)
                }
                viewBinding.tvStatus.background = drawable
            }
            viewBinding.tvStatus.setTextColor(TextManger.getDeviceStateColor(device))
            viewBinding.tvStatus.text = TextManger.getDeviceStateName(device, true)
            setPower(this)
            if (inPowerSavingZone) {
                viewBinding.tvWifi.visibility = VISIBLE
                viewBinding.tvWifi.text = powerSavingName
            } else {
                viewBinding.tvWifi.visibility = GONE
            }
        }
        val options = BitmapFactory.Options()
        // Only `options.outHeight`, which this decode fills in, is used afterwards.
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_marker_message, options)
        val height = options.outHeight
        // Only when `isOnline()` returns 2 is the bottom padding half the marker height; for
        // example, a 60px marker gives 30px. Any other value clears the padding.
        if (AppSession.isOnline() == 2) {
            setPadding(0, 0, 0, height / 2)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Reads `power` and `terminalChargingStatus` from `exData`. Any exception, such as `power`
     * "abc" failing `toInt`, is caught and printed, and this also skips setting `tvTime`.
     */
    private fun setPower(deviceStatus: DeviceStatus) {
        try {
            val power = ExDataUtils.getExValue(deviceStatus.exData, "power")
            val isCharging =
                ExDataUtils.getExValue(deviceStatus.exData, "terminalChargingStatus") == "1"
            // It is hidden first so that it stays hidden when `power` is empty.
            viewBinding.tvElectricity.visibility = GONE
            viewBinding.ivChange.visibility = if (isCharging) VISIBLE else GONE
            if (power.isNotEmpty()) {
                viewBinding.tvElectricity.visibility = VISIBLE
                val value = power.toInt()
                when {
                    // Ranges are below 20 for low, 20 to 49 for medium and 50 or more for high;
                    // for example, 20 gives medium.
                    value < 20 -> {
                        viewBinding.tvElectricity.setBackgroundResource(R.drawable.bg_power_low)
                    }
                    value < 50 -> {
                        viewBinding.tvElectricity.setBackgroundResource(R.drawable.bg_power_medium)
                    }
                    else -> {
                        viewBinding.tvElectricity.setBackgroundResource(R.drawable.bg_power_high)
                    }
                }
                viewBinding.tvElectricity.setPower(value)
            }
            viewBinding.tvTime.text = DateUtils.formatLocalMdy(deviceStatus.pointTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
