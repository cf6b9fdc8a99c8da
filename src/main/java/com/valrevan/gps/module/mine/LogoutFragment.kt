/*
 * Shows a logout screen with cancel and logout buttons, and sends the logout request through
 * DeviceViewModel. Cancel only notifies the optional listener. Logout takes one of two paths,
 * chosen by captchaEnabled: a LogoutDialog that collects phone, password and captcha, or a
 * confirmation MessageDialog that logs out with a stored account identifier. The observer
 * registered in onViewCreated handles the result for both paths. It closes whichever loading
 * indicator that path opened, then either clears the login state and restarts at a login screen,
 * or shows the error message.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.databinding.FragmentLogoutBinding
import com.valrevan.gps.listener.LogoutListener
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.module.login.CaptchaLoginActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

@StabilityInferred(parameters = 0)
class LogoutFragment(private val listener: LogoutListener? = null) :
    BaseFragment<FragmentLogoutBinding>(FragmentLogoutBinding::inflate),
    View.OnClickListener {

    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Read once when the fragment is created; it picks both the logout dialog and the login screen
     * opened after a successful logout.
     */
    private val captchaEnabled = AppUtils.isDomestic()

    private fun bindClickListeners() {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnLogout.setOnClickListener(this)
    }

    private fun observeLogoutResult() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not registered twice when the view is recreated.
        viewModel.logoutResult.observe(viewLifecycleOwner) { result ->
            if (!captchaEnabled) {
                // Only the confirmation path calls showLoading, so only that path hides it here.
                hideLoading()
            }
            // loadingDialog is set only on the captcha path, so this does nothing on the other
            // path; dismissAllowingStateLoss does not throw if the state has already been saved.
            loadingDialog?.dismissAllowingStateLoss()
            if (result.isSuccess) {
                viewModel.clearLoginState()
                if (captchaEnabled) {
                    // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK;
                    // CLEAR_TASK removes the old task, so Back cannot return to the logged-in
                    // screens.
                    MyApplication.instance.startActivity(
                        Intent(
                            requireContext(),
                            CaptchaLoginActivity::class.java
                        ).apply {
                            putExtra("is_captcha", false)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                } else {
                    MyApplication.instance.startActivity(
                        Intent(
                            requireContext(),
                            LoginActivity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }
                ToastUtils.showLong(getString(R.string.e8))
            } else {
                ToastUtils.showLong(result.exceptionOrNull()?.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnCancel.id -> {
                // With no listener, the cancel button does nothing.
                listener?.onAction(0)
            }

            viewBinding.btnLogout.id -> {
                if (captchaEnabled) {
                    LogoutDialog { phone, password, captcha ->
                        logoutWithCredentials(phone, password, captcha)
                    }.showNow(childFragmentManager, "LogoutDialog")
                } else {
                    MessageDialog(requireContext())
                        .setDialogTitle(StringUtils.getString(R.string.d8))
                        .setMessage(StringUtils.getString(R.string.X2))
                        .setConfirm(StringUtils.getString(R.string.U2)) { _, _ ->
                            logoutWithStoredAccount()
                        }
                        .show()
                }
            }
        }
    }

    private fun logoutWithStoredAccount() {
        showLoading()
        // Use the first stored account identifier that is not empty
        val credential = AppSession.getAccountEmail()
            .ifEmpty { AppSession.getAccountPhone() }
            .ifEmpty { AppSession.getUserPhone() }
        // For example, with an empty email and a non-empty account phone, the account phone is
        // sent; if all three are empty, an empty string is sent.
        viewModel.logout(credential)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeLogoutResult()
    }

    private var loadingDialog: LoadingDialog? = null
    private fun logoutWithCredentials(phone: String?, password: String?, captcha: String?) {
        // A new dialog replaces any earlier reference each time the user submits the captcha
        // dialog.
        loadingDialog = LoadingDialog()
        loadingDialog?.showNow(childFragmentManager, "BaseLoadingDialog")
        viewModel.logout(null, phone, password, captcha)
    }
}
