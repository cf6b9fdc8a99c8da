/*
 * Lets the user bind a phone number: they request an SMS code for the typed number, enter it, and
 * submit both to the server. Taps go to BaseApiViewModel, and its two LiveData results come back
 * to the observers set up in initObserve. The two requests share captchaUuid: the code result
 * fills it and the bind request sends it. A successful bind saves the returned token, opens either
 * the password-setting screen or the main screen, and closes this activity.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityBindPhoneNumberBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.SettingPswActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.TextFormatter

/**
 * 绑定手机号
 */
class BindPhoneNumberActivity : BaseActivity<ActivityBindPhoneNumberBinding>(ActivityBindPhoneNumberBinding::inflate),
    View.OnClickListener {

    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Set only by a successful verification-code result. If the user submits without requesting a
     * code on this screen, it stays "" and is sent that way as captchaValidCodeReqNo.
     */
    private var captchaUuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupListeners()
        initObserve()
    }

    // ── 初始化 ──────────────────────────────────────────────────────────────

    private fun initView() = with(viewBinding) {
        // Stays disabled until the text listeners see a valid phone and a non-blank code, through
        // updateConfirmButton.
        btnComfirm.isEnabled = false
        // The hint string goes through AppUtils.replaceEach with the two phrases and a bold font
        // template, then is parsed as HTML so that markup renders as styled text.
        tvBindHint.text = Html.fromHtml(
            AppUtils.replaceEach(
                getString(R.string.bind_phone_hint),
                listOf("所有联网设备均需绑定已实名的手机号，绑定后", "正常操作"),
                "<font><b>%s</b></font>"
            )
        )
    }

    private fun setupListeners() = with(viewBinding) {
        tvCaptcha.setOnClickListener(this@BindPhoneNumberActivity)
        btnComfirm.setOnClickListener(this@BindPhoneNumberActivity)
        edtCaptcha.addTextChangedListener(onTextChanged = { _, _, _, _ -> updateConfirmButton() })
        edtPhone.addTextChangedListener(onTextChanged = { _, _, _, _ -> updateConfirmButton() })
    }

    /**
     * Both fields are trimmed before checking, so a code field holding only spaces counts as empty
     * and keeps the button disabled.
     */
    fun updateConfirmButton() = with(viewBinding) {
        val phoneValid = edtPhone.text.toString().trim().let(AppUtils::isValidPhone)
        val captchaValid = edtCaptcha.text.toString().trim().isNotEmpty()
        btnComfirm.isEnabled = phoneValid && captchaValid
    }

    // ── ViewModel 观察 ────────────────────────────────────────────────────────

    private fun initObserve() {
        // A successful result with a null body leaves any earlier captchaUuid in place. A failure
        // without a message shows nothing.
        viewModel.verificationCodeResult().observe(this) { result ->
            hideProgress()
            result.onSuccess { captcha ->
                if (captcha != null) {
                    captchaUuid = captcha.uuid.orEmpty()
                }
            }.onFailure { error ->
                error.message?.let { message -> ToastUtils.showShort(message) }
            }
        }

        viewModel.bindPhoneResult.observe(this) { result ->
            hideProgress()
            result.onSuccess { bean ->
                ToastUtils.showShort(R.string.bind_phone_success)
                if (bean != null) {
                    // 保存 token
                    PreferenceStore.putString("account_token", TextFormatter.nullToEmpty(bean.token))
                    // Any setPasswordFlag value other than 1 opens the password screen with
                    // isFromBindPhoneNumber set to true. Only 1 goes straight to the main screen.
                    if (bean.setPasswordFlag != 1) {
                        startActivity(Intent(this@BindPhoneNumberActivity, SettingPswActivity::class.java).apply {
                            putExtra("isFromBindPhoneNumber", true)
                        })
                    } else {
                        MainActivity.start(this@BindPhoneNumberActivity)
                    }
                }
                // Runs on every success, even when the body is null and no token is saved or
                // screen opened, so the activity closes either way.
                PreferenceStore.putInt("login_last_logs_domestic", 2)
                finish()
            }.onFailure { error ->
                error.message?.let { message -> ToastUtils.showShort(message) }
            }
        }
    }

    // ── 点击事件 ─────────────────────────────────────────────────────────────

    override fun onClick(v: View?): Unit = with(viewBinding) {
        when (v?.id) {
            tvCaptcha.id -> {
                val phone = edtPhone.text.toString().trim()
                // A number that is blank after trimming, or that fails AppUtils.isValidPhone, only
                // shows the invalid-number toast. No request is sent and no countdown starts.
                if (phone.isEmpty() || !AppUtils.isValidPhone(phone)) {
                    ToastUtils.showLong(R.string.phone_number_invalid)
                } else {
                    viewModel.sendVerificationCode(type = 4, mobile = phone, ipAddress = AppUtils.getLocalIpAddress())
                    // The 60-second countdown starts as soon as the request is sent, before any
                    // result arrives, and the phone is saved under account_phone.
                    tvCaptcha.startCountDown(60L)
                    PreferenceStore.putString("account_phone", TextFormatter.nullToEmpty(phone))
                }

                // Logged on every tap, whether or not the number was valid.
                AnalyticsTracker.onEvent("login_verificationCodeLogin_getVerificationCode_click")
            }

            btnComfirm.id -> {
                val phone = edtPhone.text.toString().trim()
                val captcha = edtCaptcha.text.toString().trim()
                // Phone emptiness is checked first, so when both fields are empty only the phone
                // warning shows.
                when {
                    phone.isEmpty() -> AppUtils.showToast(
                        this@BindPhoneNumberActivity,
                        StringUtils.getString(R.string.input_phone_hint),
                        R.drawable.ic_toast_warning
                    )

                    captcha.isEmpty() -> AppUtils.showToast(
                        this@BindPhoneNumberActivity,
                        StringUtils.getString(R.string.input_captcha_hint),
                        R.drawable.ic_toast_warning
                    )

                    else -> {
                        KeyboardUtils.hideSoftInput(this@BindPhoneNumberActivity)
                        showProgress()
                        // A missing corp id is sent as an empty string.
                        viewModel.bindPhoneNumber(
                            mobile = phone,
                            corpId = AppSession.currentCorpId().orEmpty(),
                            captchaValidCodeReqNo = captchaUuid,
                            verificationCode = captcha,
                        )
                    }
                }
            }
        }
    }
}
