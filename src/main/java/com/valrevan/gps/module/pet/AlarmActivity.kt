/*
 * Shows two push-setting switches, types 0 and 9, for the device held in AppSession, and keeps
 * them in step with BaseApiViewModel. onCreate asks for the device status, and the
 * alarmSettingList observer sets each switch from its entry's isOpen. A tap puts the switch back
 * to its old look at once. For a shared device it then sends command 0x06; otherwise it stores the
 * type in pendingType, shows progress and calls setAlarmSwitch. A successful alarmSwitchResult
 * flips the switch named by pendingType to the requested state.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityAlarmBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.ActivityUtils
import com.valrevan.gps.util.CommandSender

class AlarmActivity : BaseActivity<ActivityAlarmBinding>(AlarmBindingInflater), View.OnClickListener {
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Read once when the activity is built, so a later change to AppSession.currentDevice does not
     * reach this screen.
     */
    private var device: Device? = AppSession.currentDevice
    /**
     * Only one type is remembered: a second tap before the result arrives overwrites it, and the
     * result then flips the last tapped switch.
     */
    private var pendingType = 0

    private fun initView() {
        viewBinding.batteryPush.setOnClickListener {
            if (device?.isShare() == true) {
                // Shared devices cannot change the setting: undo the toggle
                val status = viewBinding.batteryPush.isChecked
                viewBinding.batteryPush.isChecked = !status
                CommandSender.sendActive(ActivityUtils.commandTarget(this), 0x06)
            } else {
                pendingType = 0
                // Keep the old state until the request succeeds
                val status = viewBinding.batteryPush.isChecked
                viewBinding.batteryPush.isChecked = !status
                showProgress()
                // status is the state the user tapped to, sent as the wanted value; e.g. an off
                // switch tapped reads true, is shown off again, and setAlarmSwitch(0, true) is
                // sent.
                viewModel.setAlarmSwitch(0, status)
            }
        }
        viewBinding.alarmPush.setOnClickListener {
            if (device?.isShare() == true) {
                // Shared devices cannot change the setting: undo the toggle
                val status = viewBinding.alarmPush.isChecked
                viewBinding.alarmPush.isChecked = !status
                CommandSender.sendActive(ActivityUtils.commandTarget(this), 0x06)
            } else {
                pendingType = 9
                // Keep the old state until the request succeeds
                val status = viewBinding.alarmPush.isChecked
                viewBinding.alarmPush.isChecked = !status
                showProgress()
                viewModel.setAlarmSwitch(9, status)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.alarmSwitchResult().observe(this, Observer {
            hideProgress()
            if (it.isSuccess) {
                // On failure nothing is flipped, so the switch keeps showing the old state
                // restored at tap time.
                when (pendingType) {
                    0 -> {
                        val status = viewBinding.batteryPush.isChecked
                        viewBinding.batteryPush.isChecked = !status
                    }
                    9 -> {
                        val status = viewBinding.alarmPush.isChecked
                        viewBinding.alarmPush.isChecked = !status
                    }
                    else -> {}
                }
            }
        })

        viewModel.alarmSettingList().observe(this, Observer {
            // getOrNull yields null for a failed result, which leaves both switches as they were;
            // entries with types other than 0 or 9 are skipped.
            it.getOrNull()?.forEach { status->
                when (status.type) {
                    0 -> viewBinding.batteryPush.isChecked = status.isOpen
                    9 -> viewBinding.alarmPush.isChecked = status.isOpen
                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getDeviceStatus()
        initView()
        observeViewModel()
    }

    /**
     * Clicks are handled by the lambdas set in initView, so this does nothing.
     */
    override fun onClick(v: View?) {
    }
}
