/*
 * Shows a device's live state: status, speed, mileage, signal and positioning times, coordinates,
 * and a street address. showStatusView fills the rows from a Device and its carStatusVo, then
 * starts a PosClient.geo request whose listener later overwrites the address row. showMileageView
 * updates the mileage row alone. Tapping the coordinate row or the address row copies its text to
 * the clipboard, and each row uses its own test for whether the text is copyable.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ViewDetailLocationBinding
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TextFormatter

class DetailLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding = ViewDetailLocationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Position decides the row: 0 status, 1 speed, 2 mileage, 3 signal, 4 position, 5 coordinates,
     * 6 address.
     */
    private val locationTitle = arrayListOf(
        StringUtils.getString(R.string.c4),
        context.getString(R.string.k3),
        StringUtils.getString(R.string.Yh),
        StringUtils.getString(R.string.hg),
        StringUtils.getString(R.string.md),
        StringUtils.getString(R.string.m7),
        StringUtils.getString(R.string.A)
    )

    init {
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            viewLatitude.root.setOnClickListener(this@DetailLocationView)
            viewAddress.root.setOnClickListener(this@DetailLocationView)
            for ((index, title) in locationTitle.withIndex()) {
                when (index) {
                    0 -> {
                        viewStatus.tvTitle.text = title
                    }
                    1 -> {
                        viewSpeed.tvTitle.text = title
                    }
                    2 -> {
                        viewMileage.tvTitle.text = title
                    }
                    3 -> {
                        viewSignal.tvTitle.text = title
                    }
                    4 -> {
                        viewPosition.tvTitle.text = title
                    }
                    5 -> {
                        viewLatitude.tvTitle.text = title
                    }
                    6 -> {
                        viewAddress.tvTitle.text = title
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewLatitude.root.id -> {
                    val latitude = viewLatitude.tvDetail.text
                    // Coordinates are copied whenever any digit is present, because the text is
                    // built from lon and lat. The address row uses the hyphen test instead.
                    if (latitude.isNotEmpty() && latitude.any { it.isDigit() }) {
                        val ss = resources.getString(R.string.g3) + ":" + latitude
                        ClipboardUtils.copyText(latitude)
                        ToastUtils.showLong(ss)
                    }
                }
                viewAddress.root.id -> {
                    val address = viewAddress.tvDetail.text
                    if (address.isNotEmpty() && !address.contains("-")) {
                        val ss = resources.getString(R.string.g3) + ":" + address
                        ClipboardUtils.copyText(address)
                        ToastUtils.showLong(ss)
                    }
                }
            }
        }
    }

    fun showMileageView(data: Double) {
        viewBinding.apply {
            // Updates the mileage row without touching the other rows; the km suffix is appended
            // after formatting.
            viewMileage.tvDetail.text =
                TextFormatter.formatOptionalDecimals(data) + "km"
        }
    }

    fun showStatusView(data: Device) {
        viewBinding.apply {
            //设备状态
            viewStatus.tvDetail.text = TextManger.getDeviceStateName(data, false)
            //里程
            viewMileage.tvDetail.text =
                TextFormatter.formatOptionalDecimals((AppSession.listAdapter as? Double) ?: 0.0) + "km"

            val carStatusVo = data.carStatusVo
            // When carStatusVo is null, only the status and mileage rows change. Speed, signal,
            // position, coordinates and address keep whatever they showed before.
            if (carStatusVo != null) {
                //速度
                viewSpeed.tvDetail.text = AppUtils.kmToMileString(carStatusVo.speed) + "mph"
                //信号
                viewSignal.tvDetail.text = DateUtils.formatMdyHmsMillis(carStatusVo.heartTime)
                //定位
                viewPosition.tvDetail.text = DateUtils.formatMdyHmsMillis(carStatusVo.pointTime)
                //经纬度
                viewLatitude.tvDetail.text = "${carStatusVo.lon},  ${carStatusVo.lat}"

                // This placeholder stays until the geo listener replaces it with the address or
                // the failure string.
                viewAddress.tvDetail.text = StringUtils.getString(R.string.P7)

                ContextCompat.getDrawable(context, R.drawable.ic_paste)?.apply {
                    setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                    viewLatitude.tvDetail.setCompoundDrawables(null, null, this, null)
                    viewAddress.tvDetail.setCompoundDrawables(null, null, this, null)
                }

                // Passes lat, lon, latc and lonc. The listener sets the address row to the
                // returned address on success, or to a failure string on onFail.
                PosClient.geo(
                    carStatusVo.lat,
                    carStatusVo.lon,
                    carStatusVo.latc,
                    carStatusVo.lonc,
                    "",
                    115,
                    false,
                    object : PosClient.OnGEOListener {
                        override fun onFail() {
                            viewAddress.tvDetail.text = context.resources.getString(R.string.B9)
                        }

                        override fun onSuccess(address: String) {
                            viewAddress.tvDetail.text = address
                        }

                    }
                )

            }
        }
    }


}
