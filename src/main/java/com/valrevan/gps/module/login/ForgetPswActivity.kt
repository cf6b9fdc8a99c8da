/*
 * Drives the password-reset screen, where the user enters one account field, requests a
 * verification code, types the new password twice and submits. The domestic flag, read once,
 * decides whether that field is treated as a phone number or an email address, which changes its
 * hint, icon, validation, help link and the reset arguments. Clicks run local checks and then call
 * the shared view model. Results return on its LiveData streams, which hide progress, show toasts,
 * start the code countdown or open the main screen. captchaUuid is the only mutable state: one
 * observer writes it and the reset request reads it.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityForgetPswBinding
import com.valrevan.gps.module.detail.DetailQuestionActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PasswordValidator

/**
 * 找回密码界面
 */
class ForgetPswActivity :
    BaseActivity<ActivityForgetPswBinding>(ActivityForgetPswBinding::inflate),
    View.OnClickListener {
    /**
     * All requests go through this view model, and every reply returns on one of the LiveData
     * streams registered in initObserve.
     */
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Fixed when the activity is constructed; a flag of 1 selects phone mode and any other value
     * selects email mode.
     */
    private val isPhoneMode = AppUtils.getDomesticFlag() == 1
    /**
     * Stays empty until captchaLiveData succeeds, and resetPassword sends whatever value it holds
     * when encryption finishes, so an empty string is sent if no such result arrived.
     */
    private var captchaUuid = ""

    override fun getPageName(): String
        = "login"

    /**
     * Only the reset button is routed here. The checks run in order, and the first failure shows
     * one warning and returns before any request is made.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnPsw.id -> {
                val account = viewBinding.viewPhone.getEdtText()
                val password = viewBinding.viewNewPassword.getEdtText()
                val rePassword = viewBinding.viewConfirmPassword.getEdtText()
                val verifyCode = viewBinding.viewCaptcha.getEdtText()

                if (TextUtils.isEmpty(account)) {
                    if (isPhoneMode) {
                        viewBinding.viewToast.showStatus(
                            R.drawable.ic_toast_warning,
                            getString(R.string.tip_phone_empty)
                        )
                    } else {
                        viewBinding.viewToast.showStatus(
                            R.drawable.ic_toast_warning,
                            getString(R.string.tip_email_empty)
                        )
                    }
                    return
                }

                if (TextUtils.isEmpty(password)) {
                    viewBinding.viewToast.showStatus(
                        R.drawable.ic_toast_warning,
                        getString(R.string.tip_password_empty)
                    )
                    return
                }

                // The non-null assertion holds because TextUtils.isEmpty is true for null, so the
                // check above already returned in that case.
                if (!PasswordValidator.isValidPassword(password!!)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_warning, getString(R.string.tip_password_invalid))
                    return
                }

                if (TextUtils.isEmpty(rePassword)) {
                    viewBinding.viewToast.showStatus(
                        R.drawable.ic_toast_warning,
                        getString(R.string.tip_password_empty)
                    )
                    return
                }

                // The confirmation is validated on its own, so an invalid confirmation gets the
                // same message as an invalid password before the two are compared.
                if (!PasswordValidator.isValidPassword(rePassword!!)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_warning, getString(R.string.tip_password_invalid))
                    return
                }

                // TextUtils.equals compares content, so two separately typed identical strings
                // pass.
                if (!TextUtils.equals(password, rePassword)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_warning, getString(R.string.tip_password_mismatch))
                    return
                }

                // Only presence is checked here; the code's length and format are not.
                if (TextUtils.isEmpty(verifyCode)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_warning, getString(R.string.tip_captcha_empty))
                    return
                }

                // Progress is hidden later by whichever observer receives the result, not in this
                // method.
                showProgress()
                val mobile: String
                val email: String
                // Exactly one of mobile or email carries the account; the other is sent as an
                // empty string.
                if (isPhoneMode) {
                    mobile = account!!
                    email = ""
                } else {
                    mobile = ""
                    email = account!!
                }
                // The reset starts only inside the encryption callback. It receives both the
                // encrypted and the plain password, and captchaUuid as it is at callback time.
                viewModel.encryptPassword(password, { encrypt ->
                    viewModel.resetPassword(
                        email,
                        mobile,
                        encrypt,
                        verifyCode,
                        password,
                        captchaUuid
                    )
                }, account)
                // Tracking fires only in phone mode, as soon as the request starts, regardless of
                // its outcome.
                if (isPhoneMode) {
                    AnalyticsTracker.trackClick("login_forgotPassword_confirm_click")
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three setup steps run inside onCreate, so observers are in place before any click
        // can start a request.
        initView()
        initListeners()
        initObserve()
    }

    private fun initObserve() {
        // A non-null user on success leads to the main screen. A null success, or a failure
        // without a message, only hides progress.
        viewModel.userLiveData.observe(this) { result ->
            hideProgress()
            result.fold(
                onSuccess = {
                    it?.let {
                        // The application context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK
                        // finishes this activity and every other activity in the task.
                        val i = Intent(MyApplication.instance, MainActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)
                    }
                },
                onFailure = {
                    it.message?.let { msg ->
                        viewBinding.viewToast.showStatus(R.drawable.ic_toast_fail, msg)
                    }
                }
            )
        }

        // On success it confirms that the code was sent and starts the captcha view's countdown,
        // which is the same handling captchaLiveData uses.
        viewModel.sendCodeLiveData.observe(this) { result ->
            hideProgress()
            result.fold(
                onSuccess = {
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_success, getString(R.string.tip_captcha_sent))
                    viewBinding.viewCaptcha.startCountDown()
                },
                onFailure = {
                    it.message?.let { msg ->
                        viewBinding.viewToast.showStatus(R.drawable.ic_toast_fail, msg)
                    }
                }
            )
        }

        // Progress is hidden only when the error carries a message, so an error with a null
        // message leaves the progress indicator showing.
        viewModel.errorLiveData.observe(this) { result ->
            result.exceptionOrNull()?.message?.let {
                hideProgress()
                viewBinding.viewToast.showStatus(R.drawable.ic_toast_fail, it)
            }
        }

        // Besides the shared success handling, it stores the returned uuid for the next reset; a
        // null uuid is stored as an empty string.
        viewModel.captchaLiveData.observe(this) { result ->
            hideProgress()
            result.fold(
                onSuccess = { captcha ->
                    captcha?.let { captchaUuid = it.uuid ?: "" }
                    viewBinding.viewToast.showStatus(R.drawable.ic_toast_success, getString(R.string.tip_captcha_sent))
                    viewBinding.viewCaptcha.startCountDown()
                },
                onFailure = { ex ->
                    ex.message?.let { msg ->
                        viewBinding.viewToast.showStatus(R.drawable.ic_toast_fail, msg)
                    }
                }
            )
        }
    }


    private fun initView() {
        // The single account field is reused for phone or email, and the help link appears only in
        // email mode.
        if (isPhoneMode) {
            viewBinding.viewPhone.setHint(StringUtils.getString(R.string.hint_phone))
            viewBinding.viewPhone.setDrawable(ResourceUtils.getDrawable(R.drawable.ic_phone))
            viewBinding.tvHelp.visibility = View.GONE
        } else {
            viewBinding.viewPhone.setHint(StringUtils.getString(R.string.hint_email))
            viewBinding.viewPhone.setDrawable(ResourceUtils.getDrawable(R.drawable.ic_email))
            viewBinding.tvHelp.visibility = View.VISIBLE
        }

        // Both password fields get the same input background regardless of mode.
        viewBinding.viewNewPassword.setBackgroundRes(R.drawable.bg_input)
        viewBinding.viewConfirmPassword.setBackgroundRes(R.drawable.bg_input)
    }


    private fun initListeners() {
        viewBinding.btnPsw.setOnClickListener(this)
        // Runs when the captcha view asks for a code. It repeats the empty-account check from
        // onClick and adds a format check for the current mode.
        viewBinding.viewCaptcha.setCaptchaListener {
            val account = viewBinding.viewPhone.getEdtText()

            if (TextUtils.isEmpty(account)) {
                if (isPhoneMode) {
                    viewBinding.viewToast.showStatus(
                        R.drawable.ic_toast_warning,
                        getString(R.string.tip_phone_empty)
                    )
                } else {
                    viewBinding.viewToast.showStatus(
                        R.drawable.ic_toast_warning,
                        getString(R.string.tip_email_empty)
                    )
                }
                return@setCaptchaListener
            }

            // The assertion is reached only after the empty check above has returned on null.
            if (isPhoneMode && !AppUtils.isValidPhone(account!!)) {
                viewBinding.viewToast.showStatus(
                    R.drawable.ic_toast_warning,
                    getString(R.string.tip_phone_invalid)
                )
                return@setCaptchaListener
            }

            if (!isPhoneMode && !PasswordValidator.isValidEmail(account!!)) {
                viewBinding.viewToast.showStatus(
                    R.drawable.ic_toast_warning,
                    getString(R.string.tip_email_invalid)
                )
                return@setCaptchaListener
            }

            // In phone mode the SMS request also carries the local IP address, while the email
            // request carries only the address.
            showProgress()
            if (isPhoneMode) {
                viewModel.sendSmsCode(5, account!!, AppUtils.getLocalIpAddress())
            } else {
                viewModel.sendEmailCode(account!!)
            }
        }

        // Reachable only in email mode, because initView hides this link otherwise.
        viewBinding.tvHelp.setOnClickListener {
            startActivity(Intent(this, DetailQuestionActivity::class.java))
        }
    }
}
