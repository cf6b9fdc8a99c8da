/*
 * Drives an email verification form. It can either verify an address with a code or, when the
 * password row is shown, register with an encrypted password. Click listeners check the input and
 * call BaseApiViewModel. Two LiveData observers then handle the send-code and register results by
 * showing toasts, starting the resend countdown or closing the host activity. onViewCreated wires
 * the prefill, the listeners and the observers in that order, and the observers are tied to
 * viewLifecycleOwner.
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
import com.valrevan.gps.databinding.FragmentEmailVerifyBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.module.detail.DetailQuestionActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.PasswordValidator

class VerifyEmailFragment : BaseFragment<FragmentEmailVerifyBinding>(FragmentEmailVerifyBinding::inflate) {

    private val viewModel by viewModels<BaseApiViewModel>()

    private fun initView() {
        with(viewBinding) {
            // An email passed in the arguments takes priority over the stored one; a null or empty
            // value falls through to AppSession.email.
            var email = arguments?.getString("parameter_key0")
            // Fall back to the stored email when no usable address was passed in
            if (StringUtils.isEmpty(email)) {
                email = AppSession.email
            }
            email?.let { edtEmail.setText(it) }
        }
    }

    private fun bindListeners() {
        with(viewBinding) {
            // Switches the form to manual entry by clearing both fields, unlocking the email
            // field, showing the password row and hiding this link.
            tvEmail.setOnClickListener {
                edtEmail.setText("")
                edtPsw.setText("")
                edtEmail.isEnabled = true
                viewPsw.visibility = View.VISIBLE
                tvRemember.visibility = View.VISIBLE
                tvEmail.visibility = View.GONE
            }

            tvCaptcha.setOnClickListener {
                val strEmail = edtEmail.text.toString().trim()
                if (TextUtils.isEmpty(strEmail)) {
                    AppUtils.showToast(
                        context,
                        StringUtils.getString(R.string.r_enter_email),
                        R.drawable.drawable2131231895
                    )
                    return@setOnClickListener
                }
                // The code request is sent only for a non-empty trimmed email; the result arrives
                // through sendCodeResult.
                viewModel.sendEmailCode(strEmail, 1)
            }

            btnVerify.setOnClickListener {
                val strEmail = edtEmail.text.toString().trim()
                val strCaptcha = edtCaptcha.text.toString().trim()
                // Null when the password row is hidden, and that null later selects the
                // verify-only path.
                val strPsw = if (viewPsw.visibility == View.VISIBLE) edtPsw.text.toString().trim() else null

                if (TextUtils.isEmpty(strEmail)) {
                    AppUtils.showToast(
                        context,
                        StringUtils.getString(R.string.r_enter_email),
                        R.drawable.drawable2131231895
                    )
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(strCaptcha)) {
                    AppUtils.showToast(
                        context,
                        StringUtils.getString(R.string.enter_verification_code),
                        R.drawable.drawable2131231895
                    )
                    return@setOnClickListener
                }
                // The password rule is applied only when the row is visible and a value was read.
                if (viewPsw.visibility == View.VISIBLE && strPsw != null && !PasswordValidator.isValid(strPsw)) {
                    AppUtils.showToast(
                        context,
                        StringUtils.getString(R.string.al_password_invalid),
                        R.drawable.drawable2131231895
                    )
                    return@setOnClickListener
                }

                showLoading()
                // A null or empty password only verifies the email with the code; otherwise the
                // password is encrypted first and registration runs in its callback with the
                // encrypted string.
                if (strPsw.isNullOrEmpty()) {
                    viewModel.verifyByEmail(strEmail, code = strCaptcha, type = 1)
                } else {
                    viewModel.encryptPassword(strPsw, { s ->
                        viewModel.registerByEmail(strEmail, s, strCaptcha, 1)
                    }, strEmail)
                }
            }

            tvHelp.setOnClickListener {
                startActivity(Intent(context, DetailQuestionActivity::class.java))
            }

            ivPswHide.setOnClickListener {
                // An unset tag counts as true, so the first tap reveals the password and stores
                // false; the next tap masks it again.
                val showPsw = (ivPswHide.tag ?: true) as Boolean
                ivPswHide.setImageResource(if (showPsw) R.drawable.drawable2131231767 else R.drawable.drawable2131231766)
                edtPsw.transformationMethod =
                    if (showPsw) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Moves the cursor to the end, because swapping the transformation method resets
                // the selection.
                edtPsw.setSelection(edtPsw.length())
                ivPswHide.tag = !showPsw
            }
        }
    }

    private fun bindObservers() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // re-registered each time a view is created.
        viewModel.sendCodeResult.observe(viewLifecycleOwner, ::onCodeSent)
        viewModel.bindEmailResult.observe(viewLifecycleOwner, ::onRegisterResult)
    }

    private fun onCodeSent(result: Result<*>) {
        hideLoading()
        result.onSuccess {
            // On success the code button starts a 60-unit countdown, using startCountDown(60).
            viewBinding.tvCaptcha.startCountDown(60)
            AppUtils.showToast(context, StringUtils.getString(R.string.sent_successfully), R.drawable.drawable2131231894)
        }.onFailure { AppUtils.showToast(context, it.message ?: return, R.drawable.drawable2131231893) }
    }

    private fun onRegisterResult(result: Result<*>) {
        hideLoading()
        result.onSuccess {
            AppUtils.showToast(context, StringUtils.getString(R.string.t_register_success), R.drawable.drawable2131231894)
            // Before finishing the host activity, the clear event is emitted so other listeners
            // can react to the finished registration.
            AppEvents.emitClear()
            activity?.finish()
        }.onFailure { AppUtils.showToast(context, it.message ?: return, R.drawable.drawable2131231893) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefill runs before the listeners and observers are attached.
        initView()
        bindListeners()
        bindObservers()
    }

}
