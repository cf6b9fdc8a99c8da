package com.valrevan.gps.module.login

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private fun register(email: String, password: String, confirm: String): RegisterActivity {
        AppRun.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = tapOpen<RegisterActivity>(AppRun.view(login, "tvRegister"))
        type(screen, "edtEmail", email)
        type(screen, "edtPsw", password)
        type(screen, "edtPswConfirm", confirm)
        click(screen, "btnRegister")
        return screen
    }

    @Test fun aNewAccountGoesOnToBindingAndLaterLogsIn() {
        register("new@example.com", "Newbie123", "Newbie123")
        assertEquals(CaptureActivity::class.java.name, nextScreen().component!!.className)
        PreferenceStore.putString("account_token", "") // signed out later
        assertEquals(MainActivity::class.java.name, AppRun.login("new@example.com", "Newbie123").component!!.className)
    }

    @Test fun aConfirmationThatDiffersIsRefused() {
        val screen = register("other@example.com", "Newbie123", "Newbie124")
        assertTrue(sees(screen, "password_not_same"))
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }
}
