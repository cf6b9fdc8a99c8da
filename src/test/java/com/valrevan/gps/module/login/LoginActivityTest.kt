package com.valrevan.gps.module.login

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test fun loginWithPasswordSavesTheTokenAndOpensTheMainScreen() {
        val next = AppRun.login()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(PreferenceStore.getString("account_token").isNotEmpty())
    }
}
