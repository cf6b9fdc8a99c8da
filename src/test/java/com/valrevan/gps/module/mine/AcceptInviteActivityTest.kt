package com.valrevan.gps.module.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.login.AccountRun.click
import com.valrevan.gps.module.login.AccountRun.nextScreen
import com.valrevan.gps.module.login.AccountRun.sees
import com.valrevan.gps.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcceptInviteActivityTest {
    @After fun settle() = AccountRun.settle()

    /** The invite screen a code on the clipboard opens from the main screen. */
    private fun invite(main: Intent, code: String): AcceptInviteActivity {
        (AppRun.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("invite", "invitecode^{\"type\":3,\"code\":\"$code\"}$"))
        // Each screen looks at the clipboard once its window has the focus (shortly after it resumes).
        Robolectric.buildActivity(MainActivity::class.java, main).setup().windowFocusChanged(true)
        return AppRun.open(nextScreen())
    }

    @Test fun anInviteCodeOnTheClipboardOpensTheInviteAndAcceptingIt() {
        val backend = AppRun.start()
        val main = AppRun.login()
        // a code the server does not hold: not found, and accepting it opens nothing
        val unknown = invite(main, "INV9999")
        assertTrue(sees(unknown, "Not found"))
        click(unknown, "btnAccept")
        AppRun.idle(500)
        assertNull(AppRun.next())
        val invite = invite(main, "INV1002")
        assertTrue(sees(invite, "Bob"))
        click(invite, "btnAccept")
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        assertEquals("1", backend.items("invites").single { it.get("code").asString == "INV1002" }.get("status").asString)
        // Bob now shares with this account.
        assertTrue(AppRun.items("accountsShared").any { it.get("userName").asString == "Bob" && it.get("role").asInt == 2 })
    }
}
