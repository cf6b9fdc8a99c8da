package com.valrevan.gps.module.mine

import android.view.View
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.SettingActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signing out (SettingActivity) and closing the account (LogoutFragment in UserInfoActivity). */
@RunWith(RobolectricTestRunner::class)
class LogoutFragmentTest {
    /** Taps the view, then the confirm button of the dialog it shows. */
    private fun confirm(view: View) {
        val before = ShadowDialog.getLatestDialog()
        view.performClick()
        AppRun.waitFor { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        AppRun.view(ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
    }

    @Test fun signingOutClearsTheLoginAndReturnsToTheLoginScreen() {
        val settings = tapOpen<SettingActivity>(AccountRun.main().viewBinding.sideBarView.tvSetUp)
        confirm(settings.viewBinding.viewLoginOut)
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(PreferenceStore.getString("account_token").isEmpty())
    }

    @Test fun aClosedAccountCanNoLongerLogIn() {
        val info = tapOpen<UserInfoActivity>(AccountRun.main("close@example.com", "Close1234").viewBinding.sideBarView.ivHeader)
        val profile = info.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        AppRun.waitFor { profile.viewBinding.btnLogoff.tag != null }
        profile.viewBinding.btnLogoff.performClick()
        AppRun.idle(300)
        val logout = info.supportFragmentManager.fragments.filterIsInstance<LogoutFragment>().single()
        confirm(logout.viewBinding.btnLogout)
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        val login = AppRun.open(LoginActivity::class.java)
        type(login, "edtEmail", "close@example.com")
        type(login, "edtPsw", "Close1234")
        login.viewBinding.btnLogin.performClick()
        assertTrue(sees(login, "Incorrect account or password"))
    }
}
