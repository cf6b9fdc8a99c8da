/*
 * Lets the user type a new password twice and submit it through BaseApiViewModel. The submit
 * button stays disabled until both fields hold non-blank text. On submit, the two trimmed values
 * are compared, and a match goes to encryptPassword, whose callback passes its value on to
 * setPassword. The outcome arrives through passwordResult, which either closes the page or shows a
 * status message.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivitySettingPswBinding
import com.valrevan.gps.widget.ClearEditText
import com.valrevan.gps.widget.zxing.CaptureActivity

/**
 * 设置密码
 */
class SettingPswActivity :
    BaseActivity<ActivitySettingPswBinding>(ActivitySettingPswBinding::inflate),
    View.OnClickListener {
    /**
     * Holds the trimmed password that last passed the match check; it is written only on submit.
     */
    var newPassword = ""
    private val viewModel by viewModels<BaseApiViewModel>()

    var fromBindPhone = false // true：表示从设置完手机号后进入的修改密码页

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView because initView reads fromBindPhone to decide whether the skip
        // button is visible.
        readIntentExtras()
        initView()
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Observed with the activity as lifecycle owner, so results arrive only while it is at
        // least started; each result also clears the progress indicator shown on submit.
        viewModel.passwordResult().observe(this) { result ->
            handleSetPasswordResult(result)
        }
    }

    private fun savePassword(newPsw: String) {
        viewModel.setPassword(newPsw)
    }

    private fun initView() {
        viewBinding.apply {
            btnPsw.setOnClickListener(this@SettingPswActivity)
            btnSkip.setOnClickListener(this@SettingPswActivity)

            // Starts disabled; refreshSubmitState enables it once both fields hold text.
            btnPsw.isEnabled = false
            btnSkip.visibility = if (fromBindPhone) View.VISIBLE else View.GONE
        }
    }

    private fun setupListeners() {
        viewBinding.apply {
            edtPsw.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Either field changing re-evaluates the button, since the rule needs both
                    // values.
                    refreshSubmitState()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })
            edtConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    refreshSubmitState()
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            ivPswHide.setOnClickListener(this@SettingPswActivity)
            ivConfirmPasswordHide.setOnClickListener(this@SettingPswActivity)
        }
    }

    private fun readIntentExtras() {
        // Missing extra means false, which hides the skip button and skips opening CaptureActivity
        // after success.
        fromBindPhone = intent.getBooleanExtra("isFromBindPhoneNumber", false)
    }

    private fun ClearEditText.trimmedText(): String = text.toString().trim()

    private fun refreshSubmitState() {
        viewBinding.apply {
            val password = edtPsw.trimmedText()
            val confirmPassword = edtConfirmPassword.trimmedText()
            // Values are trimmed before the empty check, so a field holding only spaces, e.g. "
            // ", counts as empty and keeps the button disabled.
            btnPsw.isEnabled =
                !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)
        }
    }

    private fun handleSetPasswordResult(result: Result<*>) {
        hideProgress()
        if (result.isSuccess) {
            ToastUtils.showShort(StringUtils.getString(R.string.cg))
            // When entered after binding a phone number, the page opens CaptureActivity with the
            // same arguments the skip button uses before closing.
            if (fromBindPhone) {
                CaptureActivity.startActivity(false, true)
            }
            finish()
        } else {
            viewBinding.viewToast.showStatus(
                R.drawable.q7,
                getString(R.string.bg)
            )
        }
    }

    override fun onClick(view: View?) {
        viewBinding.apply {
            when (view?.id) {
                btnSkip.id -> {
                    // Skipping opens CaptureActivity without saving any password.
                    CaptureActivity.startActivity(false, true)
                    finish()
                }

                btnPsw.id -> {
                    // Progress is shown before validation, so the mismatch branch must hide it
                    // again before returning; on a match it stays until handleSetPasswordResult
                    // runs.
                    showProgress()
                    val confirmPassword = edtConfirmPassword.trimmedText()
                    // Both sides are trimmed, so "abc " and "abc" count as equal, and the trimmed
                    // form is what gets saved.
                    if (!TextUtils.equals(confirmPassword, edtPsw.trimmedText())) {
                        viewBinding.viewToast.showStatus(
                            R.drawable.q7,
                            getString(R.string.fb)
                        )
                        hideProgress()
                        return
                    } else {
                        newPassword = edtPsw.trimmedText()
                        // The prepared password is handed back before it is saved
                        viewModel.encryptPassword(newPassword, { savePassword(newPsw = it) })
                    }
                }

                ivPswHide.id -> {
                    // The tag starts as null and is read as true, meaning the text is masked. A
                    // first tap therefore shows plain text with the h6 icon and stores false, and
                    // the next tap masks it again.
                    val isHide = ivPswHide.tag ?: true
                    ivPswHide.setImageResource(if (isHide as Boolean) R.drawable.h6 else R.drawable.g6)
                    edtPsw.transformationMethod =
                        if (isHide) HideReturnsTransformationMethod.getInstance()
                        else PasswordTransformationMethod.getInstance() //明文显示
                    // Puts the cursor back at the end of the text after the switch.
                    edtPsw.setSelection(edtPsw.length())
                    ivPswHide.tag = !isHide
                }

                ivConfirmPasswordHide.id -> {
                    // Same toggle as for the first field, but kept on its own tag so each field is
                    // shown or masked independently.
                    val isHide = ivConfirmPasswordHide.tag ?: true
                    ivConfirmPasswordHide.setImageResource(if (isHide as Boolean) R.drawable.h6 else R.drawable.g6)
                    edtConfirmPassword.transformationMethod =
                        if (isHide) HideReturnsTransformationMethod.getInstance()
                        else PasswordTransformationMethod.getInstance() //明文显示
                    edtConfirmPassword.setSelection(edtConfirmPassword.length())
                    ivConfirmPasswordHide.tag = !isHide
                }
            }
        }
    }
}
