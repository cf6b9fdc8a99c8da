/*
 * Runs the settings screen: it loads the user's account data once, keeps three flags from it, and
 * sends each tapped row to another screen, a web page or a sign-out flow. onCreate requests the
 * user info and then attaches the observer that fills email, emailVerified and hasPassword. The
 * logout and password branches of onClick read those flags. Labels for language, time format, unit
 * and version are set in onResume, so changes made in child screens show on return. Each sign-out
 * dialog calls signOut, which hands the next login screen to the view model's finally block.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.ExitClearInfoCoroutine
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.UnbindAppPushCoroutine
import com.valrevan.gps.databinding.ActivitySettingBinding
import com.valrevan.gps.module.login.BindEmailFragment
import com.valrevan.gps.module.login.CaptchaLoginActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.login.VerifyEmailFragment
import com.valrevan.gps.module.mine.AboutActivity
import com.valrevan.gps.module.mine.LanguageActivity
import com.valrevan.gps.module.mine.PswActivity
import com.valrevan.gps.module.mine.TimeFormatActivity
import com.valrevan.gps.module.mine.UnitSettingActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.LocaleUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate),
    View.OnClickListener {
    /**
     * Activity-scoped through viewModels(), so it outlives configuration changes; it both fetches
     * the user info and runs the sign-out work through launch.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * These defaults stand until a successful result arrives, so a tap before then is routed as if
     * the user had no password and no email.
     */
    private var hasPassword = false
    /**
     * For example, a non-domestic user who taps logout early gets the bind-email dialog, because
     * email is still empty.
     */
    private var emailVerified = false
    private var email: String = ""

    private fun fetchUserInfo() {
        showProgress()
        viewModel.getUserInfo()
    }

    private fun initObserve() {
        // A failed result only hides the progress view, leaving the three flags at their previous
        // values.
        viewModel.getUserInfoLiveData().observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                result.getOrNull()?.let { user ->
                    email = user.email ?: ""
                    // Verification counts only when isVerified is exactly 1, while the password
                    // flag is compared against the string "1", not a number.
                    emailVerified = user.isVerified == 1
                    hasPassword = user.setPasswordFlag == "1"
                }
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            // Domestic users see the personal-info, share-info and privacy rows with the unit row
            // hidden, and everyone else sees the reverse. This uses isDomestic, while onClick
            // tests getDomesticFlag() == 1.
            if (AppUtils.isDomestic()) {
                viewPersonInfo.visibility = View.VISIBLE
                viewShareInfo.visibility = View.VISIBLE
                llPrivacy.visibility = View.VISIBLE
                viewUnit.visibility = View.GONE
            } else {
                viewPersonInfo.visibility = View.GONE
                viewShareInfo.visibility = View.GONE
                llPrivacy.visibility = View.GONE
                viewUnit.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is sent before the observer is registered, so the observer gets the result
        // only through the LiveData's retained value or a later dispatch.
        fetchUserInfo()
        initObserve()
        initView()
        viewBinding.apply {
            viewAbout.setOnClickListener(this@SettingActivity)
            viewLoginOut.setOnClickListener(this@SettingActivity)
            viewPsw.setOnClickListener(this@SettingActivity)
            viewLanguage.setOnClickListener(this@SettingActivity)
            viewTime.setOnClickListener(this@SettingActivity)
            viewPersonInfo.setOnClickListener(this@SettingActivity)
            viewShareInfo.setOnClickListener(this@SettingActivity)
            tvAgreement.setOnClickListener(this@SettingActivity)
            tvPolicy.setOnClickListener(this@SettingActivity)
            viewUnit.setOnClickListener(this@SettingActivity)
            viewRefundPolicy.setOnClickListener(this@SettingActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.apply {
            // These labels are read here rather than in onCreate, so returning from the language,
            // time or unit screen shows the new choice.
            tvLanguage.text = LocaleUtils.getLanguageName()
            tvTime.text = getString(if (AppUtils.is24HourFormat()) R.string.Ji else R.string.Ii)
            tvUnit.text = getString(if (AppUtils.isKmUnit()) R.string.Ti else R.string.Vi)
            // Fully qualified because the imported AppUtils is the app's own utility class, not
            // the library one that reports the version name.
            val version = com.blankj.utilcode.util.AppUtils.getAppVersionName()
            tvVersion.text = "v$version"
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            // Matches the clicked view's id against each bound view; a null view gives a null id,
            // and no branch runs.
            when (v?.id) {
                viewAbout.id -> startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
                viewLoginOut.id -> {
                    when {
                        AppUtils.getDomesticFlag() == 1 && hasPassword -> showCaptchaLogoutDialog()
                        AppUtils.getDomesticFlag() == 1 && !hasPassword -> showSetPasswordDialog()
                        email.isEmpty() -> showBindEmailDialog()
                        !emailVerified -> showEmailVerifyDialog(email)
                        else -> showLogoutDialog()
                    }
                }
                viewPsw.id -> {
                    // Because && binds tighter than ||, this reads (flag 1 and hasPassword) or
                    // flag not 1, so only domestic users without a password go to
                    // SettingPswActivity.
                    if (AppUtils.getDomesticFlag() == 1 && hasPassword ||
                        AppUtils.getDomesticFlag() != 1
                    ) {
                        startActivity(Intent(this@SettingActivity, PswActivity::class.java))
                    } else startActivity(Intent(this@SettingActivity, SettingPswActivity::class.java))
                }
                viewLanguage.id -> startActivity(Intent(this@SettingActivity, LanguageActivity::class.java))
                viewTime.id -> startActivity(Intent(this@SettingActivity, TimeFormatActivity::class.java))
                viewUnit.id -> {
                    // The analytics event is sent before the unit screen starts, and only for this
                    // row.
                    AnalyticsTracker.trackClick("Sidebar_Settings_Unit_Format_Click")
                    startActivity(Intent(this@SettingActivity, UnitSettingActivity::class.java))
                }
                viewPersonInfo.id -> WebActivity.launch(
                    this@SettingActivity,
                    ConstantUrl.URL_PERSON_INFO(),
                    ""
                )
                viewShareInfo.id -> WebActivity.launch(
                    this@SettingActivity,
                    ConstantUrl.URL_SHARE_INFO(),
                    ""
                )
                tvAgreement.id -> WebActivity.launch(
                    this@SettingActivity,
                    "https://privacy.vendor.example/privacy/app_copy.html",
                    ""
                )
                tvPolicy.id -> WebActivity.launch(
                    this@SettingActivity,
                    "https://privacy.vendor.example/privacy/app_privacy.html",
                    ""
                )
                viewRefundPolicy.id -> WebActivity.launch(
                    this@SettingActivity,
                    ConstantUrl.REFUND_POLICY_URL(), ""
                )
            }
        }
    }

    /**
     * The dialog callback signs out first and only then opens CaptchaLoginActivity as the root of
     * a new task, with is_captcha set to false.
     */
    private fun showCaptchaLogoutDialog() {
        DeviceFunctionDispatcher.showDialogWithButtons(
            this,
            "",
            getString(R.string.T2),
            getString(R.string.S1),
            getString(R.string.h4),
        ) { _, _ ->
            signOut {
                startActivityWithIntent(CaptchaLoginActivity::class.java) {
                    it.putExtra("is_captcha", false)
                }
            }
        }
    }

    /** Signing out: the push binding and the server's login go, the saved login state is cleared, then next. */
    private fun signOut(next: () -> Unit) = viewModel.launch(
        tryBlock = { UnbindAppPushCoroutine().run(); ExitClearInfoCoroutine().run() },
        finallyBlock = { next() }
    )

    /**
     * Shown when there is no email. Cancel signs out and returns to LoginActivity. Confirm keeps
     * the session and opens BindEmailFragment inside ContainerActivity, falling back to an empty
     * name if canonicalName is null.
     */
    private fun showBindEmailDialog() {
        MessageDialog(this).setDialogTitle(StringUtils.getString(R.string.bb))
            .setMessage(StringUtils.getString(R.string.k4))
            .setCancelButton(StringUtils.getString(R.string.h4)) { _, _ ->
                signOut { launchTargetActivity(this, LoginActivity::class.java) }
            }
            .setConfirmButton(StringUtils.getString(R.string.i4)) { _, _ ->
                ContainerActivity.start(
                    this,
                    BindEmailFragment::class.java.canonicalName ?: ""
                )
            }.show()
    }

    /**
     * Cancel signs out into the captcha login screen, the same target as showCaptchaLogoutDialog.
     * Confirm opens SettingPswActivity without signing out.
     */
    private fun showSetPasswordDialog() {
        MessageDialog(this).setMessage(StringUtils.getString(R.string.Wf))
            .setCancelButton(StringUtils.getString(R.string.h4)) { _, _ ->
                signOut {
                    startActivityWithIntent(CaptchaLoginActivity::class.java) {
                        it.putExtra("is_captcha", false)
                    }
                }
            }
            .setConfirmButton(StringUtils.getString(R.string.E5)) { _, _ ->
                startActivity(Intent(this, SettingPswActivity::class.java))
            }.show()
    }

    /**
     * The unverified email travels to VerifyEmailFragment under the "parameter_key0" bundle key.
     * Cancel signs out to LoginActivity.
     */
    private fun showEmailVerifyDialog(email: String) {
        MessageDialog(this).setDialogTitle(StringUtils.getString(R.string.cb))
            .setMessage(StringUtils.getString(R.string.l4))
            .setCancelButton(StringUtils.getString(R.string.h4)) { _, _ ->
                signOut { launchTargetActivity(this, LoginActivity::class.java) }
            }
            .setConfirmButton(StringUtils.getString(R.string.j4)) { _, _ ->
                val bundle = Bundle().also { it.putString("parameter_key0", email) }
                ContainerActivity.start(
                    this,
                    VerifyEmailFragment::class.java.canonicalName ?: "",
                    bundle
                )
            }.show()
    }

    /**
     * Uses the same string resources as showCaptchaLogoutDialog but lands on LoginActivity with no
     * extras.
     */
    private fun showLogoutDialog() {
        DeviceFunctionDispatcher.showDialogWithButtons(
            this,
            "",
            getString(R.string.T2),
            getString(R.string.S1),
            getString(R.string.h4),
        ) { _, _ ->
            signOut {
                launchTargetActivity(this, LoginActivity::class.java)
            }
        }
    }

    /**
     * Clearing the task removes this settings screen and everything under it, so Back after
     * signing out cannot return to an account screen.
     */
    private fun startActivityWithIntent(
        targetActivity: Class<*>,
        configureIntent: (Intent) -> Unit
    ) {
        val intent = Intent(this, targetActivity).apply {
            // Start the target as the root of a fresh task
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // configureIntent runs after the flags are set, so a caller that assigns flags would
            // replace both of them.
            configureIntent(this)
        }
        startActivity(intent)
    }

    /**
     * Takes the activity explicitly and forwards to startActivityWithIntent; callers that pass no
     * configuration get noopIntentConfig, so no extras are added.
     */
    private fun launchTargetActivity(
        activity: SettingActivity,
        targetActivity: Class<*>,
        configureIntent: (Intent) -> Unit = ::noopIntentConfig
    ) {
        activity.startActivityWithIntent(targetActivity, configureIntent)
    }

    /**
     * Default intent configuration that leaves the intent unchanged.
     */
    private fun noopIntentConfig(intent: Intent) = Unit
}
