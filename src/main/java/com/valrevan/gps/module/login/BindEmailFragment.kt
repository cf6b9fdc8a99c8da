/*
 * Lets the user bind an email account. The email field is prefilled, a captcha can be requested,
 * and a password plus captcha are submitted through BaseApiViewModel. Click handlers validate
 * input and call the view model. Results come back through two LiveData observers, which hide the
 * loading state and show a success or failure toast. On a successful bind the session is marked
 * online and the host activity finishes. The handlers live in the companion object and receive the
 * fragment and binding as arguments, which lets them reach the fragment's private view model.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentEmailBindBinding
import com.valrevan.gps.module.detail.DetailQuestionActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PasswordValidator

// 绑定邮箱
class BindEmailFragment : BaseFragment<FragmentEmailBindBinding>(FragmentEmailBindBinding::inflate) {

    /**
     * Shared by the click handlers, which send requests, and the observers, which receive results;
     * scoped to this fragment.
     */
    private val viewModel by viewModels<BaseApiViewModel>()

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a late result does not reach a released binding.
        viewModel.sendCodeResult.observe(viewLifecycleOwner) { result ->
            handleCaptchaResult(this@BindEmailFragment, result)
        }
        viewModel.bindLiveData.observe(viewLifecycleOwner) { result ->
            handleBindResult(this@BindEmailFragment, result)
        }
    }

    private fun initView() {
        // The fragment argument takes priority. An absent or empty argument falls back to the
        // stored session email, and if both are empty the field is left as laid out.
        var email = arguments?.getString("parameter_key0")
        email = if (email.isNullOrEmpty()) {
            AppSession.userEmail
        } else {
            email
        }
        email?.let {
            if (it.isNotEmpty()) {
                viewBinding.edtEmail.setText(it)
            }
        }
    }

    private fun bindClickListeners() = viewBinding.apply {
        tvCaptcha.setOnClickListener { onSendCaptchaClick(viewBinding, this@BindEmailFragment, it) }
        btnBind.setOnClickListener { onBindClick(viewBinding, this@BindEmailFragment, it) }
        tvHelp.setOnClickListener { openQuestionDetail(this@BindEmailFragment, it) }
        ivPswHide.setOnClickListener { togglePasswordVisibility(viewBinding, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email is prefilled before listeners and observers are attached.
        initView()
        bindClickListeners()
        observeViewModel()
    }

    companion object {
        private fun openQuestionDetail(fragment: BindEmailFragment, view: View) {
            fragment.startActivity(Intent(fragment.context, DetailQuestionActivity::class.java))
        }

        private fun togglePasswordVisibility(binding: FragmentEmailBindBinding, view: View) {
            // The tag stores which branch the next tap takes, and a missing tag on the first tap
            // counts as true. Example: the first tap shows plain text and stores false, and the
            // second tap masks the text again and stores true.
            val isVisible = (binding.ivPswHide.tag ?: true) as Boolean
            binding.ivPswHide.setImageResource(if (isVisible) R.drawable.hua_psw_show else R.drawable.hua_psw_hide)
            binding.edtPsw.transformationMethod = if (isVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.edtPsw.setSelection(binding.edtPsw.length())
            binding.ivPswHide.tag = !isVisible
        }

        private fun handleCaptchaResult(fragment: BindEmailFragment, result: Result<Any>) {
            fragment.hideLoading()
            result.onSuccess {
                // The countdown on the captcha view starts only after a successful send.
                fragment.viewBinding.tvCaptcha.startCountDown(60)
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.captcha_sent), R.drawable.toast_correct)
            }.onFailure {
                // A failure without a message still hides loading but shows no toast.
                it.message?.let { message ->
                    AppUtils.showToast(fragment.context, message, R.drawable.toast_incorrect)
                }
            }
        }

        private fun handleBindResult(fragment: BindEmailFragment, result: Result<Any>) {
            fragment.hideLoading()
            result.onSuccess {
                // The session is marked online before the host activity finishes, which closes the
                // whole screen, not only this fragment.
                AppSession.isOnline = true
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.bind_success), R.drawable.toast_correct)
                fragment.activity?.finish()
            }.onFailure {
                it.message?.let { message ->
                    AppUtils.showToast(fragment.context, message, R.drawable.toast_incorrect)
                }
            }
        }

        private fun onSendCaptchaClick(binding: FragmentEmailBindBinding, fragment: BindEmailFragment, view: View) {
            val email = binding.edtEmail.text.toString().trim()
            // Only emptiness is checked before requesting the code.
            if (TextUtils.isEmpty(email)) {
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.please_enter_email), R.drawable.toast_warning)
                return
            }
            fragment.viewModel.sendEmailCode(email, 0)
        }

        private fun onBindClick(binding: FragmentEmailBindBinding, fragment: BindEmailFragment, view: View) {
            val account = binding.edtEmail.text.toString().trim()
            val password = binding.edtPsw.text.toString().trim()
            val captcha = binding.edtCaptcha.text.toString().trim()
            // Checks run in order (email, captcha, then password format), and the first failure
            // shows its warning and stops. Loading is shown only after all checks pass, and
            // handleBindResult hides it.
            if (TextUtils.isEmpty(account)) {
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.please_enter_email), R.drawable.toast_warning)
                return
            }
            if (TextUtils.isEmpty(captcha)) {
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.please_enter_captcha), R.drawable.toast_warning)
                return
            }
            if (!PasswordValidator.isValid(password)) {
                AppUtils.showToast(fragment.context, StringUtils.getString(R.string.password_format_error), R.drawable.toast_warning)
                return
            }
            fragment.showLoading()
            // The password is encrypted through the view model first. The bind request is then
            // sent from the callback with the encrypted value, not the typed password.
            fragment.viewModel.encryptPassword(password, { encrypted ->
                submitBind(fragment, account, captcha, encrypted)
            }, account)
        }

        private fun submitBind(fragment: BindEmailFragment, account: String, captcha: String, encrypted: String) {
            // The argument order differs from the click handler: account, encrypted password,
            // captcha, then a fixed 0.
            fragment.viewModel.bindEmail(account, encrypted, captcha, 0)
        }
    }
}
