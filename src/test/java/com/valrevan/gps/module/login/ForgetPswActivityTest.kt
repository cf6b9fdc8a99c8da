/*
 * Tests the forgotten-password screen reached from a freshly built login screen's tvForgetPsw
 * link. reset fills in each input by finding edtContent inside the named container view, then
 * submits. All three tests use the same account. The successful reset then logs in again with the
 * new password to show it took effect.
 */
package com.valrevan.gps.module.login

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.detail.DetailQuestionActivity
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.sentCode
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Resetting a forgotten password with a code by e-mail, and the FAQ page its help link opens. */
@RunWith(RobolectricTestRunner::class)
class ForgetPswActivityTest {
    private val account = "reset@example.com"

    private fun forget(): ForgetPswActivity {
        AppRun.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        return tapOpen(AppRun.view(login, "tvForgetPsw"))
    }

    private fun reset(screen: ForgetPswActivity, code: () -> String, password: String) {
        // Each field is a container view with its own edtContent, so the lookup goes through the
        // container first.
        type(AppRun.view(screen, "viewPhone"), "edtContent", account)
        click(AppRun.view(screen, "viewCaptcha"), "tvCaptcha")
        // code() is called after tvCaptcha is tapped, so a sentCode lambda finds the newly sent
        // code.
        type(AppRun.view(screen, "viewCaptcha"), "edtContent", code())
        type(AppRun.view(screen, "viewNewPassword"), "edtContent", password)
        type(AppRun.view(screen, "viewConfirmPassword"), "edtContent", password)
        click(screen, "btnPsw")
    }

    @Test fun aResetWithTheMailedCodeLogsInAndTheNewPasswordWorks() {
        reset(forget(), { sentCode(account) }, "Fresh5678")
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        PreferenceStore.putString("account_token", "") // signed out later
        // A fresh login with Fresh5678 must open MainActivity, which shows the reset changed the
        // stored password.
        assertEquals(MainActivity::class.java.name, AppRun.login(account, "Fresh5678").component!!.className)
    }

    @Test fun aWrongCodeShowsTheServersMessage() {
        val screen = forget()
        reset(screen, { "000000" }, "Other5678")
        // With a wrong code, the server's message must be shown on the same screen.
        assertTrue(sees(screen, "Incorrect verification code"))
    }

    @Test fun theHelpLinkOpensTheFaqWithTheContactAddress() {
        val faq = tapOpen<DetailQuestionActivity>(AppRun.view(forget(), "tvHelp"))
        // The FAQ page must show the contact address.
        assertTrue(sees(faq, "contact@mail.example"))
    }
}
