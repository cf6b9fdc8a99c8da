/*
 * Exercises the command list screen for three tracker models. Each test sets the model through
 * Tracker.home, opens CommandListActivity directly, taps a row in the model's command fragment and
 * sends the command from the dialog or screen that opens. It then waits for the dialog's visible
 * text to change and checks the last parameter name the backend recorded, read through
 * Tracker.sent. Tracker.reset restores the backend after each test.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.TimingOnCommandDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandListActivityTest {
    /**
     * Restores the device and the commands collection, because the history check counts every
     * recorded command.
     */
    @After fun tearDown() = Tracker.reset()

    @Test fun aP1TrackersRestartCommandIsSentPolledAndListedInTheHistory() {
        Tracker.home(194)
        // Nothing in the app starts the command list; it is opened as its own screen.
        val screen = AppRun.open(CommandListActivity::class.java)
        // Searches the screen's own fragments first, then their child fragments.
        val commands = Tracker.fragment<P1CommandFragment>(screen)
        Tracker.clickRow(AppRun.view(commands, "viewRecycler"), 0)
        // The dialog is found by the tag it was shown under; the cast fails the test if another
        // dialog type holds that tag.
        val dialog = screen.supportFragmentManager.findFragmentByTag("IconCommandDialog") as IconCommandDialog
        AppRun.view(AppRun.view(dialog, "viewPreview"), "btnPreviewSend").performClick()
        // Waits for the text d5 to show among the dialog's visible texts before checking the
        // recorded command.
        assertTrue(AppRun.waitFor { "d5" in Tracker.texts(dialog.requireView()) })
        assertEquals("CQ", Tracker.sent().last())

        // The navigation bar's right title opens the command history.
        AppRun.view(AppRun.view(screen, "viewNavigation"), "tvRightTitle1").performClick()
        val history = Tracker.opened<CommandRecordActivity>(screen)
        val list = AppRun.view(history, "viewRecycler") as com.valrevan.gps.base.list.XRecyclerView
        // The history must list as many rows as the backend has command records.
        assertTrue(AppRun.waitFor { list.viewData.size == Tracker.backend.items("commands").size })
        // A row reads the command's name, then its state and send date.
        assertTrue(Tracker.texts(Tracker.rows(list)).any { it.startsWith("CQ") })
    }

    @Test fun timingOnIsSentFromTheG710ListAndTheTimingScreenThenShowsItOn() {
        Tracker.home(188)
        val screen = AppRun.open(CommandListActivity::class.java)
        // Row 3 of the G710 list opens the timing switch screen instead of a dialog.
        Tracker.clickRow(AppRun.view(Tracker.fragment<G710CommandFragment>(screen), "viewRecycler"), 3)
        val timing = Tracker.opened<TimingSwitchActivity>(screen)
        AppRun.view(timing, "viewOn").performClick()
        val dialog = timing.supportFragmentManager.findFragmentByTag("TimingOnCommandDialog") as TimingOnCommandDialog
        dialog.viewBinding.viewTimingOn.btnSend.performClick()
        assertTrue(AppRun.waitFor { "d5" in Tracker.texts(dialog.requireView()) })
        // Sending with the dialog's defaults records this exact command.
        assertEquals("TSWITCH,ON,0000,0600#", Tracker.sent().last())
        // Opened again, the screen asks the tracker's last timing command and shows it on.
        val again = AppRun.open(TimingSwitchActivity::class.java)
        // A freshly opened timing screen has to get its on state from the last command sent to the
        // tracker, which the waitFor covers.
        assertTrue(AppRun.waitFor { (AppRun.view(again, "cbOn") as android.widget.CheckBox).isChecked })
    }

    @Test fun anOfflineTrackerGetsTheOfflineTipAndAModelWithoutCommandsAnEmptyList() {
        Tracker.home(194)
        // This change is made after home() saved its copy of the device, so reset() undoes it.
        Tracker.backend.items("devices")[0].getAsJsonObject("carStatusVo").addProperty("online", 0)
        val screen = AppRun.open(CommandListActivity::class.java)
        Tracker.clickRow(AppRun.view(Tracker.fragment<P1CommandFragment>(screen), "viewRecycler"), 1)
        val dialog = screen.supportFragmentManager.findFragmentByTag("IconCommandDialog") as IconCommandDialog
        AppRun.view(AppRun.view(dialog, "viewPreview"), "btnPreviewSend").performClick()
        // resCode 4: the device did not answer.
        assertTrue(AppRun.waitFor { "xa" in Tracker.texts(dialog.requireView()) })
        // The command is still recorded even though the device is offline.
        assertEquals("G1234", Tracker.sent().last())

        // With the cache version changed, the next command list is expected to show the empty
        // fragment.
        com.valrevan.gps.persistence.AppSession.setCacheVersion(1)
        val other = AppRun.open(CommandListActivity::class.java)
        // fragment() ends in first(), which throws when no EmptyCommandFragment is found, so this
        // call is itself the check.
        Tracker.fragment<EmptyCommandFragment>(other)
    }
}
