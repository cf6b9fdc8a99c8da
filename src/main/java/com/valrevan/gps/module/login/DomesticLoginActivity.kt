/*
 * Runs the domestic sign-in screen: phone-and-password login, a one-tap login through
 * AuthLoginHelper, WeChat login, captcha login, password recovery and switching to the overseas
 * LoginActivity. onCreate calls autoLogin, initView, bindListeners and initObserve in that order,
 * and initView must create the adapter before bindListeners attaches item listeners, because those
 * calls are null-safe and would do nothing otherwise. Each login path shows progress and calls the
 * ViewModel, and the result comes back through userLiveData, wxLoginLiveData or the LoginRouter
 * observers, which hide the progress. Password and WeChat logins first pass through
 * runAfterAgreement, and PreferenceStore holds the region flag, the last login method and a
 * per-day one-tap login counter.
 */
package com.valrevan.gps.module.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.databinding.ActivityDomesticLoginBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.AuthLoginHelper
import com.valrevan.gps.util.SoftKeyboardWatcher
import com.valrevan.gps.util.TextFormatter
import com.valrevan.gps.util.WeChatShare

/**
 * The activity implements the click, item-child-click, item-click and keyboard listener interfaces
 * so it can register itself as the handler for all of them.
 */
class DomesticLoginActivity :
    BaseActivity<ActivityDomesticLoginBinding>(ActivityDomesticLoginBinding::inflate),
    View.OnClickListener,
    OnItemChildClickListener,
    OnItemClickListener,
    SoftKeyboardWatcher.KeyboardListener {
    /**
     * The viewModels delegate creates the ViewModel lazily, so the first access in autoLogin
     * during onCreate is what creates it.
     */
    private val viewModel by viewModels<DomesticLoginViewModel>()
    /**
     * A single dialog instance is reused, and runAfterAgreement sets its confirm listener every
     * time it shows it.
     */
    private val privacyDialog = PrivacyDialog()
    /**
     * Stays null until initView, so checkDailyLoginLimit does nothing through its ?. call if it
     * runs earlier.
     */
    private var loginHelper: AuthLoginHelper? = null
    /**
     * Set from showToast when one-tap auth starts; onFailed shows the error only while this is
     * true and then clears it, so a failed attempt shows at most one toast.
     */
    private var isLoginPending = false
    private var adapter: MyAdapter? = null
    /**
     * Mirrors whether rcvOptions is visible; toggleRegionOptions flips it and both region
     * selections reset it to false.
     */
    private var regionExpanded = false


    /**
     * Both keyboard callbacks only log the reported height.
     */
    override fun onKeyboardShown(height: Int) {
        LogUtils.e(height)


    }

    override fun onKeyboardHidden(height: Int) {
        LogUtils.e(height)


    }

    /**
     * Dispatches on the view id; a null view matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnLogin.id -> {
                val phone = viewBinding.edtPhone.text.toString().trim()
                val password = viewBinding.edtPsw.text.toString().trim()
                // The checks run in order, empty phone, then invalid phone, then empty password,
                // and each shows its own toast and returns before any login starts.
                if (phone.isEmpty()) {
                    AppUtils.showToast(
                        this, StringUtils.getString(R.string.Mc), R.drawable.s7
                    )
                    return
                }
                if (!AppUtils.isValidPhone(phone)) {
                    AppUtils.showToast(
                        this, StringUtils.getString(R.string.Nc), R.drawable.s7
                    )
                    return
                }
                if (password.isEmpty()) {
                    AppUtils.showToast(this, StringUtils.getString(R.string.U4), R.drawable.s7)
                    return
                }
                // runAfterAgreement may hold the login until the dialog is confirmed, but the
                // three lines after it run at once either way.
                runAfterAgreement { startPasswordLogin(this, viewBinding, password, phone) }
                KeyboardUtils.hideSoftInput(this)
                PreferenceStore.putInt("is_domestic", 1)
                AnalyticsTracker.trackClick("loginPage_passwordLogin_login_click")
            }

            viewBinding.tvCaptchaLogin.id -> {
                // The is_captcha extra is passed and this screen finishes, so going back does not
                // return here.
                val intent = Intent(this, CaptchaLoginActivity::class.java)
                intent.putExtra("is_captcha", true)
                startActivity(intent)
                finish()
                AnalyticsTracker.trackClick("login_verificationCodeLogin_click")
            }

            viewBinding.tvPasswordLessLogin.id -> {
                AnalyticsTracker.trackClick("login_passwordFreeLogin_click")
                // Passing true means a reached daily limit shows a toast and a helper failure is
                // shown to the user.
                checkDailyLoginLimit(true)
            }

            viewBinding.tvForgetPsw.id -> {
                AnalyticsTracker.trackClick("login_forgotPassword_click")
                startActivity(Intent(this, ForgetPswActivity::class.java))
            }

            viewBinding.ivArrow.id -> {
                // The tag holds the next action, with null read as true: the first click shows the
                // list and stores false, so the second click hides it.
                val show = viewBinding.ivArrow.tag as Boolean? ?: true
                toggleAccountList(show)
                viewBinding.ivArrow.tag = !show
                KeyboardUtils.hideSoftInput(viewBinding.ivArrow)
            }

            viewBinding.ivPswHide.id -> {
                // Same tag scheme: the first click shows the password as plain text with icon h6
                // and stores false, and the next click masks it again.
                val pswHide = viewBinding.ivPswHide.tag as Boolean? ?: true
                viewBinding.ivPswHide.setImageResource(
                    if (pswHide) R.drawable.h6 else R.drawable.g6
                )
                viewBinding.edtPsw.transformationMethod =
                    if (pswHide) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Moves the cursor to the end of the text after the transformation method changes.
                viewBinding.edtPsw.setSelection(viewBinding.edtPsw.length())
                viewBinding.ivPswHide.tag = !pswHide
            }

            viewBinding.tvClient.id -> {
                startActivity(Intent(this, ClientActivity::class.java))
            }

            viewBinding.rcvWxLogin.id -> {
                // WeChat login is also gated by the agreement check box.
                runAfterAgreement { launchWxLogin(this) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        autoLogin()

        initView()

        bindListeners()

        // Observers are added after autoLogin has started its requests; LiveData hands its latest
        // value to an observer once it becomes active, so a result posted before then is still
        // delivered.
        initObserve()


    }

    private fun autoLogin() {
        // 已保存token时自动登录
        if (!TextUtils.isEmpty(PreferenceStore.getString("account_token"))) {
            viewModel.autoLogin()
            viewModel.fetchUserInfo()
        }
    }

    private fun initView() {
        initAccounts()
        bindRegionListeners()
        // The button starts disabled, and updateLoginButton re-enables it if initAccounts has
        // already filled a valid phone and a password; the text watchers are not attached yet, so
        // this explicit call is needed.
        viewBinding.btnLogin.isEnabled = false
        viewBinding.tvClient.visibility = android.view.View.GONE

        updateLoginButton()

        loginHelper = AuthLoginHelper(
            this,
            "0Cwz5p0l1QshDA41pTXGNPFL6WVqFJA1NlhIjXoSp4ZeBwKDqK5JEwMa9prhxd0B8Qon2M4c6gGfYRJiXz7Z8PI7bTh/c+IO1qObdlS/YqIg/mxmN/Zv1F5IQcfpgAwX3bLtNi82vU5xXeS8ujp2SzU1NQW7nO3VEJJyTVik6mtJOC10BHS+QxXZzAei7/0l4WUNfae3qK4Yjtyw29DfrLQasWV243GTkmnn2+fERhk9SPwgpkdY4FwEalh7LnfP9AYZ6GepR2yYhbmDcsXcCE8aoJlTXGx7BRpXNk8WUjsdrJI5bAu6uA=="
        )
        // The callback is set right after construction, before checkDailyLoginLimit can call
        // startAuth.
        loginHelper?.setCallback(object : AuthLoginHelper.AuthCallback {
            override fun onSuccess(token: String?) {
                // A null token is ignored; a non-null one goes to loginWithToken, which also
                // raises the daily counter.
                token?.let { loginWithToken(it) }
            }

            override fun onFailed(errorMsg: String?) {
                if (isLoginPending)
                    errorMsg?.let { AppUtils.showCustomToast(it); isLoginPending = false }
            }
        })
        bindAgreementText(viewBinding.cbAgree)

        // The stored value is 0 or absent to hide the hint, 2 after a WeChat login, which shows
        // Z7, and 1 after a password login, which shows Y7 (any other nonzero value also shows
        // Y7).
        viewBinding.tvLoginLast.visibility =
            if (PreferenceStore.getInt("login_last_logs_domestic") == 0) android.view.View.GONE else android.view.View.VISIBLE
        viewBinding.tvLoginLast.text = StringUtils.getString(if (PreferenceStore.getInt("login_last_logs_domestic") == 2) R.string.Z7 else R.string.Y7)
    }

    /**
     * The region views get their own lambdas instead of going through onClick.
     */
    private fun bindRegionListeners() {
        viewBinding.viewRegion.setOnClickListener { toggleRegionOptions(this, viewBinding, it) }
        viewBinding.tvRegionMainland.setOnClickListener { selectMainland(viewBinding, this, it) }
        viewBinding.tvRegionOther.setOnClickListener { selectOverseas(viewBinding, this, it) }
    }

    private fun toggleRegionOptions(activity: DomesticLoginActivity, binding: ActivityDomesticLoginBinding, view: View) {
        // expanded is the value before the flip: from collapsed (false) the field becomes true,
        // rcvOptions turns VISIBLE, the arrow shows l2 and the stroke takes color d. INVISIBLE
        // keeps the options' layout space.
        val expanded = activity.regionExpanded
        activity.regionExpanded = !expanded
        binding.rcvOptions.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        binding.ivRegionArrow.setImageResource(
            if (activity.regionExpanded) R.drawable.l2 else R.drawable.k2
        )
        if (activity.regionExpanded) {
            binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.d), SizeUtils.dp2px(40f).toFloat())
        } else {
            binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40f).toFloat())
        }
    }

    /**
     * Choosing mainland only updates the label and collapses the options; the screen and stored
     * preferences stay as they are.
     */
    private fun selectMainland(binding: ActivityDomesticLoginBinding, activity: DomesticLoginActivity, view: View) {
        binding.tvRegionSelected.text = activity.getString(R.string.ne)
        binding.rcvOptions.visibility = View.INVISIBLE
        activity.regionExpanded = false
        binding.ivRegionArrow.setImageResource(R.drawable.k2)
        binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40f).toFloat())
    }

    /**
     * Choosing overseas stores is_domestic 0, starts LoginActivity in a cleared new task, resets
     * both network base URLs and finishes this screen.
     */
    private fun selectOverseas(binding: ActivityDomesticLoginBinding, activity: DomesticLoginActivity, view: View) {
        binding.tvRegionSelected.text = activity.getString(R.string.oe)
        binding.rcvOptions.visibility = View.INVISIBLE
        activity.regionExpanded = false
        binding.ivRegionArrow.setImageResource(R.drawable.k2)
        binding.viewRegion.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40f).toFloat())
        PreferenceStore.putInt("is_domestic", 0)
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        NetworkApi.resetUrl()
        PosClient.resetPosUrl()
        activity.finish()
    }

    /**
     * Reached only through runAfterAgreement, so the check box is forced on. Login takes two
     * steps: verifyAccount (arguments: password, callback, phone) and then submitLogin with the
     * string it returns.
     */
    private fun startPasswordLogin(activity: DomesticLoginActivity, binding: ActivityDomesticLoginBinding, password: String, phone: String) {
        activity.showProgress()
        binding.cbAgree.isChecked = true
        activity.viewModel.verifyAccount(
            password, { result -> submitLogin(activity, phone, password, result) }, phone
        )
    }

    /**
     * Sends the phone, the result from verifyAccount, cbSave's checked state and the password to
     * loginWithPassword.
     */
    private fun submitLogin(activity: DomesticLoginActivity, phone: String, password: String, result: String) {
        activity.viewModel.loginWithPassword(
            phone,
            result,
            activity.viewBinding.cbSave.isChecked,
            password
        )
    }

    private fun bindListeners() {
        viewBinding.btnLogin.setOnClickListener(this)
        viewBinding.tvPasswordLessLogin.setOnClickListener(this)
        viewBinding.tvCaptchaLogin.setOnClickListener(this)
        viewBinding.tvForgetPsw.setOnClickListener(this)
        viewBinding.ivArrow.setOnClickListener(this)
        viewBinding.ivPswHide.setOnClickListener(this)
        // These calls depend on initAccounts having already created the adapter.
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
        viewBinding.tvClient.setOnClickListener(this)
        viewBinding.rcvWxLogin.setOnClickListener(this)

        // Both watchers call updateLoginButton on every change, so the button's enabled state
        // follows the two fields as the user types.
        viewBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.edtPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun launchWxLogin(activity: DomesticLoginActivity) {
        // Starts WeChat login with this activity as the context.
        WeChatShare.loginWeChat(activity)
    }

    // Resets the counter on a new day and stops after more than 10 logins that day
    private fun checkDailyLoginLimit(showToast: Boolean) {
        val yearMonthDay = "yyyy-MM-dd"
        // With no stored date yet, the counter is reset and today's date is stored.
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(yearMonthDay))
        val lastDate = PreferenceStore.getString(
            "key_login_date", ""
        )
        // The stored date is compared as a yyyy-MM-dd string, so any other date, such as
        // yesterday's, resets the counter to 0 and stores today's date.
        if (lastDate != TimeUtils.getNowString(TimeUtils.getSafeDateFormat(yearMonthDay))) {
            PreferenceStore.putInt("key_login_count", 0)
            PreferenceStore.putString(
                "key_login_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat(yearMonthDay))
            )
        }
        val loginCount = PreferenceStore.getInt("key_login_count", 0)
        // A count of 10 still passes, so blocking begins only after loginWithToken has raised the
        // count to 11.
        if (loginCount > 10) {
            if (showToast)
                AppUtils.showCustomToast(StringUtils.getString(R.string.Fa))
            return
        }
        isLoginPending = showToast
        loginHelper?.startAuth()
    }

    /**
     * Enabled only when the trimmed phone passes isValidPhone and the trimmed password is
     * non-empty; for example, a valid phone with a password of three spaces keeps it disabled.
     */
    fun updateLoginButton() {
        val phoneValid = AppUtils.isValidPhone(viewBinding.edtPhone.text.toString().trim())
        val passwordEmpty = viewBinding.edtPsw.text.toString().trim().isEmpty()
        if (phoneValid && !passwordEmpty) {
            viewBinding.btnLogin.isEnabled = true
        } else {
            viewBinding.btnLogin.isEnabled = false
        }
    }

    fun runAfterAgreement(agreeCallback: () -> Unit) {
        // With the box unchecked, the callback runs only when the dialog is confirmed, after the
        // box is checked; otherwise it runs at once.
        if (!viewBinding.cbAgree.isChecked) {
            privacyDialog.show(supportFragmentManager, "PrivacyDialog")
            privacyDialog.setConfirmListener(android.view.View.OnClickListener { view ->
            viewBinding.cbAgree.isChecked = true
                agreeCallback()
            })
        } else {
            agreeCallback()
        }
    }

    fun submitCaptcha(code: String) {
        // Progress is shown before the captcha code goes to loginWithCaptcha.
        showProgress()
        viewModel.loginWithCaptcha(code)
    }

    fun loginWithToken(token: String) {
        // The counter rises as soon as a token arrives, before the outcome of loginWithWx is
        // known, so it counts received tokens and not successful logins.
        PreferenceStore.putInt(
            "key_login_count",
            PreferenceStore.getInt("key_login_count", 0) + 1
        )
        showProgress()
        val randomString = AppUtils.generateRandomString()
        viewModel.loginWithWx(token, randomString)
    }

    private fun initObserve() {
        viewModel.userLiveData.observe(this) { handleLoginResult(this, it) }
        // LoginRouter gets this activity, the lifecycle owner, the ViewModel and a lambda that
        // hides the progress.
        LoginRouter.bindObservers(
            activity = this, owner = this, viewModel = viewModel, hideProgress = { dismissProgress(this) }
        )
        viewModel.wxLoginLiveData.observe(this) { handleWxLoginResult(this, it) }
    }

    private fun dismissProgress(activity: DomesticLoginActivity) {
        activity.hideProgress()
    }

    /**
     * On success it stores the token (null becomes "") and the unionid (null becomes ""). If
     * boundPhoneNumberFlag is not 1, it opens BindPhoneNumberActivity and returns before
     * handleLoginSuccess and before the last-login marker 2 is written. A null bean does nothing,
     * and a failure whose message is null shows no toast.
     */
    private fun handleWxLoginResult(activity: DomesticLoginActivity, result: Result<Any?>) {
        activity.hideProgress()
        result.fold(onSuccess = { it ->
            (it as WxInfoBean?)?.let { wxInfoBean ->
                val token = TextFormatter.nullToEmpty(wxInfoBean.token)
                PreferenceStore.putString(
                    "account_token", token
                )
                AppSession.setLastAddress(wxInfoBean.unionid ?: "")
                if (wxInfoBean.boundPhoneNumberFlag != 1) {
                    activity.startActivity(
                        Intent(
                            activity, BindPhoneNumberActivity::class.java
                        )
                    )
                    return
                }
                activity.viewModel.handleLoginSuccess()
                PreferenceStore.putInt("login_last_logs_domestic", 2)
            }
        }, onFailure = {
            it.message?.let { it1 ->
                AppUtils.showToast(
                    activity, it1, R.drawable.q7
                )
            }
        })
    }

    /**
     * handleLoginSuccess runs only for a non-null User, but is_domestic 1 and the last-login
     * marker 1 are written on every success, even a null one.
     */
    private fun handleLoginResult(activity: DomesticLoginActivity, result: Result<Any?>) {
        activity.hideProgress()
        result.fold(onSuccess = { (it as User?)?.let { user ->
                activity.viewModel.handleLoginSuccess()
            }
            PreferenceStore.putInt("is_domestic", 1)
            PreferenceStore.putInt("login_last_logs_domestic", 1)
        }, onFailure = {
            it.message?.let { it1 ->
                AppUtils.showToast(
                    activity, it1, R.drawable.q7
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewBinding
    }

    /**
     * Intent extras parameter_key0 and parameter_key1 take precedence over saved accounts.
     * Otherwise the first saved account fills both fields and ivArrow becomes visible; with no
     * saved accounts the fields stay empty. cbSave defaults to checked when no preference is
     * stored.
     */
    fun initAccounts() {
        adapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        if (intent.hasExtra("parameter_key0")) {
            val phone = intent.getStringExtra("parameter_key0").toString()
            val password = intent.getStringExtra("parameter_key1").toString()
            viewBinding.edtPhone.setText(phone)
            viewBinding.edtPsw.setText(password)
        } else {
            val list = viewModel.getDomesticUserList()
            if (list.isNotEmpty()) {
                viewBinding.edtPhone.setText(list[0].userName)
                viewBinding.edtPsw.setText(list[0].password)
                viewBinding.ivArrow.visibility = android.view.View.VISIBLE
                adapter?.setNewInstance(list)
            }
        }
        viewBinding.cbSave.isChecked = PreferenceStore.getBoolean("preference_save_psw", true)
    }

    /**
     * Uses row layout e4 with no initial data; registering R.id.s5 as a child click id routes taps
     * on it to onItemChildClick.
     */
    class MyAdapter :
        BaseQuickAdapter<User, BaseViewHolder>(R.layout.e4, null) {
        init {
            addChildClickViewIds(R.id.s5)
        }

        override fun convert(holder: BaseViewHolder, item: User) {
            holder.setText(R.id.Ai, item.userName)
            // R.id.cp is visible on every row except the last: with 3 users, rows 0 and 1 show it.
            holder.setVisible(R.id.cp, itemCount - 1 != getItemPosition(item))
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        val item = adapter.getItem(position) as User
        when (view.id) {
            R.id.s5 -> {
                // The row is removed from the adapter and from the cache, and both fields are
                // cleared whichever account was removed.
                adapter.removeAt(position)
                viewModel.removeUserFromCache(item)
                viewBinding.edtPhone.setText("")
                viewBinding.edtPsw.setText("")
                if (adapter.itemCount == 0) {
                    viewBinding.viewRecycler.visibility = android.view.View.GONE
                    // The list is open at this point, so the arrow tag is false and performClick
                    // calls toggleAccountList(false), which turns the arrow back and resets the
                    // tag to true.
                    viewBinding.ivArrow.performClick()
                }
            }
        }
    }

    /**
     * Fills both fields from the tapped account and focuses the phone field with the cursor at the
     * end; performClick then closes the list through the arrow so its tag stays in step.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        val item = adapter.getItem(position) as User
        viewBinding.edtPhone.setText(item.userName)
        viewBinding.edtPsw.setText(item.password)
        viewBinding.viewRecycler.visibility = android.view.View.GONE
        viewBinding.edtPhone.setSelection(viewBinding.edtPhone.length())
        viewBinding.edtPhone.requestFocus()
        viewBinding.ivArrow.performClick()
    }

    fun toggleAccountList(show: Boolean) {
        val animation: RotateAnimation
        // Opening rotates the arrow from 0 to 180 degrees and closing rotates it from 180 to 360,
        // which looks the same as 0, so each opening starts from the same angle.
        if (show) {
            viewBinding.viewRecycler.visibility = android.view.View.VISIBLE
            animation = RotateAnimation(
                0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        } else {
            viewBinding.viewRecycler.visibility = android.view.View.GONE
            animation = RotateAnimation(
                180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        animation.duration = 100
        // fillAfter keeps the arrow at its final angle after the 100 ms animation ends.
        animation.fillAfter = true
        viewBinding.ivArrow.startAnimation(animation)
    }
}

/**
 * The agreement text beside the check box, whose two links open the service terms and the privacy
 * policy in WebActivity. Both domestic login screens show it.
 */
internal fun Activity.bindAgreementText(cbAgree: CheckBox) {
    // Sets the highlight color shown while a link in the check box text is pressed.
    cbAgree.setHighlightColor(ColorUtils.getColor(R.color.n0))
    // Builds the text from four strings: Dd plain, Of as a link in color d, y0 plain, and Rg as a
    // link; the true argument underlines both links.
    SpanUtils.with(cbAgree).append(StringUtils.getString(R.string.Dd))
        .append(StringUtils.getString(R.string.Of)).setClickSpan(ColorUtils.getColor(R.color.d), true) {
            WebActivity.launch(
                this,
                "https://legal.example/privacy/service_copy.html",
                StringUtils.getString(R.string.Of)
            )
        }.append(StringUtils.getString(R.string.y0)).append(StringUtils.getString(R.string.Rg))
        .setClickSpan(ColorUtils.getColor(R.color.d), true) {
            WebActivity.launch(
                this,
                "https://legal.example/privacy/service_privacy.html",
                StringUtils.getString(R.string.Rg)
            )
        }.create()
}
