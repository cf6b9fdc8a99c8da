/*
 * Lets the user type a device number and bind it, then reacts to the outcome. A tap on the bind
 * button checks the input, shows progress and starts one of three DeviceViewModel bind calls. The
 * result comes back through the bindResult LiveData to handleBindResult, which hides progress and
 * then either opens MainActivity or reports the failure.
 */
package com.valrevan.gps.module.device

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityBindDeviceBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AppUtils

class BindDeviceActivity :
    BaseActivity<ActivityBindDeviceBinding>(BindDeviceBindingInflater), View.OnClickListener {

    /**
     * Set on every bind click, even one rejected for length, and read on success to pass to
     * MainActivity.
     */
    private var deviceNumber: String? = null
    private val deviceViewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initObserve() {
        // With the activity as owner, results are delivered only while it is started, and
        // observation ends when it is destroyed.
        deviceViewModel.bindResult.observe(this) { result ->
            handleBindResult(this, result)
        }
    }

    private fun initView() {
        viewBinding.btnBind.setOnClickListener(this)
        viewBinding.viewNavigation.setRootBackGroundColor(ColorUtils.getColor(R.color.n0))
    }

    override fun onClick(view: View?) {
        val id = viewBinding.btnBind.id
        if (view?.id == id) {
            val device = viewBinding.edtDevice.text.toString()
            deviceNumber = device
            // Only the length is checked: 14 characters shows a toast and sends nothing, while 15
            // or more goes on to bind. Progress then stays up until handleBindResult hides it on
            // either outcome.
            if (device.length < 15) {
                AppUtils.showToast(
                    this,
                    getString(R.string.f6),
                    R.drawable.q7
                )
                return
            }

            showProgress()

            // A non-blank pet id from the launching intent takes precedence over both
            // account-level bind calls.
            val petId = intent.getStringExtra("extra_bind_pet_id")
            if (!petId.isNullOrBlank()) {
                deviceViewModel.bindPetDevice(petId, device)
            } else {
                // A flag of 1 picks the domestic call, and any other value picks the default one.
                // Both send the imei together with the session's userId.
                if (AppUtils.getDomesticFlag() == 1) {
                    deviceViewModel.bindDomesticDevice(device)
                } else {
                    deviceViewModel.bindDevice(device)
                }
            }
        }
    }

    companion object {

        private fun handleBindResult(activity: BindDeviceActivity, result: Result<Any>) {
            activity.hideProgress()

            // On success the activity finishes, shows a toast and starts MainActivity with the
            // stored device number.
            result.onSuccess {
                activity.finish()
                AppUtils.showToast(
                    activity,
                    activity.getString(R.string.w1),
                    R.drawable.r7
                )
                MainActivity.start(activity, activity.deviceNumber)
            }.onFailure { error ->
                if (error is NetworkException) {
                    // -4015: binding rejected, offer the customer service page
                    if (error.code == -4015) {
                        // Code -4015 shows a dialog on the current top activity that cannot be
                        // dismissed, and its confirm button opens the customer service page. Other
                        // network errors toast their message if there is one. Failures of any
                        // other type show nothing.
                        MessageDialog(ActivityUtils.getTopActivity()!!)
                            .setTitleVisible(false)
                            .setDismissible(false)
                            .setMessage(StringUtils.getString(R.string.yh))
                            .setConfirm(StringUtils.getString(R.string.o3)) { dialog, which ->
                                openCustomerService(activity, dialog, which)
                            }
                            .setCancelText(StringUtils.getString(R.string.S1))
                            .show()
                    } else {
                        error.message?.let {
                            AppUtils.showToast(activity, it, R.drawable.q7)
                        }
                    }
                }
            }
        }

        /**
         * Launches WebActivity with the customer service URL from ConstantUrl.
         */
        private fun openCustomerService(
            activity: BindDeviceActivity,
            dialog: Dialog,
            which: Int,
        ) {
            WebActivity.launch(activity, ConstantUrl.CUSTOME_URL())
        }
    }
}
