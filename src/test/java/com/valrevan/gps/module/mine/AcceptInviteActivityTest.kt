package com.valrevan.gps.module.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcceptInviteActivityTest {
    @After fun settle() = AccountRun.settle()

    @Test fun anInviteCodeOnTheClipboardOpensTheInviteAndAcceptingIt() {
        val backend = AppRun.start()
        val main = AppRun.login()
        (AppRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invite", "invitecode^{\"type\":3,\"code\":\"INV1002\"}$"))
        // Each screen looks at the clipboard once its window has the focus (shortly after it resumes).
        Robolectric.buildActivity(MainActivity::class.java, main).setup().windowFocusChanged(true)
        val invite: AcceptInviteActivity = AppRun.open(nextScreen())
        assertTrue(sees(invite, "Bob"))
        click(invite, "btnAccept")
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        assertEquals("1", backend.items("invites").single { it.get("code").asString == "INV1002" }.get("status").asString)
        // Bob now shares with this account.
        assertTrue(AppRun.items("accountsShared").any { it.get("userName").asString == "Bob" && it.get("role").asInt == 2 })
    }
}
