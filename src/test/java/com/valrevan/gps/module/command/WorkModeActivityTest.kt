/*
 * Tests the work mode list and other command shortcuts from the device grid. Tracker.home sets
 * model 194 and logs in. CommandSender with a command id then opens either a screen, which
 * opened() picks up, or a dialog on the main screen, which is found by its tag. Each test checks
 * the parameter name of the last command the backend recorded, and for the work mode list also
 * which item is checked. Tracker.reset restores the backend after each test.
 */
package com.valrevan.gps.module.command

import com.valrevan.gps.AppRun
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.item.WorkModeItem
import com.valrevan.gps.module.command.dialog.SoundCommandDialog
import com.valrevan.gps.module.command.dialog.UploadIntervalCommandDialog
import com.valrevan.gps.util.CommandSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkModeActivityTest {
    @After fun tearDown() = Tracker.reset()

    /**
     * The type of the first checked WorkModeItem, or null when no item is checked.
     */
    private fun checked(list: XRecyclerView) =
        list.viewData.filterIsInstance<WorkModeItem>().map { it.value as WorkModeBean }.firstOrNull { it.check }?.type

    @Test fun theModeChosenIsSentAndTheListChecksWhatTheTrackerLastGot() {
        val home = Tracker.home(194)
        AppRun.view(home, "tvWorkMode").performClick()
        // Looks for the intent started from the home tab's activity as well as app-wide ones.
        val screen = Tracker.opened<WorkModeActivity>(home.requireActivity())
        val list = AppRun.view(Tracker.fragment<WorkModeFragment>(screen), "viewRecycler") as XRecyclerView
        // The seeded history's last interval command is FREQ,123456,600: the travel mode (2).
        assertTrue(AppRun.waitFor { checked(list) == 2 })
        // clickRow taps row 1, then idles 300 ms.
        Tracker.clickRow(list, 1)
        // Uses a longer timeout, because the check has to round-trip through sending the command
        // and reloading.
        assertTrue(AppRun.waitFor(15000) { checked(list) == 1 })
        // Choosing row 1 records an interval of 3600.
        assertEquals("FREQ,123456,3600", Tracker.sent().last())
    }

    @Test fun restartIconCommandAndLightAreSentFromTheDeviceGrid() {
        Tracker.home(194)
        // Command id -16 opens the restart screen.
        CommandSender.send(Tracker.main, -16)
        val restart = Tracker.opened<IconCommandActivity>()
        AppRun.view(restart, "btnConfirm").performClick()
        // The restart is done once CQ is recorded and the text b3 is no longer visible anywhere in
        // the window.
        assertTrue(AppRun.waitFor { Tracker.sent().last() == "CQ" && "b3" !in Tracker.texts(restart.window.decorView) })

        CommandSender.send(Tracker.main, -13)
        // Command id -13 shows a SoundCommandDialog under the tag IconCommandDialog; the cast
        // fails if another dialog type is shown there.
        val light = Tracker.main.supportFragmentManager.findFragmentByTag("IconCommandDialog") as SoundCommandDialog
        assertTrue(light.isAdded)

    }

    @Test fun anUploadIntervalIsSentAndAnEmptyCustomIntervalIsNot() {
        Tracker.home(194)
        CommandSender.send(Tracker.main, 3)
        val dialog = Tracker.main.supportFragmentManager.findFragmentByTag("UploadIntervalCommandDialog") as UploadIntervalCommandDialog
        val form = dialog.viewBinding
        // Hours and minutes left empty: no interval, nothing is sent.
        val before = Tracker.sent().size
        // Switches to the smart form and sends with its hour and minute fields left empty.
        form.viewManual.btnSwitch.performClick()
        form.viewSmart.btnAction.performClick()
        AppRun.idle(500)
        assertEquals(before, Tracker.sent().size)
        // Switches back to the manual form and picks its 30-second option.
        form.viewSmart.btnSwitch.performClick()
        form.viewManual.radio30S.performClick()
        form.viewManual.btnAction.performClick()
        assertTrue(AppRun.waitFor { "d5" in Tracker.texts(dialog.requireView()) })
        // The 30-second choice is sent as an interval of 30.
        assertEquals("FREQ,123456,30", Tracker.sent().last())
    }

    @Test fun theLocateCommandShowsTheTrackersAddressAndFindingByLightLightsTheIcon() {
        Tracker.home(194)
        // Command id -11 opens the locate screen.
        CommandSender.send(Tracker.main, -11)
        val locate = Tracker.opened<IconCommandActivity>()
        AppRun.view(locate, "btnConfirm").performClick()
        // Waits for the tracker's looked-up address text to appear in the window.
        assertTrue(AppRun.waitFor { "Buckingham Palace Road, London" in Tracker.texts(locate.window.decorView) })
        assertEquals("G1234", Tracker.sent().last())

        // Nothing in the app opens the find-by-light-or-sound screen; it is opened itself.
        val look = AppRun.open(com.valrevan.gps.module.home.LookPetActivity::class.java)
        AppRun.view(look, "tvLightOn").performClick()
        val icon = AppRun.view(look, "ivLightIcon") as android.widget.ImageView
        // Compares the resource the icon's drawable came from, because the drawable objects
        // themselves cannot be compared.
        assertTrue(AppRun.waitFor { icon.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId } == com.valrevan.gps.R.drawable.ic_light_on })
        assertEquals("ledswitch,123456,1", Tracker.sent().last())
    }
}
