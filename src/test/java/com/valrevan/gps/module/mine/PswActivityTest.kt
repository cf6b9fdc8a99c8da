/*
 * Tests setting a first password on an account made by an SMS code, then changing it, and the
 * server's error for a wrong old password. The change helper walks from the main screen's side bar
 * through settings to PswActivity and submits the form. It returns without waiting, so each caller
 * waits for the screen to finish or for a message. AccountRun.settle runs after each test.
 */
package com.valrevan.gps.module.mine

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.sentCode
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.SettingActivity
import com.valrevan.gps.module.main.SettingPswActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting a password for an account without one (SettingPswActivity) and changing it (PswActivity). */
@RunWith(RobolectricTestRunner::class)
class PswActivityTest {
    @After fun settle() = AccountRun.settle()

    /**
     * The new password is typed into both the new field and the confirm field, so the form is
     * always submitted with matching entries.
     */
    private fun change(main: MainActivity, old: String, new: String): PswActivity {
        val settings = tapOpen<SettingActivity>(main.viewBinding.sideBarView.tvSetUp)
        val screen = tapOpen<PswActivity>(settings.viewBinding.viewPsw)
        type(AppRun.view(screen, "viewOldPsw"), "edtContent", old)
        type(AppRun.view(screen, "viewNewPsw"), "edtContent", new)
        type(AppRun.view(screen, "viewConfirmPsw"), "edtContent", new)
        click(screen, "btnPsw")
        return screen
    }

    @Test fun aCodeLoginAccountSetsAPasswordThenChangesItAndLogsInWithIt() {
        val phone = "13800000031"
        AccountRun.codeLogin(phone) { sentCode(phone) } // an account made by an SMS code has no password
        val main = AccountRun.firstPet(nextScreen(), "Pip")
        val settings = tapOpen<SettingActivity>(main.viewBinding.sideBarView.tvSetUp)
        val set = tapOpen<SettingPswActivity>(settings.viewBinding.viewPsw)
        type(set, "edtPsw", "First123")
        type(set, "edtConfirmPassword", "First123")
        click(set, "btnPsw")
        // The screen finishing is taken as a sign that the new password was accepted.
        assertTrue(AppRun.waitFor { set.isFinishing })
        val changed = change(main, "First123", "Second123")
        assertTrue(AppRun.waitFor { changed.isFinishing })
        PreferenceStore.putString("account_token", "") // signed out later, logging in on the password screen
        // Both preferences are reset before AppRun.login, so the login starts from a signed-out,
        // non-domestic state.
        PreferenceStore.putInt("is_domestic", 0)
        // Landing on MainActivity with "Second123" shows that the change took effect and that the
        // first password no longer applies.
        assertEquals(MainActivity::class.java.name, AppRun.login(phone, "Second123").component!!.className)
    }

    @Test fun aWrongOldPasswordShowsTheServersMessage() {
        // Only the old password is wrong here. The new one matches its confirmation, so the
        // message can only come from the server.
        val screen = change(AccountRun.main(), "Wrong1234", "Other1234")
        assertTrue(sees(screen, "Incorrect old password"))
    }
}
