package com.valrevan.gps.module.mine

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.login.AccountRun.tapOpen
import com.valrevan.gps.module.login.AccountRun.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @Test fun theProfileShowsTheAccountOffersAnAvatarAndSavesANewLastName() {
        val main = AccountRun.main()
        val info = tapOpen<UserInfoActivity>(main.viewBinding.sideBarView.ivHeader)
        assertTrue(sees(info, "demo@example.com"))
        val profile = info.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        profile.viewBinding.viewHeader.performClick()
        assertNotNull(profile.childFragmentManager.findFragmentByTag("UserInfoFragment")) // camera or gallery
        val modify = tapOpen<ModifyUserInfoActivity>(profile.viewBinding.viewLastName)
        type(modify, "etContent", "Smith")
        click(modify, "tvSubmit")
        assertTrue(AppRun.waitFor { modify.isFinishing })
        assertTrue(sees(tapOpen(main.viewBinding.sideBarView.ivHeader), "Smith"))
    }
}
