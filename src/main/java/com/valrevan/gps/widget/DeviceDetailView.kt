/*
 * Builds a device detail card from one DeviceStatus: it inflates its layout into itself, sets its
 * width, and fills every field once from init. getDeviceStatus reduces the status to a numeric
 * code, and setDeviceStatus uses that code to pick the label and colour shown after machineName.
 * It then builds the speed line from optional exData values, and sets the two timestamps, the
 * charging icon, the battery badge and the address. setDeviceStatus is private and only init calls
 * it, so a new status needs a new view.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.databinding.ViewCarDetailBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.TextFormatter

/**
 * deviceStatus is only read during construction, while machineName stays as a public property and
 * is reused as the label prefix.
 */
@SuppressLint("SetTextI18n")
class DeviceDetailView @JvmOverloads constructor(
    context: Context,
    deviceStatus: DeviceStatus,
    val machineName: String,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Passing this with attach true adds the inflated layout as this view's child.
     */
    private val viewBinding: ViewCarDetailBinding = ViewCarDetailBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var listener: (() -> Unit)? = null

    init {
        // Width is the value from ScreenUtils.getScreenWidth() minus dimenId36 on each side, so the card keeps equal
        // side margins. Setting layoutParams works because inflating into this view gives the root
        // its params.
        viewBinding.root.layoutParams.width = (ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.dimenId36) * 2).toInt()
        setDeviceStatus(deviceStatus)

    }


    /**
     * 获取设备状态 0：离线 2：移动 3：静止 4：高速(>=120) 5：怠速
     */
    private fun getDeviceStatus(deviceStatus: DeviceStatus): Int {
        // Starts as 0 (offline), so any online value other than 1 returns 0. Examples with online
        // 1: speed 130 gives 4, speed 60 gives 2, and speed 0 with accStatus 1 and exData "st=…"
        // gives 5.
        var status = 0
        if (deviceStatus.online == 1) {
            //设备在线
            status = if (deviceStatus.speed > 0) {
                if (deviceStatus.speed >= 120) {
                    4
                } else {
                    2
                }
            } else {
                // A null exData makes the safe call yield null, which is not true, so the result
                // is 3.
                if(deviceStatus.accStatus == 1 && deviceStatus.exData?.contains("st=") == true){
                    5
                }else{
                    3
                }
             }
        }
        return status
    }

    private fun setDeviceStatus(deviceStatus: DeviceStatus) {
        viewBinding.tvDevice.text = machineName
        // Each branch recomputes the code. It depends only on deviceStatus, so all calls agree.
        if (getDeviceStatus(deviceStatus) == 3) {
            DateUtils.formatTimeAgo(context, deviceStatus.staticTime)
            // The spanned text built here replaces the plain name set just above.
            SpanUtils.with(viewBinding.tvDevice)
                .append(machineName)
                .append("(")
                .append(StringUtils.getString(R.string.staticText))
                .append(")")
                .setForegroundColor(ColorUtils.getColor(R.color.colorId61))
                .create()
        } else if(getDeviceStatus(deviceStatus) == 5){
            val idleTime = ExDataUtils.getExValue(deviceStatus.exData,"idleTime")
            // An empty idleTime skips the conversion. A non-numeric value makes toLong throw.
            if (idleTime.isNotEmpty()) {
                DateUtils.formatTimeAgo(context, idleTime.toLong())
            }
            SpanUtils.with(viewBinding.tvDevice)
                .append(machineName)
                .append("(")
                .append(StringUtils.getString(R.string.idleText))
                .append(")")
                .setForegroundColor(ColorUtils.getColor(R.color.colorId28))
                .create()
        }else if (getDeviceStatus(deviceStatus) == 4) {
            SpanUtils.with(viewBinding.tvDevice)
                .append(machineName)
                .append("(")
                .append(StringUtils.getString(R.string.movingText))
                .append(")")
                .setForegroundColor(ColorUtils.getColor(R.color.colorId37))
                .create()
        } else if (getDeviceStatus(deviceStatus) == 2) {
            SpanUtils.with(viewBinding.tvDevice)
                .append(machineName)
                .append("(")
                .append(StringUtils.getString(R.string.movingText))
                .append(")")
                .setForegroundColor(ColorUtils.getColor(R.color.colorId37))
                .create()
        } else {
            // Reached only for code 0 (offline).
            SpanUtils.with(viewBinding.tvDevice)
                .append(machineName)
                .append("(")
                .append(StringUtils.getString(R.string.offlineText))
                .append(")")
                .setForegroundColor(ColorUtils.getColor(R.color.colorId67))
                .create()
        }
        val pointTypeName = ExDataUtils.formatPointType(deviceStatus.pointType,"")
        // Each optional segment carries its own " | " prefix, so missing values leave no stray
        // separators.
        val displayTypeName = if (pointTypeName.isNotEmpty()) {
            " | $pointTypeName"
        } else {
            ""
        }
        // accStatus values other than 1 and 0 add no ACC segment.
        val accStatusName = if (deviceStatus.accStatus == 1) {
            " | ACC ON"
        } else if (deviceStatus.accStatus == 0) {
            " | ACC OFF"
        } else {
            ""
        }
        val voltage = ExDataUtils.getExValue( deviceStatus.exData,"v")
        var vStr = ""
        if(voltage.isNotEmpty()){
            // The raw value is divided by 1000.0, so "12600" becomes 12.6 before formatting. A
            // non-integer string makes toLong throw.
            vStr = " | " + StringUtils.getString(R.string.voltageLabel) + TextFormatter.formatOptionalDecimals(voltage.toLong() / 1000.0) + "v"
        }


        // Result shape: the converted speed plus "mph", followed by whichever point-type, ACC and
        // voltage segments exist, in that order.
        viewBinding.tvMultipleContent.text =
            (AppUtils.kmToMileString(deviceStatus.speed).toString() + "mph") + displayTypeName + accStatusName +vStr

        viewBinding.tvSignal.text = StringUtils.getString(R.string.heartTimeLabel) + ":" + DateUtils.formatMdyHmsMillis(deviceStatus.heartTime)
        viewBinding.tvTime.text = StringUtils.getString(R.string.pointTimeLabel) + ":" + DateUtils.formatMdyHmsMillis(deviceStatus.pointTime)
        // Charging is shown only when the value is exactly "1".
        val isCharging = ExDataUtils.getExValue(deviceStatus.exData,"terminalChargingStatus") == "1"
        viewBinding.ivChange.visibility = if (isCharging) View.VISIBLE else View.GONE
        val p = ExDataUtils.getExValue( deviceStatus.exData,"power")
        // Hidden first, so an absent power key leaves the badge hidden.
        viewBinding.tvElectricity.visibility = View.GONE
        if (p.isNotEmpty()) {
            viewBinding.tvElectricity.visibility = View.VISIBLE
            val power = p.toInt()
            // Three bands: below 20, 20 to 49, and 50 or more. For example, 35 picks the middle
            // background. A non-integer string makes toInt throw before this point.
            if (power < 20) {
                viewBinding.tvElectricity.setBackgroundResource(R.drawable.drawable2131230945)
            } else if (power < 50) {
                viewBinding.tvElectricity.setBackgroundResource(R.drawable.drawable2131230957)
            } else {
                viewBinding.tvElectricity.setBackgroundResource(R.drawable.drawable2131230931)
            }
            viewBinding.tvElectricity.setPower(power)
        }
        viewBinding.tvAddress.text = StringUtils.getString(R.string.addressFormat, deviceStatus.address)
    }


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

}
