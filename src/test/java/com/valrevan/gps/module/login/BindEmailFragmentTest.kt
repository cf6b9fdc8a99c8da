package com.valrevan.gps.module.login

import android.view.View
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.sentCode
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.UserInfoActivity
import com.valrevan.gps.module.mine.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Binding an e-mail (BindEmailFragment) and verifying one (VerifyEmailFragment), both in ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class BindEmailFragmentTest {
    private fun verify(code: (String) -> String): ContainerActivity {
        val main = AccountRun.main("verify@example.com", "Verify1234")
        AppRun.waitFor { main.viewBinding.sideBarView.tvVerify.visibility == View.VISIBLE }
        val container = tapOpen<ContainerActivity>(main.viewBinding.sideBarView.tvVerify)
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<VerifyEmailFragment>().single()
        click(fragment, "tvCaptcha")
        type(fragment, "edtCaptcha", code("verify@example.com"))
        click(fragment, "btnVerify")
        return container
    }

    @Test fun aPhoneAccountBindsAnEMailWithItsCode() {
        val main = AccountRun.main("13900000000", "Phone1234")
        val info = tapOpen<UserInfoActivity>(main.viewBinding.sideBarView.ivHeader)
        val profile = info.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        val container = tapOpen<ContainerActivity>(profile.viewBinding.viewEmail)
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<BindEmailFragment>().single()
        type(fragment, "edtEmail", "phone@example.com")
        click(fragment, "tvCaptcha")
        type(fragment, "edtCaptcha", sentCode("phone@example.com"))
        type(fragment, "edtPsw", "Phone1234")
        click(fragment, "btnBind")
        assertTrue(AppRun.waitFor { container.isFinishing })
        assertTrue(sees(tapOpen(main.viewBinding.sideBarView.ivHeader), "phone@example.com"))
    }

    @Test fun theMailedCodeVerifiesTheEMail() {
        val container = verify { sentCode(it) }
        assertTrue(AppRun.waitFor { container.isFinishing })
        val main = AccountRun.main("verify@example.com", "Verify1234")
        AppRun.idle(500)
        assertEquals(View.GONE, main.viewBinding.sideBarView.tvVerify.visibility)
    }

    @Test fun aWrongCodeShowsTheServersMessage() {
        assertTrue(sees(verify { "000000" }, "Incorrect verification code"))
    }
}
