/*
 * Changes the account password from three inputs. onCreate first disables the button and requests
 * user info, then registers observers for the user-info and change results, and last attaches text
 * watchers that enable the button once all three inputs are non-empty. A click runs the checks in
 * order; if all pass, it calls changePassword with an account name taken from the loaded user.
 * handleChangeResult ends the progress and closes the screen on success.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.ActivityPswBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.PasswordValidator

class PswActivity : BaseActivity<ActivityPswBinding>(ActivityPswBinding::inflate),
    View.OnClickListener {

    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Both fields are set from the loaded user. They start as "" and stay so until handleUserInfo
     * runs, so a submit before then sends an empty account.
     */
    var email: String? = ""
    var linkPhone: String? = ""

    override fun getPageName(): String =
        "login"


    private fun initObserve() {
        viewModel.changePasswordLiveData.observe(this) { result ->
            handleChangeResult(result)
        }

        viewModel.getUserInfoLiveData().observe(this) { result ->
            handleUserInfo(result)
        }
    }

    /**
     * Ignores failures and a null user. Otherwise it copies email and linkPhone, which become null
     * if the user's fields are null.
     */
    private fun handleUserInfo(result: Result<Any?>) {
        if (result.isSuccess) {
            val user = result.getOrNull() as User?
                ?: return
            email = user.email?.ifEmpty { "" }
            linkPhone = user.linkPhone?.ifEmpty { "" }
        }
    }

    private fun handleChangeResult(result: Result<Any?>) {
        // Progress is hidden first for both outcomes, matching showProgress in onClick.
        hideProgress()
        result.fold(
            onSuccess = {
                viewBinding.viewToast.showStatus(R.drawable.ic_tips_success, getString(R.string.modify_success))
                finish()
            },
            onFailure = { e ->
                e.message?.let { viewBinding.viewToast.showStatus(R.drawable.ic_tips_failed, it) }
            }
        )
        // Recorded after every result, success or failure.
        AnalyticsTracker.trackClick("Change_Password")
    }

    private fun initView() {
        viewBinding.btnPsw.setOnClickListener(this)
        // The button starts disabled, and only updateSubmitEnabled, run from the text watchers,
        // turns it on.
        viewBinding.btnPsw.setEnabled(false)
        viewModel.getUserInfo()
    }

    /**
     * Each of the three watchers re-checks all three fields on every change, so clearing any one
     * field disables the button again.
     */
    private fun addInputWatchers() {
        // 监听 oldPsw EditText
        viewBinding.viewOldPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 监听 newPsw EditText
        viewBinding.viewNewPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 监听 confirmPsw EditText
        viewBinding.viewConfirmPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateSubmitEnabled() {
        val oldPsw = viewBinding.viewOldPsw.getEdtText()
        val newPsw = viewBinding.viewNewPsw.getEdtText()
        val confirmPsw = viewBinding.viewConfirmPsw.getEdtText()
        val enabled = !TextUtils.isEmpty(oldPsw) &&
                !TextUtils.isEmpty(newPsw) &&
                !TextUtils.isEmpty(confirmPsw)
        viewBinding.btnPsw.setEnabled(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        addInputWatchers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnPsw.id -> {
                val oldPsw = viewBinding.viewOldPsw.getEdtText()
                val newPsw = viewBinding.viewNewPsw.getEdtText()
                val confirmPsw = viewBinding.viewConfirmPsw.getEdtText()
                // Checks run in this order, and only the first failing one shows its message:
                // empty old, empty new, empty confirm, new differs from confirm, new equals old,
                // then PasswordValidator.isValidPassword on the new value.
                if (TextUtils.isEmpty(oldPsw)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_warn,
                        getString(R.string.input_old_password)
                    )
                } else if (TextUtils.isEmpty(newPsw)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_warn,
                        getString(R.string.input_new_password)
                    )
                } else if (TextUtils.isEmpty(confirmPsw)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_warn,
                        getString(R.string.input_confirm_password)
                    )
                } else if (!TextUtils.equals(newPsw, confirmPsw)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_failed,
                        getString(R.string.password_not_match)
                    )
                } else if (oldPsw == newPsw) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_failed,
                        getString(R.string.password_same_as_old)
                    )
                } else if (!PasswordValidator.isValidPassword(newPsw)) {
                    viewBinding.viewToast.showStatus(R.drawable.ic_tips_failed,
                        getString(R.string.invalid_password)
                    )
                } else {
                    showProgress()

                    // Only a null email falls back to linkPhone, and an empty email is kept. For
                    // example, email null with linkPhone "123" gives "123", and both null gives
                    // "".
                    var account = email ?: linkPhone ?: ""

                    // The lambda hands the login name and password it receives to saveLoginInfo.
                    // When it runs is decided inside changePassword.
                    viewModel.changePassword(oldPsw, newPsw, { loginName: String, loginPsw: String ->
                        viewModel.saveLoginInfo(
                            loginName, loginPsw
                        )
                    }, account)
                }
            }
        }
    }
}
