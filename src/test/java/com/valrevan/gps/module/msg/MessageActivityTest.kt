/*
 * Tests the message center reached from the home fragment's message icon. It covers the alarm
 * list, system messages, deletion, the alarm filter's pickers, search and the e-mail verify
 * message. Tracker.home(1) provides the home fragment and the backend. The messages helper stores
 * the account user type first, so the screen reads it when built. Checks wait both on the lists'
 * data and on the backend's "alarms" and "systemMsgs" records. Tracker.reset runs after each test.
 */
package com.valrevan.gps.module.msg

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.constant.Key
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.login.VerifyEmailFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.MessageActivity
import com.valrevan.gps.module.pet.HomeNav
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.widget.MsgSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    /**
     * Tracker.reset runs after every test, so no test sees another's backend or screens.
     */
    @After fun tearDown() = Tracker.reset()

    /**
     * The default user type is 1. Type 9 adds the alarm filter used further down.
     */
    private fun messages(userType: Int = 1): MessageActivity {
        val home = Tracker.home(1)
        PreferenceStore.putInt(Key.ACCOUNT_USER_TYPE, userType)
        AppRun.view(home, "ivMessage").performClick()
        return Tracker.opened(home.requireActivity())
    }

    @Test fun anAlarmOpensOnTheMapAndADeletedOneIsGone() {
        val screen = messages()
        val list = AppRun.view(Tracker.fragment<MsgAlarmFragment>(screen), "viewRecycler") as XRecyclerView
        assertTrue(AppRun.waitFor { list.viewData.size == 2 })
        Tracker.clickRow(list, 0)
        val map = Tracker.opened<MapDetailActivity>(screen)
        // Opening the first alarm must clear its isNew flag on the backend.
        assertTrue(AppRun.waitFor { !Tracker.backend.items("alarms")[0].get("isNew").asBoolean })
        // The map page is titled with the alarm's type name.
        assertTrue(AppRun.waitFor { (AppRun.view(AppRun.view(map, "viewNavigation"), "tvTitle") as android.widget.TextView).text.isNotEmpty() })

        // The first ivClean tap shows a popup whose btn_del starts choosing rows. Row 1 is chosen,
        // and the second ivClean tap deletes it, leaving only the alarm whose id the test expects.
        AppRun.view(screen, "ivClean").performClick()
        shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.btn_del).performClick()
        Tracker.clickRow(list, 1)
        AppRun.view(screen, "ivClean").performClick()
        assertTrue(AppRun.waitFor { Tracker.backend.items("alarms").size == 1 && list.viewData.size == 1 })
        assertEquals("4001", Tracker.backend.items("alarms")[0].get("alarmId").asString)
    }

    @Test fun systemMessagesAreListedAndDeletingWithNoneChosenSendsNothing() {
        val screen = messages()
        AppRun.view(screen, "llNotice").performClick()
        val list = AppRun.view(Tracker.fragment<MsgSystemFragment>(screen), "viewRecycler") as androidx.recyclerview.widget.RecyclerView
        assertTrue(AppRun.waitFor { list.adapter?.itemCount == 2 })
        AppRun.view(screen, "ivClean").performClick()
        shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.btn_del).performClick()
        // This repeats the deletion steps without choosing a row. After a 500 ms idle both records
        // must remain, so nothing was sent.
        AppRun.view(screen, "ivClean").performClick()
        AppRun.idle(500)
        assertEquals(2, Tracker.backend.items("systemMsgs").size)
    }

    @Test fun theAlarmFilterPicksTheStartDateWithTheDatePickerAndTheStartTimeWithTheTimePicker() {
        // Accounts of type 9 have the alarm search bar and its filter.
        val alarms = Tracker.fragment<MsgAlarmFragment>(messages(userType = 9))
        (AppRun.view(alarms, "viewSearch") as MsgSearchView).getGuideView().performClick()
        // filterDialog is only set once the guide view has been tapped, hence the !!.
        val filter = alarms.filterDialog!!.viewBinding
        filter.tvStarDate.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
        filter.tvStarTime.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is TimePickerDialog)
    }

    @Test fun aSystemMessageSearchListsTheMessagesWithTheWord() {
        val screen = messages()
        AppRun.view(screen, "llNotice").performClick()
        val system = Tracker.fragment<MsgSystemFragment>(screen)
        assertTrue(AppRun.waitFor { system.adapter?.data?.size == 2 })
        val input = (AppRun.view(system, "viewSearch") as MsgSearchView).getEditText()
        // The search runs on the IME search action, not on each keystroke.
        input.setText("Welcome")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The list must end with exactly the one message whose content matches.
        assertTrue(AppRun.waitFor { system.adapter?.data?.map { it.msgContent } == listOf("Welcome") })
    }

    @Test fun anEmailVerifyMessageOpensTheVerifyScreenWithTheAccountsAddress() {
        Tracker.backend = AppRun.start()
        // The first seeded system message is deep-copied, so the original stays unchanged. The
        // copy is given a new id, type "10" and new content, then appended, so the backend also
        // serves a verify message.
        Tracker.backend.items("systemMsgs").add(Tracker.backend.items("systemMsgs")[0].deepCopy().apply {
            addProperty("messageId", "4103"); addProperty("msgType", "10"); addProperty("msgContent", "Verify your e-mail")
        })
        // The unverified account taps its e-mail verification message.
        val main = AppRun.open<MainActivity>(AppRun.login("verify@example.com", "Verify1234"))
        AppRun.view(HomeNav.home(main), "ivMessage").performClick()
        val screen = Tracker.opened<MessageActivity>(main)
        AppRun.view(screen, "llNotice").performClick()
        val system = Tracker.fragment<MsgSystemFragment>(screen)
        assertTrue(AppRun.waitFor { system.adapter?.data?.any { it.msgType == "10" } == true })
        // The row is chosen by type, so the test still works wherever the added message falls in
        // the list.
        Tracker.clickRow(AppRun.view(system, "viewRecycler"), system.adapter!!.data.indexOfFirst { it.msgType == "10" })
        var verify: Intent? = null
        // The started intent is kept in verify while waiting, so it can be read after the wait
        // ends.
        assertTrue(AppRun.waitFor { AppRun.next(screen)?.also { verify = it } != null })
        // The intent names VerifyEmailFragment under parameter_key0 and passes a bundle under
        // parameter_key1. The account's address is inside that bundle, under its own
        // parameter_key0.
        assertEquals(VerifyEmailFragment::class.java.canonicalName, verify!!.getStringExtra("parameter_key0"))
        assertEquals("verify@example.com", verify!!.getBundleExtra("parameter_key1")?.getString("parameter_key0"))
    }
}
