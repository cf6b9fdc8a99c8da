/*
 * Tests the mainland logins, each starting from AccountRun.domestic with the agreement ticked.
 * codeLogin types a phone, requests a code, types the code it is given and logs in. Each code test
 * uses its own phone number. Success is checked through the next screen and saved preferences.
 * Failures are checked through the text shown and an empty account_token.
 */
package com.valrevan.gps.module.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.codeLogin
import com.valrevan.gps.module.login.AccountRun.domestic
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.sentCode
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mainland logins: SMS code, the carrier's one-tap auth and WeChat (the last two never sign in here). */
@RunWith(RobolectricTestRunner::class)
class DomesticLoginActivityTest {
    @Test fun anSmsCodeLogsANewPhoneInAndOpensTheTrackerScan() {
        // The code is a lambda so it is read only after codeLogin has tapped tvCaptcha.
        codeLogin("13800000011") { sentCode("13800000011") }
        // a new account has no pet or tracker yet
        assertEquals(CaptureActivity::class.java.name, nextScreen().component!!.className)
        // A successful mainland login stores is_domestic as 1.
        assertEquals(1, PreferenceStore.getInt("is_domestic"))
    }

    @Test fun aWrongSmsCodeShowsTheServersMessage() {
        val screen = codeLogin("13800000012") { "000000" }
        assertTrue(sees(screen, "Incorrect verification code"))
        // An empty account_token shows that no login happened.
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }

    @Test fun oneTapLoginWithoutASimShowsTheAuthFailure() {
        val screen = domestic()
        click(screen, "tvPasswordLessLogin")
        // Without a SIM, one-tap login shows the auth_fail text and stores no token.
        assertTrue(sees(screen, "auth_fail"))
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }

    @Test fun weChatLoginWithoutWeChatInstalledSaysSo() {
        val screen = domestic()
        click(screen, "rcvWxLogin")
        assertTrue(sees(screen, "wechat_not_installed"))
    }

    @Test fun theAgreementLinkOpensTheServiceTerms() {
        val agree = AppRun.view(domestic(), "cbAgree") as TextView
        (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java).first().onClick(agree)
        val page = nextScreen()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The opened WebActivity must get a URL ending in service_copy.html.
        assertTrue(page.getStringExtra("action_url")!!.endsWith("service_copy.html"))
    }
}
