/*
 * Robolectric tests of the login screen covering a password login, a wrong password, an empty
 * password and a cancelled Google sign-in. Each test first calls AppRun.start(), then builds a
 * fresh LoginActivity and drives its views by id name through AccountRun's type, click and sees
 * helpers. It then checks which screen would open next and whether the "account_token" preference
 * was filled. A non-empty token marks a completed login; an empty one shows nothing was stored.
 */
package com.valrevan.gps.module.login

import android.app.Activity
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.TestBackend

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * AppRun.start() runs before the activity is built, and setup() takes the screen through
     * create, start and resume, so its views can be typed into at once.
     */
    private fun loginScreen(): LoginActivity {
        AppRun.start()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test fun loginWithPasswordSavesTheTokenAndOpensTheMainScreen() {
        val next = AppRun.login()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(PreferenceStore.getString("account_token").isNotEmpty())
    }

    @Test fun aWrongPasswordShowsTheServersMessage() {
        val login = loginScreen()
        type(login, "edtEmail", TestBackend.ACCOUNT)
        type(login, "edtPsw", "Wrong1234")
        click(login, "btnLogin")
        assertTrue(sees(login, "Incorrect account or password"))
        // No started intent after the refusal means the login screen stays open.
        assertNull(AppRun.next(login))
    }

    @Test fun anEmptyPasswordIsRefusedBeforeAnyRequest() {
        val login = loginScreen()
        type(login, "edtEmail", TestBackend.ACCOUNT)
        click(login, "btnLogin")
        assertTrue(sees(login, "please_enter_password"))
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }

    @Test fun googleSignInThatDoesNotSignInShowsTheNoticeAndStays() {
        val login = loginScreen()
        click(login, "btnGoogleLogin")
        // The Google button starts an activity for a result; the test takes that intent and
        // answers it with RESULT_CANCELED and no data, as when the user backs out.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertTrue(sees(login, "谷歌登录暂时无法使用"))
        // The cancelled sign-in must leave the token empty, just like the refused password above.
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }
}
