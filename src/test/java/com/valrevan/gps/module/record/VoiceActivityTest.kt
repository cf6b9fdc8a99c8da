package com.valrevan.gps.module.record

import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.module.command.Tracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceActivityTest {
    @After fun tearDown() = Tracker.reset()

    @Test fun theTrackersRecordingsAreListedAndADeletedOneIsGone() {
        Tracker.home(194)
        // Nothing in the app opens the recordings; the screen is opened itself.
        val screen = AppRun.open(VoiceActivity::class.java)
        val list = AppRun.view(Tracker.fragment<VoiceFragment>(screen), "viewRecycler") as XRecyclerView
        assertTrue(AppRun.waitFor { list.viewData.size == 2 })
        Tracker.rows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick()
        assertTrue(AppRun.waitFor { Tracker.backend.items("voices").size == 1 && list.viewData.size == 1 })
        assertEquals("5201", Tracker.backend.items("voices")[0].get("voiceId").asString)
    }

    @Test fun deletingInEditModeWithNoneChosenSendsNothingAndTheRecordSwitchAsksTheTracker() {
        Tracker.home(194)
        val screen = AppRun.open(VoiceActivity::class.java)
        val voices = Tracker.fragment<VoiceFragment>(screen)
        assertTrue(AppRun.waitFor { (AppRun.view(voices, "viewRecycler") as XRecyclerView).viewData.size == 2 })
        AppRun.view(voices, "ivEdit").performClick()
        AppRun.view(voices, "btnDel").performClick()
        AppRun.idle(500)
        assertEquals(2, Tracker.backend.items("voices").size)
        AppRun.view(voices, "tvCancelOperate").performClick()
        AppRun.view(voices, "ivVoiceStatus").performClick()
        assertTrue(voices.childFragmentManager.findFragmentByTag("RecordCommandDialog")!!.isAdded)
        AppRun.view(screen, "tvSetting").performClick()
        Tracker.opened<VoiceSettingActivity>(screen)
    }
}
