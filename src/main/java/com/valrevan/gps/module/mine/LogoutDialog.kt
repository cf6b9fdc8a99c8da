/*
 * Confirms cancellation of the account. It shows the account tied to the session and lets the user
 * request a captcha for it. On confirm, it passes the account, the typed captcha and the captcha
 * id to the listener. The captcha response arrives through the device view model's LiveData, and
 * its uuid is stored for the later confirm.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogLogoutBinding
import com.valrevan.gps.listener.LogoutListener2
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

/**
 * 弹框；注销账号
 */
class LogoutDialog(private val listener: LogoutListener2? = null) :
    BaseDialogFragment<DialogLogoutBinding>(DialogLogoutBinding::inflate), View.OnClickListener {
    private val deviceViewModel: DeviceViewModel by viewModels()
    /**
     * Stays empty until a captcha response arrives. A null response leaves it unchanged, and a
     * null uuid resets it to empty, so a confirm made before any response passes an empty id.
     */
    private var captchaUuid = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        subscribeData()
    }

    private fun subscribeData() {
        // Observed with the view's lifecycle, so no updates are delivered after the dialog's view
        // is destroyed.
        getDeviceViewModel().captchaLiveData.observe(viewLifecycleOwner) {
            it.onSuccess { data ->
                if (data != null) captchaUuid = data.uuid ?: ""
            }.onFailure {
                ToastUtils.showLong(it.message)
            }
        }
    }

    private fun initView() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@LogoutDialog)
            tvConfirm.setOnClickListener(this@LogoutDialog)
            tvCaptcha.setOnClickListener(this@LogoutDialog)
            // The account falls back from email to user phone to the stored phone number. If all
            // three are empty, the view keeps its layout text and the empty checks below compare
            // against that text.
            var account = AppSession.getUserEmail()
            if (account.isEmpty()) {
                account = AppSession.getUserPhone()
                if (account.isEmpty()) account = AppSession.getPhoneNumber()
            }
            if (account.isNotEmpty()) {
                tvLinkPhone.text = account
            }
        }
    }


    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                tvCancel.id -> {
                    dismiss()
                }
                tvConfirm.id -> {
                    val linkPhone = tvLinkPhone.text.toString()
                    val captcha = edtCaptcha.text.toString()
                    // Domestic builds ask for a phone number, and others ask for an account.
                    if (linkPhone.isEmpty()){
                        ToastUtils.showLong(if (AppUtils.isDomestic()) R.string.phone_number_empty else R.string.account_empty)
                        return
                    }
                    if (captcha.isEmpty()) {
                        ToastUtils.showLong(R.string.captcha_empty)
                        return
                    }
                    // If no listener was given, confirm only closes the dialog.
                    listener?.onLogout(linkPhone, captcha, captchaUuid)
                    dismiss()
                }
                tvCaptcha.id -> {
                    val linkPhone = tvLinkPhone.text.toString()
                    if (linkPhone.isEmpty()) {
                        // Without an account, no captcha is requested and no countdown starts.
                        return
                    }
                    getDeviceViewModel().sendCaptchaRequest(3, linkPhone, AppUtils.getLocalIpAddress())
                    // The countdown starts as soon as the request is sent, before any response
                    // arrives, so it runs even when the request fails.
                    tvCaptcha.startCountDown(180L)
                }
            }
        }
    }

    // The delegated property above already has the JVM getter name getDeviceViewModel.
    @JvmName("deviceViewModelOf")
    private fun getDeviceViewModel() = deviceViewModel
}
