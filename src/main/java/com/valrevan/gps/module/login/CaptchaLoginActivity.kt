package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.captchaLogin
import com.valrevan.gps.base.sendCaptcha
import com.valrevan.gps.base.thirdLogin
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityCaptchaLoginBinding
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.AuthLoginHelper
import com.valrevan.gps.util.WeChatShare

/**
 * 验证码登录（国内）：手机号 + 短信验证码，另有本机号码一键登录、微信登录和密码登录入口。
 *
 * "is_captcha" is true when the user picked code login on DomesticLoginActivity. Otherwise this is
 * the domestic entry screen (start, logout, expired token) and the one-tap login page is tried
 * once at start, silently: its failures show no toast. "parameter_key3" (true for an expired
 * token) shows the same notice as LoginActivity.
 */
class CaptchaLoginActivity :
    BaseActivity<ActivityCaptchaLoginBinding>(ActivityCaptchaLoginBinding::inflate),
    View.OnClickListener,
    OnItemChildClickListener,
    OnItemClickListener {

    private val viewModel by viewModels<DomesticLoginViewModel>()
    private val privacyDialog = PrivacyDialog()
    private var loginHelper: AuthLoginHelper? = null
    /** True only while a one-tap auth started with a toast is outstanding, as in DomesticLoginActivity. */
    private var isLoginPending = false
    private var adapter: DomesticLoginActivity.MyAdapter? = null
    private var regionExpanded = false
    /**
     * The uuid of the last code sent, returned with the code on login. It stays empty until a
     * code response arrives, so logging in without requesting a code sends an empty string.
     */
    private var captchaUuid = ""

    override fun swipeBackEnable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindListeners()
        initObserve()
        if (!intent.getBooleanExtra("is_captcha", false)) {
            checkDailyLoginLimit(false)
        }
    }

    private fun initView() {
        initAccounts()
        viewBinding.btnLogin.isEnabled = false
        updateLoginButton()

        // The same auth SDK key as DomesticLoginActivity.
        loginHelper = AuthLoginHelper(
            this,
            "0Cwz5p0l1QshDA41pTXGNPFL6WVqFJA1NlhIjXoSp4ZeBwKDqK5JEwMa9prhxd0B8Qon2M4c6gGfYRJiXz7Z8PI7bTh/c+IO1qObdlS/YqIg/mxmN/Zv1F5IQcfpgAwX3bLtNi82vU5xXeS8ujp2SzU1NQW7nO3VEJJyTVik6mtJOC10BHS+QxXZzAei7/0l4WUNfae3qK4Yjtyw29DfrLQasWV243GTkmnn2+fERhk9SPwgpkdY4FwEalh7LnfP9AYZ6GepR2yYhbmDcsXcCE8aoJlTXGx7BRpXNk8WUjsdrJI5bAu6uA=="
        )
        loginHelper?.setCallback(object : AuthLoginHelper.AuthCallback {
            override fun onSuccess(token: String?) {
                token?.let { loginWithToken(it) }
            }

            override fun onFailed(errorMsg: String?) {
                if (isLoginPending)
                    errorMsg?.let { AppUtils.showCustomToast(it); isLoginPending = false }
            }
        })
        bindAgreementText(viewBinding.cbAgree)

        // As on DomesticLoginActivity: 0 hides the hint, 2 (WeChat) shows Z7, anything else Y7.
        viewBinding.tvLoginLast.visibility =
            if (PreferenceStore.getInt("login_last_logs_domestic") == 0) View.GONE else View.VISIBLE
        viewBinding.tvLoginLast.text =
            StringUtils.getString(if (PreferenceStore.getInt("login_last_logs_domestic") == 2) R.string.Z7 else R.string.Y7)

        if (intent.getBooleanExtra("parameter_key3", false)) {
            MessageDialog(this).setMessage(getString(R.string.login_notice_message))
                .setConfirmText(getString(R.string.login_notice_confirm), null)
                .setCancelButtonVisible(false).show()
        }
    }

    private fun initAccounts() {
        adapter = DomesticLoginActivity.MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        // The last saved domestic account fills in the phone; the arrow shows only with saved
        // accounts.
        val list = viewModel.getDomesticUserList()
        if (list.isNotEmpty()) {
            viewBinding.edtPhone.setText(list[0].userName)
            viewBinding.ivArrow.visibility = View.VISIBLE
            adapter?.setNewInstance(list)
        }
    }

    private fun bindListeners() {
        viewBinding.btnLogin.setOnClickListener(this)
        viewBinding.tvCaptcha.setOnClickListener(this)
        viewBinding.tvPasswordLogin.setOnClickListener(this)
        viewBinding.tvPasswordLessLogin.setOnClickListener(this)
        viewBinding.ivArrow.setOnClickListener(this)
        viewBinding.rcvWxLogin.setOnClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
        viewBinding.viewRegion.setOnClickListener { toggleRegionOptions() }
        viewBinding.tvRegionMainland.setOnClickListener { selectMainland() }
        viewBinding.tvRegionOther.setOnClickListener { selectOverseas() }
        viewBinding.edtPhone.addTextChangedListener(onTextChanged = { _, _, _, _ -> updateLoginButton() })
        viewBinding.edtCaptcha.addTextChangedListener(onTextChanged = { _, _, _, _ -> updateLoginButton() })
    }

    private fun initObserve() {
        viewModel.captchaResult.observe(this) { result ->
            result.onSuccess { captcha ->
                if (captcha != null) captchaUuid = captcha.uuid.orEmpty()
            }.onFailure { error ->
                error.message?.let { AppUtils.showToast(this, it, R.drawable.q7) }
            }
        }
        // captchaLogin and thirdLogin save the user and start the bound-device check themselves;
        // LoginRouter goes on from there.
        viewModel.userLiveData.observe(this) { result ->
            hideProgress()
            result.fold(onSuccess = {
                PreferenceStore.putInt("is_domestic", 1)
                PreferenceStore.putInt("login_last_logs_domestic", 1)
            }, onFailure = {
                it.message?.let { message -> AppUtils.showToast(this, message, R.drawable.q7) }
            })
        }
        LoginRouter.bindObservers(
            owner = this, activity = this, viewModel = viewModel, hideProgress = { hideProgress() }
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnLogin.id -> {
                val phone = viewBinding.edtPhone.text.toString().trim()
                val code = viewBinding.edtCaptcha.text.toString().trim()
                if (phone.isEmpty()) {
                    AppUtils.showToast(this, StringUtils.getString(R.string.Mc), R.drawable.s7)
                    return
                }
                if (!AppUtils.isValidPhone(phone)) {
                    AppUtils.showToast(this, StringUtils.getString(R.string.Nc), R.drawable.s7)
                    return
                }
                if (code.isEmpty()) {
                    AppUtils.showToast(this, StringUtils.getString(R.string.input_captcha_hint), R.drawable.s7)
                    return
                }
                runAfterAgreement { submitLogin(phone, code) }
                KeyboardUtils.hideSoftInput(this)
                PreferenceStore.putInt("is_domestic", 1)
            }

            viewBinding.tvCaptcha.id -> {
                val phone = viewBinding.edtPhone.text.toString().trim()
                if (phone.isEmpty() || !AppUtils.isValidPhone(phone)) {
                    AppUtils.showToast(this, StringUtils.getString(R.string.Nc), R.drawable.s7)
                } else {
                    // Function 1: a login (or first registration) code; 3, 4 and 5 are the
                    // account-deletion, phone-binding and password-reset codes.
                    viewModel.launch(tryBlock = {
                        viewModel.sendCaptcha(1, phone, AppUtils.getLocalIpAddress())
                    })
                    // The countdown starts as soon as the request is sent, whatever its result.
                    viewBinding.tvCaptcha.startCountDown(60L)
                }
                AnalyticsTracker.trackClick("login_verificationCodeLogin_getVerificationCode_click")
            }

            // This screen finishes, so going back from the password screen does not return here.
            viewBinding.tvPasswordLogin.id -> {
                startActivity(Intent(this, DomesticLoginActivity::class.java))
                finish()
            }

            viewBinding.tvPasswordLessLogin.id -> {
                AnalyticsTracker.trackClick("login_passwordFreeLogin_click")
                checkDailyLoginLimit(true)
            }

            viewBinding.ivArrow.id -> {
                // A null tag counts as true, so the first tap opens the list.
                val show = viewBinding.ivArrow.tag as Boolean? ?: true
                toggleAccountList(show)
                viewBinding.ivArrow.tag = !show
                KeyboardUtils.hideSoftInput(viewBinding.ivArrow)
            }

            viewBinding.rcvWxLogin.id -> {
                runAfterAgreement { WeChatShare.loginWeChat(this) }
            }
        }
    }

    private fun submitLogin(phone: String, code: String) {
        showProgress()
        // Starting a login always leaves the agreement box checked.
        viewBinding.cbAgree.isChecked = true
        // A new random client salt for each attempt, as for the other domestic logins.
        viewModel.launch(
            tryBlock = { viewModel.captchaLogin(AppUtils.generateRandomString(), phone, captchaUuid, code) },
            catchBlock = { hideProgress() }
        )
    }

    /**
     * The one-tap token logs in through the one-click endpoint. The daily counter goes up before
     * the request, as in DomesticLoginActivity.
     */
    fun loginWithToken(token: String) {
        PreferenceStore.putInt("key_login_count", PreferenceStore.getInt("key_login_count", 0) + 1)
        showProgress()
        viewModel.launch(
            tryBlock = { viewModel.thirdLogin(token, AppUtils.generateRandomString()) },
            catchBlock = { hideProgress() }
        )
    }

    // Resets the counter on a new day and stops after more than 10 one-tap logins that day
    private fun checkDailyLoginLimit(showToast: Boolean) {
        val yearMonthDay = "yyyy-MM-dd"
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(yearMonthDay))
        val lastDate = PreferenceStore.getString("key_login_date", "")
        if (lastDate != today) {
            PreferenceStore.putInt("key_login_count", 0)
            PreferenceStore.putString("key_login_date", today)
        }
        if (PreferenceStore.getInt("key_login_count", 0) > 10) {
            if (showToast) AppUtils.showCustomToast(StringUtils.getString(R.string.Fa))
            return
        }
        isLoginPending = showToast
        loginHelper?.startAuth()
    }

    /** Enabled only for a phone that passes isValidPhone and a non-blank code. */
    fun updateLoginButton() {
        val phoneValid = AppUtils.isValidPhone(viewBinding.edtPhone.text.toString().trim())
        val codeEmpty = viewBinding.edtCaptcha.text.toString().trim().isEmpty()
        viewBinding.btnLogin.isEnabled = phoneValid && !codeEmpty
    }

    /**
     * An unchecked agreement box shows the dialog, and the callback runs only once it is
     * confirmed; otherwise the callback runs at once.
     */
    fun runAfterAgreement(agreeCallback: () -> Unit) {
        if (!viewBinding.cbAgree.isChecked) {
            privacyDialog.show(supportFragmentManager, "PrivacyDialog")
            privacyDialog.setConfirmListener {
                viewBinding.cbAgree.isChecked = true
                agreeCallback()
            }
        } else {
            agreeCallback()
        }
    }

    private fun toggleRegionOptions() {
        val expanded = regionExpanded
        regionExpanded = !expanded
        viewBinding.rcvOptions.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        viewBinding.ivRegionArrow.setImageResource(if (regionExpanded) R.drawable.l2 else R.drawable.k2)
        viewBinding.viewRegion.setStrokeColor(ColorUtils.getColor(if (regionExpanded) R.color.d else R.color.h), SizeUtils.dp2px(40f).toFloat())
    }

    private fun selectMainland() {
        viewBinding.tvRegionSelected.text = getString(R.string.ne)
        viewBinding.rcvOptions.visibility = View.INVISIBLE
        regionExpanded = false
        viewBinding.ivRegionArrow.setImageResource(R.drawable.k2)
        viewBinding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40f).toFloat())
    }

    /**
     * Overseas marks the app non-domestic, resets the base URLs and starts LoginActivity in a
     * cleared task, as on DomesticLoginActivity.
     */
    private fun selectOverseas() {
        viewBinding.tvRegionSelected.text = getString(R.string.oe)
        viewBinding.rcvOptions.visibility = View.INVISIBLE
        regionExpanded = false
        viewBinding.ivRegionArrow.setImageResource(R.drawable.k2)
        viewBinding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40f).toFloat())
        PreferenceStore.putInt("is_domestic", 0)
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        NetworkApi.resetUrl()
        PosClient.resetPosUrl()
        finish()
    }

    private fun toggleAccountList(show: Boolean) {
        viewBinding.viewRecycler.visibility = if (show) View.VISIBLE else View.GONE
        val animation = if (show) {
            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        animation.duration = 100
        animation.fillAfter = true
        viewBinding.ivArrow.startAnimation(animation)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as User
        when (view.id) {
            R.id.s5 -> {
                adapter.removeAt(position)
                viewModel.removeUserFromCache(item)
                viewBinding.edtPhone.setText("")
                if (adapter.itemCount == 0) {
                    viewBinding.viewRecycler.visibility = View.GONE
                    viewBinding.ivArrow.performClick()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as User
        viewBinding.edtPhone.setText(item.userName)
        viewBinding.edtPhone.setSelection(viewBinding.edtPhone.length())
        viewBinding.edtPhone.requestFocus()
        // The list is open here, so the click closes it through the same path as a tap.
        viewBinding.ivArrow.performClick()
    }
}
