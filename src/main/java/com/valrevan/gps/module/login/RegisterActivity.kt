/*
 * Registration screen: on the register tap it trims the inputs, checks them in a fixed order,
 * hashes the password with a fresh random salt and passes salt, account, hash and confirmation
 * text to the view model's register. Results come back on two LiveData streams, userLiveData and
 * registerErrorLiveData, and both hide the progress shown before the request. A non-null user
 * stores is_domestic as 0, closes this screen and opens CaptureActivity. Two eye icons toggle
 * password visibility, each keeping its state in its own view tag.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityRegisterBinding
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PasswordValidator
import com.valrevan.gps.widget.zxing.CaptureActivity

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(ActivityRegisterBinding::inflate),
    View.OnClickListener {
    /**
     * Activity-scoped view model, so it outlives rotation and a pending register result still
     * reaches the observers.
     */
    private val viewModel: BaseApiViewModel by viewModels()
    private var mUserName: String = ""
    private var mPsw: String = ""

    private fun initView() {
        viewBinding.run {
            SpanUtils.with(tvAccount).append(StringUtils.getString(R.string.register_login_now)).setUnderline().create()
        }
    }

    private fun initObserve() {
        viewModel.userLiveData.observe(this) { handleRegisterResult(it) }
        viewModel.registerErrorLiveData.observe(this) { showRegisterError(it) }
    }

    private fun handleRegisterResult(result: Result<User?>) {
        hideProgress()
        // The return inside the inline onFailure leaves the whole method, so a failure with a null
        // message shows no toast; a success with a null user also does nothing beyond hiding
        // progress.
        result.onFailure {
            AppUtils.showToast(
                this,
                it.message ?: return,
                R.drawable.ic_toast_fail
            )
        }.onSuccess {
            if (it != null) {
                PreferenceStore.put("is_domestic", 0)
                finish()
                CaptureActivity.startActivity(true, true)
            }
        }
    }

    private fun showRegisterError(result: Result<*>) {
        hideProgress()
        // A null exception or a null message ends the method without a toast.
        AppUtils.showToast(this, result.exceptionOrNull()?.message ?: return, R.drawable.ic_toast_fail)
    }

    private fun setClickListeners() {
        viewBinding.run {
            btnRegister.setOnClickListener(this@RegisterActivity)
            tvAccount.setOnClickListener(this@RegisterActivity)
            ivBack.setOnClickListener(this@RegisterActivity)
            ivPswHide.setOnClickListener(this@RegisterActivity)
            ivPswHideConfirm.setOnClickListener(this@RegisterActivity)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            val viewId = v?.id
            when (viewId) {
                btnRegister.id -> {
                    mUserName = edtEmail.text.toString().trim()
                    mPsw = edtPsw.text.toString().trim()
                    // The password is sent as a hash of itself plus a random salt
                    val salt: String? = AppUtils.generateRandomString()
                    val pswConfirm: String = edtPswConfirm.text.toString().trim()
                    val psw = AppUtils.md5(mPsw + salt)
                    // Checks run in order: empty account, empty password, password format, then
                    // confirmation mismatch; the first that fails shows a warning toast and
                    // returns before any request. Both passwords are trimmed, so trailing spaces
                    // never cause a mismatch.
                    if (TextUtils.isEmpty(mUserName)) {
                        AppUtils.showToast(
                            this@RegisterActivity,
                            StringUtils.getString(R.string.please_input_account),
                            R.drawable.ic_toast_warn
                        )
                        return
                    }
                    if (TextUtils.isEmpty(mPsw)) {
                        AppUtils.showToast(
                            this@RegisterActivity,
                            StringUtils.getString(R.string.please_input_password),
                            R.drawable.ic_toast_warn
                        )
                        return
                    } else if (!PasswordValidator.isValid(mPsw)) {
                        AppUtils.showToast(
                            this@RegisterActivity,
                            StringUtils.getString(R.string.password_format_error),
                            R.drawable.ic_toast_warn
                        )
                        return
                    } else if (!TextUtils.equals(mPsw, pswConfirm)) {
                        AppUtils.showToast(
                            this@RegisterActivity,
                            StringUtils.getString(R.string.password_not_same),
                            R.drawable.ic_toast_warn
                        )
                        return
                    }

                    // Progress appears only after every check passes; either observer hides it.
                    showProgress()
                    viewModel.register(
                        this@RegisterActivity,
                        salt!!,
                        mUserName,
                        psw,
                        pswConfirm
                    )
                    // The click is tracked as soon as the request is started, whatever the server
                    // answers.
                    AnalyticsTracker.trackClick("login_immediateRegistration_register_click")
                }
                tvAccount.id -> {
                    AnalyticsTracker.trackClick("login_immediateRegistration_loginNow_click")
                    startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
                }
                ivBack.id -> {
                    finish()
                }
                ivPswHide.id -> {
                    // A missing tag counts as true, so the first tap shows the password: visible
                    // icon and HideReturnsTransformationMethod, then the tag flips to false and
                    // the next tap hides it again.
                    val tag = ivPswHide.tag ?: true
                    val isVisual = tag as Boolean
                    ivPswHide.setImageResource(
                        if (isVisual) R.drawable.ic_password_visible else R.drawable.ic_password_invisible
                    )
                    edtPsw.transformationMethod =
                        if (isVisual) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    edtPsw.setSelection(edtPsw.length())
                    ivPswHide.tag = !isVisual
                }
                ivPswHideConfirm.id -> {
                    // Same toggle for the confirmation field, with its own tag, so the two fields
                    // switch independently.
                    val tag = ivPswHideConfirm.tag ?: true
                    val isVisual = tag as Boolean
                    ivPswHideConfirm.setImageResource(
                        if (isVisual) R.drawable.ic_password_visible else R.drawable.ic_password_invisible
                    )
                    edtPswConfirm.transformationMethod =
                        if (isVisual) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    edtPswConfirm.setSelection(edtPswConfirm.length())
                    ivPswHideConfirm.tag = !isVisual
                }
            }
            // After every click the underlined login-now text is rebuilt, just as initView builds
            // it.
            SpanUtils.with(tvAccount).append(StringUtils.getString(R.string.register_login_now)).setUnderline().create()
        }
    }

    /**
     * Views are set up and listeners attached before the LiveData observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setClickListeners()
        initObserve()
    }
}
