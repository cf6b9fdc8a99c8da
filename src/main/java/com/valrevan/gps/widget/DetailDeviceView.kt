/*
 * Shows a device's details in six title-and-value rows. Titles come from a fixed resource list and
 * are applied by position at construction. showDeviceView fills the values from a Device,
 * including a type name from DeviceType, an activation date formatted through DateUtils, and an
 * icon chosen by the device's icon type and motion status. Only the IMEI value reacts to clicks,
 * copying it to the clipboard with a toast.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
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
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.databinding.ViewDetailDeviceBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.orDashIfEmpty

class DetailDeviceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding = ViewDetailDeviceBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Position decides the row: 0 name, 1 model, 2 IMEI, 3 icon, 4 number, 5 activation. initView
     * ignores entries past index 5.
     */
    private val deviceTitle = arrayListOf(
        StringUtils.getString(R.string.Y3),
        StringUtils.getString(R.string.T4),
        StringUtils.getString(R.string.g6),
        context.getString(R.string.W3),
        StringUtils.getString(R.string.oa),
        StringUtils.getString(R.string.n)
    )

    init {
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            // The listener sits on the detail text rather than the row root, so only taps on the
            // IMEI value itself trigger a copy.
            viewImei.tvDetail.setOnClickListener(this@DetailDeviceView)

            for ((index, title) in deviceTitle.withIndex()) {
                when (index) {
                    0 -> {
                        viewName.tvTitle.text = title
                    }
                    1 -> {
                        viewModel.tvTitle.text = title
                    }
                    2 -> {
                        viewImei.tvTitle.text = title
                    }
                    3 -> {
                        viewIcon.tvTitle.text = title
                    }
                    4 -> {
                        viewNum.tvTitle.text = title
                    }
                    5 -> {
                        viewActivation.tvTitle.text = title
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewImei.tvDetail.id -> {
                    val imeiStr = viewImei.tvDetail.text.toString()
                    // Nothing is copied when the text is empty or contains a hyphen.
                    if (imeiStr.isNotEmpty() && !imeiStr.contains("-")) {
                        val ss = resources.getString(R.string.g3) + ":" + imeiStr
                        ClipboardUtils.copyText(imeiStr)
                        ToastUtils.showLong(ss)
                    }
                }
            }
        }
    }

    fun showDeviceView(data: Device) {
        viewBinding.apply {
            viewName.tvDetail.text = data.machineName
            viewModel.tvDetail.text = DeviceType.getDeviceType(data.machineType)
            viewImei.tvDetail.text = data.imei.orDashIfEmpty()
            // Clearing the drawable first means a device without an IMEI shows no paste icon, even
            // if this view showed one for an earlier device.
            viewImei.tvDetail.setCompoundDrawables(null, null, null, null)
            if (!TextUtils.isEmpty(data.imei)) {
                ContextCompat.getDrawable(context, R.drawable.ic_paste)?.apply {
                    setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                    viewImei.tvDetail.setCompoundDrawables(null, null, this, null)
                }
            }
            // The icon row carries no text; its value is the drawable set below.
            viewIcon.tvDetail.text = ""
            viewNum.tvDetail.text = data.carNO.orDashIfEmpty()
            viewActivation.tvDetail.text =
                DateUtils.utcDateOnlyToLocal(data.activeTime).orDashIfEmpty()

            // The icon is picked by two lookups: carIcon by display icon type, then that result by
            // motion status. If either lookup finds nothing, or carStatusVo is null, no new
            // drawable is set and any earlier one stays.
            val iconList = IconManger.carIcon[data.getDisplayIconType()]

            iconList?.get(data.carStatusVo?.carMotionStatus)?.let {
                ContextCompat.getDrawable(context, it)?.apply {
                    setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                    viewIcon.tvDetail.setCompoundDrawables(null, null, this, null)
                }
            }
        }
    }
}
