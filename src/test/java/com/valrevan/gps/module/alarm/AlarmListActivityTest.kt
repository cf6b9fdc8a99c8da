/*
 * Drives the alarm settings screens as a user would. Each test uses Tracker.home to give the
 * seeded device a model, pay for its service and log in. It then opens an alarm screen, either
 * through CommandSender from the main screen or by opening the screen directly, and flips a
 * switch. It then waits until the change shows up in both the backend's "alarmSwitches" or
 * "commands" records and in the screen's own state. Tracker.reset after each test puts the device
 * and the copied collections back, so the backend changes made here do not carry over to other
 * tests.
 */
package com.valrevan.gps.module.alarm

import android.widget.CompoundButton
import com.valrevan.gps.AppRun
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.item.AlarmSettingItem
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.command.VibrationAlarmActivity
import com.valrevan.gps.module.pet.AlarmActivity
import com.valrevan.gps.util.CommandSender
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmListActivityTest {
    /**
     * Runs even when a test fails, so a half-changed backend never reaches the next test.
     */
    @After fun tearDown() = Tracker.reset()

    /**
     * Reads isOpen from the first alarmSwitches record of the given type; first() throws if the
     * backend holds no record of that type.
     */
    private fun stored(type: Int) =
        Tracker.backend.items("alarmSwitches").first { it.get("type").asInt == type }.get("isOpen").asBoolean

    @Test fun anAlarmSwitchedOnFromTheDeviceGridIsSavedAndShownOn() {
        // Sets the seeded device's machineType to 194 before logging in, so the session's current
        // device carries that model.
        Tracker.home(194)
        // Command id 6 from the main screen is expected to start AlarmListActivity, which opened()
        // then picks up.
        CommandSender.send(Tracker.main, 6)
        val screen = Tracker.opened<AlarmListActivity>()
        val list = AppRun.view(Tracker.fragment<AlarmListFragment>(screen), "viewRecycler") as XRecyclerView
        // waitFor returns whether the condition came true, so asserting its result turns a timeout
        // into a failure.
        assertTrue(AppRun.waitFor { list.viewData.isNotEmpty() })
        assertFalse((list.viewData[0] as AlarmSettingItem).value.isOpen)
        // rows() measures and lays the list out at 1080 by 4000, so that a view holder exists for
        // position 0.
        Tracker.rows(list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.valrevan.gps.R.id.switch_item_alarm_click).performClick()
        // Both must turn on: the stored switch record and the list's item.
        assertTrue(AppRun.waitFor { stored(0) && (list.viewData[0] as AlarmSettingItem).value.isOpen })
    }

    @Test fun anR56LTrackersVibrationAlarmSwitchedOffIsSentAsItsCommand() {
        // The tracker reports its model in its status too.
        AppRun.start().items("devices")[0].getAsJsonObject("carStatusVo").addProperty("machineType", 121)
        Tracker.home(121)
        // The tracker's page loads its status, which picks the model's alarms.
        val location = com.valrevan.gps.MapJobs.location(Tracker.main)
        // The alarm list picks its fragment from the session's device status, so the status must
        // report 121 before the list is opened.
        assertTrue(AppRun.waitFor { com.valrevan.gps.persistence.AppSession.deviceStatus?.machineType == 121 })
        CommandSender.send(location, 6)
        // Searches the intents started from the tracker page as well as those started app-wide.
        val screen = Tracker.opened<AlarmListActivity>(location)
        val list = AppRun.view(Tracker.fragment<R56LAlarmFragment>(screen), "viewRecycler") as XRecyclerView
        // The R56L's list adds the vibration alarm (type 14, on) before the fence alarm.
        assertTrue(AppRun.waitFor { list.viewData.size == 4 })
        val vibration = list.viewData[2] as AlarmSettingItem
        assertTrue(vibration.value.type == 14 && vibration.value.isOpen)
        Tracker.rows(list).findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<android.view.View>(com.valrevan.gps.R.id.switch_item_alarm_click).performClick()
        // Turning the switch off must record exactly this parameter name as the latest command.
        assertTrue(AppRun.waitFor { Tracker.sent().lastOrNull() == "VIBRATION,0,1#" })
        // The list shows what the tracker last got for the vibration alarm.
        assertTrue(AppRun.waitFor { !(list.viewData[2] as AlarmSettingItem).value.isOpen })
    }

    @Test fun vibrationAlarmAndPetAlarmShortcutsReachTheTracker() {
        Tracker.home(194)
        CommandSender.send(Tracker.main, -18)
        val vibration = Tracker.opened<VibrationAlarmActivity>()
        // Counting first lets the wait look for exactly one new command, not just for any command.
        val before = Tracker.sent().size
        AppRun.view(vibration, "btnConfirm").performClick()
        assertTrue(AppRun.waitFor { Tracker.sent().size == before + 1 })
        // The new command's parameters, read as raw JSON text, must include the quoted key "on".
        assertTrue(Tracker.backend.items("commands").last().get("paramKv").asString.contains("\"on\""))

        // The pet page that opens these shortcuts is not hosted by the app; the screen is opened itself.
        val pet = AppRun.open(AlarmActivity::class.java)
        val battery = AppRun.view(pet, "batteryPush") as CompoundButton
        // Waits for the switch to show the loaded, off state before clicking, so the click turns
        // it on rather than racing the load.
        assertTrue(AppRun.waitFor { !battery.isChecked })
        battery.performClick()
        assertTrue(AppRun.waitFor { stored(0) && battery.isChecked })
    }

    @Test fun aSharedTrackersPetAlarmSwitchIsNotChanged() {
        // The tracker is shared with this account: its pet alarm switches only show a tip.
        AppRun.start().items("devices")[0].addProperty("share", 1)
        Tracker.home(194)
        val pet = AppRun.open(AlarmActivity::class.java)
        val battery = AppRun.view(pet, "batteryPush") as CompoundButton
        assertTrue(AppRun.waitFor { !battery.isChecked })
        battery.performClick()
        // This test waits for nothing to change, so it idles for a fixed time instead of using
        // waitFor.
        AppRun.idle(1000)
        assertFalse(battery.isChecked)
        // No type 0 switch record may have been turned on by the refused click.
        assertTrue(Tracker.backend.items("alarmSwitches").none { it.get("type").asInt == 0 && it.get("isOpen").asBoolean })
    }
}
