/*
 * Checks the splash screen's first start. The privacy agreement dialog shows and no activity
 * starts until it is confirmed. The confirm tap then stores the agreement, sets up the SDKs and
 * starts the login screen. The main looper is idled after setup and after the tap, so the work
 * they post runs before the checks.
 */
package com.valrevan.gps.module.splash

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.stripe.android.PaymentConfiguration
import com.valrevan.gps.R
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test fun firstStartAsksForAgreementThenStartsSdksAndGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dialog = splash.supportFragmentManager.findFragmentByTag("DialogPrivacyAuthor") as DialogPrivacyAuthor
        assertTrue(dialog.dialog!!.isShowing)
        // Nothing was started while the agreement is pending, so the next activity read later
        // comes from the confirm tap.
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        dialog.dialog!!.findViewById<View>(R.id.tv_privacy_confirm).performClick()
        // Runs 300 ms of main-looper time, so work the tap posted with a delay runs before the
        // checks.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)

        assertTrue(PreferenceStore.getBoolean("user_agree", false))
        // initSdks ran: the Stripe configuration it sets up can be read
        PaymentConfiguration.getInstance(ApplicationProvider.getApplicationContext())
        // Login must be the first activity started after agreeing.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
