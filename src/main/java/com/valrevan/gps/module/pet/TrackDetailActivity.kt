/*
 * Shows one tracking device's details and a subscription button. onCreate runs initView first,
 * which picks the device id from the intent or falls back to the stored id and starts the query.
 * initObserve then registers for the result. Each result hides the progress indicator, and a
 * successful one is passed to bindDevice, which fills state, type, IMEI, battery, service status
 * and icon. The subscribe button sends the same carId to CommandSender.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityTrackDetailBinding
import com.valrevan.gps.module.pay.OrderViewModel
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.CommandSender
import com.valrevan.gps.util.ExtDataUtils
import com.valrevan.gps.util.TimeUtils

class TrackDetailActivity :
    BaseActivity<ActivityTrackDetailBinding>(ActivityTrackDetailBinding::inflate),
    View.OnClickListener {

    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * Starts as the stored id and may be replaced in initView. onClick later reads whichever value
     * is current.
     */
    private var carId = AppStore.instance.getCarId()

    private fun initObserve() {
        orderViewModel.deviceLiveData()
            .observe(this, { result ->
                hideProgress()
                // A failed result only hides progress, so the views keep their previous contents.
                result.getOrNull()?.let { bindDevice(it) }
            })
    }

    private fun initView() {
        // If the intent has no "carId" extra, the stored id is kept and queried.
        carId = intent.getStringExtra("carId") ?: carId
        orderViewModel.queryDevice(carId)
        viewBinding.tvImei.setOnClickListener {
            // While no device is bound the IMEI text is empty, so a tap neither copies nor shows a
            // toast.
            if (!TextUtils.isEmpty(viewBinding.tvImei.text)) {
                ClipboardUtils.copyText(viewBinding.tvImei.text)
                ToastUtils.showLong(StringUtils.getString(R.string.Y1))
            }
        }
    }

    private fun setupSubscribeClick() {
        viewBinding.btnManageSubscribe.setOnClickListener(this)
    }

    private fun bindDevice(device: Device) {
        if (TextUtils.isEmpty(TextManger.getDeviceStateName(device))) {
            viewBinding.tvState.text = "-"
        } else {
            SpanUtils.with(viewBinding.tvState)
                .append(StringUtils.getString(R.string.Q2)).append(":")
                .append(TextManger.getDeviceStateName(device))
                .setBold()
                .create()
        }
        // If statusIcon has no entry for the state, no drawable is set and any earlier one stays.
        // setBounds is required because setCompoundDrawables draws using the drawable's own
        // bounds.
        IconManger.statusIcon[TextManger.getDeviceState(device)]?.let {
            val dr = ResourceUtils.getDrawable(it)
            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
            viewBinding.tvState.setCompoundDrawables(dr, null, null, null)
        }
        viewBinding.tvName.text = DeviceType.getDeviceType(device.machineType)
        viewBinding.tvImei.text = device.imei

        // The value read under "power" is shown as a percentage. For example, "85" becomes "85%",
        // and an empty value becomes "-".
        val power = ExtDataUtils.getValue(device.carStatusVo?.exData, "power")
        if (StringUtils.isEmpty(power)) {
            viewBinding.tvElectricity.text = "-"
        } else {
            viewBinding.tvElectricity.text = "$power%"
        }

        // A null labelType makes each of these comparisons false, so it falls through to the final
        // else branch.
        if (device.labelType?.let { 2 == it } == true) {
            viewBinding.tvServiceState.text = getString(R.string.nd)
            viewBinding.viewExpired.visibility = View.GONE
            // tvExpired is filled even though its container is hidden. A null expTime sets the
            // text to null.
            viewBinding.tvExpired.text = device.expTime?.let {
                TimeUtils.formatTime(it)
            }
        } else if (device.labelType?.let { 1 == it } == true) {
            // When StringUtils.isEmpty(device.day) holds, tvServiceState keeps its earlier text and viewExpired
            // is left as it was.
            if (!StringUtils.isEmpty(device.day)) {
                viewBinding.tvServiceState.text = getString(R.string.od, device.day)
            }
        } else if (device.labelType?.let { 3 == it } == true) {
            viewBinding.tvServiceState.text = getString(R.string.Y7)

            viewBinding.viewExpired.visibility = View.GONE
        } else {
            viewBinding.tvServiceState.text = getString(R.string.w4)
            //设置过期时间
            viewBinding.viewExpired.visibility = View.GONE
            // viewExpired is hidden first and shown again only when expTime is non-null.
            device.expTime?.let {
                viewBinding.viewExpired.visibility = View.VISIBLE
                viewBinding.tvExpired.text = TimeUtils.formatTime(it)
            }
        }

        viewBinding.ivPortrait.setImageResource(getDeviceIconRes(device.machineType))

    }

    /**
     * Any type other than 340, 341 or 194 returns 0, which clears the image in setImageResource.
     */
    private fun getDeviceIconRes(machineType: Int): Int =
        when (machineType) {
            340 -> R.drawable.O1
            341, 194 -> R.drawable.Y7
            else -> 0
        }

    /**
     * Clicks from any other view id are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnManageSubscribe.id -> {
                CommandSender.instance.openSubscribe("3", carId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        setupSubscribeClick()
    }
}
