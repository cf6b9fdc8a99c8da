/*
 * Shows one device's detail screen. The device id and scene type come from the launching intent,
 * falling back to AppStore, and initView stores them during onCreate. Every onResume asks
 * BaseApiViewModel for the device, so the screen refreshes after returning from
 * DetailEditActivity. The observer registered in initObserve writes the result into the views and
 * keeps it in device. Tapping the image passes that cached device to the edit screen, so nothing
 * opens until a load has succeeded.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityDetailBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.TimeUtils

class DetailActivity : BaseActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate),
    View.OnClickListener {

    private val viewModel: BaseApiViewModel by viewModels()
    var carId: String? = null
    var sceneType: Int? = null
    var device: Device? = null

    /**
     * Skips the request while either key is missing. It is called from onResume rather than
     * onCreate so that each return to this screen reloads the device.
     */
    private fun loadDevice() {
        val type = sceneType ?: return
        val id = carId ?: return
        viewModel.queryDeviceDetail(type, id)
    }

    private fun initObserve() {
        viewModel.deviceDetailResult().observe(this@DetailActivity) {
            // A failed result is dropped without any message, leaving the previous contents on
            // screen.
            val device = it.getOrNull() ?: return@observe
            this@DetailActivity.device = device
            viewBinding.tvModel.text = DeviceType.getDeviceType(device.machineType)
            viewBinding.tvName.text = device.machineName

            val state = TextManger.getDeviceState(device)
            IconManger.circleIcon[state]?.let { viewBinding.ivDeviceLogo.setBackgroundResource(it) }
            IconManger.editIcon[device.getDisplayIconType()]?.get(true)?.let {
                viewBinding.ivDeviceLogo.setImageResource(
                    it
                )
            }

            viewBinding.tvState.text = TextManger.getDeviceStateName(device)
            viewBinding.tvState.setTextColor(TextManger.getDeviceStateColor(device))
            viewBinding.tvImei.text = device.imei
            IconManger.deviceSelectIcon[device.getDisplayIconType()]?.let {
                viewBinding.ivLogo.setImageResource(
                    it
                )
            }
            // When expired equals 1 the expiry text is not touched, so it keeps whatever the
            // layout or an earlier load put there.
            if (device.expired != 1) {
                viewBinding.tvExpTime.text = device.expTime?.let { time -> TimeUtils.formatTime(time) }
            }
        }
    }

    private fun initView() {
        carId = intent.getStringExtra("carId")
        // The default is computed from AppStore even when the extra is present, because Kotlin
        // evaluates arguments before making the call.
        sceneType = intent.getIntExtra(
            "sceneType", AppStore.currentSceneType()!!
        )
        if (StringUtils.isEmpty(carId)) {
            carId = AppStore.currentCarId()
        }
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.ivImage.setOnClickListener(this)
    }

    override fun getPageName(): String = "login"

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivBack.id -> finish()
            viewBinding.ivImage.id -> device?.let { DetailEditActivity.launch(this@DetailActivity, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        loadDevice()
    }
}
