/*
 * Drives the tracker's recordings screen and its settings under Robolectric. Each test sets up a
 * home with Tracker.home for a tracker type and opens VoiceActivity through a controller kept in a
 * field. It then works the VoiceFragment or HdVoiceFragment list, the calendar, the recycle bin
 * and VoiceSettingActivity. Results are read from the XRecyclerView's viewData, from
 * Tracker.backend's stored "voices" and "deletedVoices" records, and from the commands that
 * Tracker.sent() reports. tearDown destroys the screen and resets Tracker after every test. The
 * last two tests recreate the settings activity to check the dialogs restored after a rotation.
 */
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
    /**
     * Kept so tearDown can end the screen this test opened; it stays null if open was never
     * called.
     */
    private var controller: org.robolectric.android.controller.ActivityController<VoiceActivity>? = null

    // The recordings page polls the tracker every few seconds until it is destroyed.
    @After fun tearDown() {
        // The ?. calls skip this when open was never called.
        controller?.pause()?.stop()?.destroy()
        Tracker.reset()
    }

    private fun open(): VoiceActivity =
        org.robolectric.Robolectric.buildActivity(VoiceActivity::class.java).setup().also { controller = it }.get().also { AppRun.idle(300) }

    @Test fun theTrackersRecordingsAreListedAndADeletedOneIsGone() {
        Tracker.home(194)
        // Nothing in the app opens the recordings; the screen is opened itself.
        val screen = open()
        val list = AppRun.view(Tracker.fragment<VoiceFragment>(screen), "viewRecycler") as XRecyclerView
        assertTrue(AppRun.waitFor { list.viewData.size == 2 })
        // The second row's delete icon is tapped, and the checks below show that it is recording
        // "5202".
        Tracker.rows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick()
        assertTrue(AppRun.waitFor { list.viewData.size == 1 && Tracker.backend.items("voices").none { it.get("voiceId").asString == "5202" } })
        assertEquals("5201", Tracker.backend.items("voices")[0].get("voiceId").asString)
        // The deleted one is in the recycle bin, beside the two seeded there.
        assertEquals(3, Tracker.backend.items("deletedVoices").size)
    }

    @Test fun deletingInEditModeNeedsAChoiceDeletingAllEmptiesTheListAndTheRecordSwitchAsksTheTracker() {
        Tracker.home(194)
        val screen = open()
        val voices = Tracker.fragment<VoiceFragment>(screen)
        assertTrue(AppRun.waitFor { (AppRun.view(voices, "viewRecycler") as XRecyclerView).viewData.size == 2 })
        AppRun.view(voices, "ivEdit").performClick()
        // btnDel is tapped in edit mode with nothing chosen.
        AppRun.view(voices, "btnDel").performClick()
        AppRun.idle(500)
        // All four stored recordings are still there, so nothing was deleted.
        assertEquals(4, Tracker.backend.items("voices").size)
        // Delete all, confirmed: the tracker's recordings of this quality go to the recycle bin; the HD ones stay.
        AppRun.view(voices, "btnDelAll").performClick()
        (voices.requireActivity().supportFragmentManager.findFragmentByTag("CommonTipsDialog") as com.valrevan.gps.module.home.CommonTipsDialog)
            .viewBinding.tvConfirm.performClick()
        // Only voiceQuality 1 recordings are left, and the bin grows from two to four.
        assertTrue(AppRun.waitFor { Tracker.backend.items("voices").all { it.get("voiceQuality").asInt == 1 } && Tracker.backend.items("deletedVoices").size == 4 })
        // tvCancelOperate leaves edit mode before the record switch is tapped.
        AppRun.view(voices, "tvCancelOperate").performClick()
        AppRun.view(voices, "ivVoiceStatus").performClick()
        assertTrue(voices.childFragmentManager.findFragmentByTag("RecordCommandDialog")!!.isAdded)
        AppRun.view(screen, "tvSetting").performClick()
        Tracker.opened<VoiceSettingActivity>(screen)
    }

    @Test fun aHighVoiceTrackerListsItsHdRecordingsUnderTheirOwnTab() {
        // KEY_S16LD sets up a tracker that has the HD tab this test uses.
        Tracker.home(com.valrevan.gps.constant.DeviceType.KEY_S16LD)
        val screen = open()
        AppRun.view(screen, "radioHighVoice").performClick()
        val hd = AppRun.view(Tracker.fragment<HdVoiceFragment>(screen), "viewRecycler") as XRecyclerView
        // Only the two HD recordings, in this order, are listed under the tab.
        assertTrue(AppRun.waitFor { hd.viewData.map { (it.value as com.valrevan.gps.module.record.player.Voice).voiceId } == listOf("5211", "5212") })
    }

    @Test fun theSettingsOpenedFromTheHdTabWorkOnHdRecordings() {
        Tracker.home(com.valrevan.gps.constant.DeviceType.KEY_S16LD)
        val screen = open()
        AppRun.view(screen, "radioHighVoice").performClick()
        AppRun.view(screen, "tvSetting").performClick()
        // The settings opened while the HD tab is chosen get voiceQuality 1.
        assertEquals(1, Tracker.fragment<VoiceSettingFragment>(Tracker.opened<VoiceSettingActivity>(screen)).voiceQuality)
    }

    /**
     * Builds a calendar-library day that lies daysAgo days before today. java.util.Calendar counts
     * months from 0 and the library counts from 1, hence the +1, so January is month 1.
     */
    private fun day(daysAgo: Int) = com.haibin.calendarview.Calendar().apply {
        val c = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysAgo) }
        setYear(c.get(java.util.Calendar.YEAR)); setMonth(c.get(java.util.Calendar.MONTH) + 1); setDay(c.get(java.util.Calendar.DAY_OF_MONTH))
    }

    @Test fun aRecordingPlaysFromItsUrlIsMarkedReadAndTheCalendarListsTheDaysChosen() {
        Tracker.home(194)
        val voices = Tracker.fragment<VoiceFragment>(open())
        val list = AppRun.view(voices, "viewRecycler") as XRecyclerView
        assertTrue(AppRun.waitFor { list.viewData.size == 2 })
        Tracker.clickRow(list, 0)
        // player is private, so it is read by reflection to see which recording the row tap
        // loaded.
        val player = VoiceFragment::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(voices) as com.valrevan.gps.module.record.player.VoicePlayer
        assertEquals("http://127.0.0.1/voice/5201.amr", player.currentVoice?.url)
        // No audio plays here: the player's "ready" is reported as it would, and the recording is marked read.
        voices.onPlayStart(player.currentVoice)
        // state 1 on the stored record marks it as read.
        assertTrue(AppRun.waitFor { Tracker.backend.items("voices")[0].get("state").asInt == 1 })

        AppRun.view(voices, "ivCalendar").performClick()
        val calendar = voices.childFragmentManager.findFragmentByTag("CalendarDialog") as CalendarDialog
        // The days with recordings are marked (two seeded days).
        val marks = com.haibin.calendarview.CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }
        assertTrue(AppRun.waitFor { (marks.get(calendar.viewBinding.viewCalendar) as Map<*, *>).size == 2 })
        // A range over 30 days is refused and the calendar stays; the taps reach its range listener.
        calendar.onCalendarRangeSelect(day(40), false)
        calendar.onCalendarRangeSelect(day(0), true)
        assertTrue(calendar.isAdded)
        // A range from yesterday to today is accepted.
        calendar.onCalendarRangeSelect(day(1), false)
        calendar.onCalendarRangeSelect(day(0), true)
        // The expected label is the two days in yyyy-MM-dd joined by " ~ ", with yesterday first.
        val range = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).let { f ->
            "${f.format(day(1).timeInMillis)} ~ ${f.format(day(0).timeInMillis)}"
        }
        // An accepted range sets the date label and closes the calendar.
        assertTrue(AppRun.waitFor { (AppRun.view(voices, "tvDate") as android.widget.TextView).text == range && !calendar.isAdded })
        // Only the recording of those two days is listed (the other is three days old).
        assertTrue(AppRun.waitFor { list.viewData.size == 1 && (list.viewData[0].value as com.valrevan.gps.module.record.player.Voice).voiceId == "5202" })
    }

    @Test fun theRecycleBinListsDeletedRecordingsAndAnOfflineTrackersRecordingOpensTheHelp() {
        Tracker.home(183)
        val screen = open()
        AppRun.view(screen, "tvSetting").performClick()
        val setting = Tracker.opened<VoiceSettingActivity>(screen)
        // The settings' recycle entry opens the bin.
        Tracker.fragment<VoiceSettingFragment>(setting).binding.viewVoicePackageRecycle.clRecycle.performClick()
        val bin = Tracker.opened<VoiceRecycleListActivity>(setting)
        val rows = AppRun.view(bin, "viewRecycler") as androidx.recyclerview.widget.RecyclerView
        // Two deleted recordings are seeded in the bin.
        assertTrue(AppRun.waitFor { rows.adapter?.itemCount == 2 })
        assertTrue("Walk" in Tracker.texts(Tracker.rows(rows)))
        // The navigation's tvCancel starts an activity whose intent carries action_pack_type "10".
        AppRun.view(AppRun.view(bin, "viewNavigation"), "tvCancel").performClick()
        assertEquals("10", AppRun.started(bin).getStringExtra("action_pack_type"))

        // Setting online to 0 in the first device's status makes the tracker count as offline for
        // the record switch below.
        Tracker.backend.items("devices")[0].getAsJsonObject("carStatusVo").addProperty("online", 0)
        val voices = Tracker.fragment<VoiceFragment>(screen)
        AppRun.view(voices, "ivVoiceStatus").performClick()
        // The tracker does not answer (offline): the voice tips show, and their confirm opens the help.
        assertTrue(AppRun.waitFor { Tracker.sent().lastOrNull() == "DB,1" })
        assertTrue(AppRun.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.valrevan.gps.widget.VoiceTipsDialog })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        Tracker.opened<VoiceHelpActivity>(screen)
    }

    @Test fun theManualRecordingTimeListsTheTrackersDurationsWithTheStoredOneChecked() {
        Tracker.home(183)
        // 60 is stored as the manual recording time before the screen opens.
        com.valrevan.gps.persistence.PreferenceStore.putInt("preference_setting_voice_time", 60)
        val screen = open()
        AppRun.view(screen, "tvSetting").performClick()
        val setting = Tracker.opened<VoiceSettingActivity>(screen)
        Tracker.fragment<VoiceSettingFragment>(setting).binding.viewVoiceManual.ivArrow.performClick()
        AppRun.idle(300)
        val rows = Tracker.rows(AppRun.view(Tracker.fragment<VoiceManualFragment>(setting), "viewRecycler"))
        // Only rows with a tv_duration are kept, which leaves out the footer.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<android.view.View>(R.id.tv_duration) != null }
        // One row per duration the tracker (a G431) takes, above the footer; the stored 60 s is the one checked.
        assertEquals(com.valrevan.gps.module.command.DeviceCommandMapper.getDurationOptions(183).map { it.keys.first() },
            shown.map { it.findViewById<android.widget.TextView>(R.id.tv_duration).text.toString() })
        // Of the four durations, only the second is checked.
        assertEquals(listOf(false, true, false, false), shown.map { it.findViewById<android.widget.CheckBox>(R.id.cb_duration).isChecked })
    }

    @Test fun theSettingsComeBackAfterARotationWhileADurationIsBeingSent() {
        Tracker.home(com.valrevan.gps.constant.DeviceType.KEY_G511)
        val screen = open()
        AppRun.view(screen, "tvSetting").performClick()
        // Built from the intent the recordings screen started, through a controller, so that the
        // test can recreate it.
        val setting = org.robolectric.Robolectric.buildActivity(VoiceSettingActivity::class.java, AppRun.started(screen)).setup()
        val fragment = Tracker.fragment<VoiceSettingFragment>(setting.get())
        // Picking the 30 s time asks for confirmation in a dialog.
        fragment.binding.viewVoicePackageTime.view30s.performClick()
        // Confirmed, and the screen turns before the tracker's answer comes back.
        AppRun.view(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
        // After the confirm, a VoicePromptDialog sits under the UniversalCommandDialog tag while
        // the answer is awaited.
        assertTrue(fragment.childFragmentManager.findFragmentByTag("UniversalCommandDialog") is VoicePromptDialog)
        // recreate destroys and rebuilds the activity, as a rotation would.
        val again = setting.recreate().get()
        AppRun.idle(300)
        // The settings fragment is back and resumed in the new activity.
        assertTrue(Tracker.fragment<VoiceSettingFragment>(again).isResumed)
        // This controller is not the one in the field, so the test ends its own screen.
        setting.pause().stop().destroy()
    }
    @Test fun aSensitivityBeingSentWhenTheScreenTurnsIsNotSentAgainEmpty() {
        Tracker.home(com.valrevan.gps.constant.DeviceType.KEY_G511)
        val screen = open()
        AppRun.view(screen, "tvSetting").performClick()
        val setting = org.robolectric.Robolectric.buildActivity(VoiceSettingActivity::class.java, AppRun.started(screen)).setup()
        AppRun.idle(300)
        // A voice state that sends the level without asking first.
        setting.get().voiceState = 2
        Tracker.fragment<VoiceSettingFragment>(setting.get()).binding.viewVoiceControl.ivArrow.performClick()
        val control = setting.get().supportFragmentManager.findFragmentByTag("VoiceControlDialog") as com.valrevan.gps.module.command.dialog.VoiceControlDialog
        // Level 2 of the sensitivity control is tapped.
        control.viewBinding.viewVoiceControl.voiceSensitive.findViewById<android.view.View>(R.id.iv_sensitivity_2).performClick()
        // Sending the level shows the prompt under the UniversalCommandDialog tag.
        assertTrue(control.childFragmentManager.findFragmentByTag("UniversalCommandDialog") is VoicePromptDialog)
        val again = setting.recreate().get()
        // The longer idle gives time for any command a restored prompt might send to go out.
        AppRun.idle(1000)
        // Only the level picked is sent; the prompt restored under the restored control dialog sends nothing.
        assertEquals(listOf("VOICE_SENSITIVITY,52#"), Tracker.sent().filter { it.isEmpty() || it.startsWith("VOICE_SENSITIVITY") })
        // After recreation the control dialog may be gone or restored, and either way its prompt
        // is not added.
        assertTrue((again.supportFragmentManager.findFragmentByTag("VoiceControlDialog") as? com.valrevan.gps.module.command.dialog.VoiceControlDialog)
            ?.childFragmentManager?.findFragmentByTag("UniversalCommandDialog")?.isAdded != true)
        setting.pause().stop().destroy()
    }
}
