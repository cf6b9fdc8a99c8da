package com.valrevan.gps.module.login

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sentCode
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindPhoneNumberActivityTest {
    /**
     * The screen follows a WeChat login whose account has no phone. The WeChat stand-in never signs
     * in, so a signed-in account stands for it, and the screen opens as DomesticLoginActivity opens it.
     */
    @Test fun aPhoneBoundWithItsCodeShowsOnTheMainScreen() {
        AppRun.login("verify@example.com", "Verify1234")
        val screen = AppRun.open(BindPhoneNumberActivity::class.java)
        type(screen, "edtPhone", "13800000021")
        click(screen, "tvCaptcha")
        type(screen, "edtCaptcha", sentCode("13800000021"))
        click(screen, "btnComfirm")
        val main: MainActivity = AppRun.open(nextScreen())
        AppRun.waitFor { main.viewBinding.sideBarView.tvEmail.text.isNotEmpty() }
        assertEquals("13800000021", main.viewBinding.sideBarView.tvEmail.text.toString())
    }
}
