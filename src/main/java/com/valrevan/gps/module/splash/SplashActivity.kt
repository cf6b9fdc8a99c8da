/*
 * Runs the launch screen. For signed-out users it records a locale-based flag, then either shows
 * the consent dialog or starts the splash at once. initSplash picks a seasonal layout with a
 * three-second skip countdown or the plain icon with a 200ms delay, and then schedules
 * navigateNext. navigateNext opens the main screen when a token is stored, or one of two login
 * screens otherwise, and finishes this activity.
 */
package com.valrevan.gps.module.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivitySplashBinding
import com.valrevan.gps.module.login.CaptchaLoginActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>(SplashActivityInflater) {

    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    /**
     * Seconds left on the skip label; startCountdown resets it to 3.
     */
    private var countdownSeconds = 3

    override fun swipeBackEnable(): Boolean = false

    override fun getPageName(): String = "splash"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPrivacyAgreement()
    }

    private fun updateSkipText() {
        viewBinding.tvSkip.text = StringUtils.getString(R.string.skip_countdown, countdownSeconds)
    }

    fun initSplash() {
        var isShowMerryChristmas = DateUtils.isNowBetween(
            "2025-12-24 00:00:00",
            "2026-01-01 23:59:59"
        ) && AppUtils.isFeatureEnabled()

        // 启动倒计时
        if (isShowMerryChristmas) {
            startCountdown()
        }

        viewBinding.apply {
            tvSkip.visibility = if (isShowMerryChristmas) View.VISIBLE else View.GONE
            ivChristmas.visibility = if (isShowMerryChristmas) View.VISIBLE else View.GONE
            iconLaunch.visibility = if (isShowMerryChristmas) View.GONE else View.VISIBLE
        }

        // Both the skip tap and the delayed post call navigateNext, which returns early once
        // finish() has run, so only the first call moves on.
        viewBinding.tvSkip.setOnClickListener {
            navigateNext()
        }

        // 节日：显示 3 秒后自动跳转
        // 非节日：0.2 秒后自动跳转
        val delay = if (isShowMerryChristmas) 3000L else 200L
        viewBinding.root.postDelayed({ navigateNext() }, delay)
    }

    private fun startCountdown() {
        countdownSeconds = 3
        updateSkipText()

        handler = Handler(Looper.getMainLooper())
        tickRunnable = object : Runnable {
            override fun run() {
                // The label starts at 3, shows 2 after 1s and 1 after 2s; at 3s the count reaches
                // 0 and no further tick is posted, matching the 3000ms navigation delay.
                countdownSeconds--
                if (countdownSeconds > 0) {
                    updateSkipText()
                    handler?.postDelayed(this, 1000)
                }
            }
        }
        handler?.postDelayed(tickRunnable!!, 1000)
    }

    fun navigateNext() {
        if (isFinishing) return
        val token = PreferenceStore.getString("account_token")
        if (token.isNotEmpty()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else if (AppUtils.isDomestic()) {
            startActivity(Intent(this, CaptchaLoginActivity::class.java).apply {
                putExtra("is_captcha", false)
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    fun checkPrivacyAgreement() {
        // The domestic flag is written only while no account token is stored, and is set from
        // whether the current locale is Simplified Chinese.
        if (PreferenceStore.getString("account_token").isEmpty()) {
            // 记录是否为国内版
            if (LocaleUtils.isCurrentSimplifiedChinese()){
                PreferenceStore.putInt("is_domestic",1)
            }else{
                PreferenceStore.putInt("is_domestic",0)
            }
        }
        // If user_agree was never stored, the default is AppUtils.isFeatureEnabled(), so an
        // enabled feature skips the dialog; otherwise the dialog calls initSplash after consent.
        if (!PreferenceStore.getBoolean("user_agree", AppUtils.isFeatureEnabled())) {
            val dialog = DialogPrivacyAuthor()
            dialog.show(supportFragmentManager, "DialogPrivacyAuthor")
        } else {
            initSplash()
        }
    }

}
