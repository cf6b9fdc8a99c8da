/*
 * Checks the tracker's settings page and the customer service entry from a home set up by
 * Tracker.home(194). The device settings icon opens PetDetailActivity, whose PetDeviceFragment
 * loads the tracker and saves its alarm switches to the backend's "alarmSwitches" records, and the
 * test reads these back through Tracker.backend and AppRun.items.
 */
package com.valrevan.gps.module.pet

import android.widget.CompoundButton
import android.widget.TextView
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.CommandSender
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetDetailActivityTest {
    /**
     * Tracker.reset runs after each test, so the next one starts from Tracker's reset state.
     */
    @After fun tearDown() = Tracker.reset()

    @Test fun theDeviceSettingsIconShowsTheTrackerAndSavesItsAlarmSwitches() {
        val home = Tracker.home(194)
        AppRun.view(home, "ivDeviceSetting").performClick()
        val screen = Tracker.opened<PetDetailActivity>(home.requireActivity())
        val device = Tracker.fragment<PetDeviceFragment>(screen)
        // The IMEI showing means the tracker's data has loaded before any switch is read.
        assertTrue(AppRun.waitFor { (AppRun.view(device, "tvImei") as TextView).text.contains("860000000000001") })
        val fence = AppRun.view(device, "scItem2") as CompoundButton
        // The seeded fence alarm (type 9) is on.
        assertTrue(AppRun.waitFor { fence.isChecked })
        fence.performClick()
        val stored = Tracker.backend.items("alarmSwitches").first { it.get("type").asInt == 9 }
        assertTrue(AppRun.waitFor { !stored.get("isOpen").asBoolean })
        // A switch of a type the tracker has no setting for yet (120) is kept on, and shows on when the page opens again.
        (AppRun.view(device, "scItem3") as CompoundButton).performClick()
        assertTrue(AppRun.waitFor { AppRun.items("alarmSwitches").any { it.get("type").asInt == 120 && it.get("isOpen").asBoolean } })
        AppRun.view(home, "ivDeviceSetting").performClick()
        val again = Tracker.fragment<PetDeviceFragment>(Tracker.opened<PetDetailActivity>(home.requireActivity()))
        assertTrue(AppRun.waitFor { (AppRun.view(again, "scItem3") as CompoundButton).isChecked })
    }

    @Test fun customerServiceOpensTheServiceAddress() {
        Tracker.home(194)
        // The command -4 sent for Tracker.main is the one this test takes as customer service.
        CommandSender.send(Tracker.main, -4)
        val web = Tracker.opened<WebActivity>()
        // The web page is opened with extras that carry a bot_id= parameter.
        assertTrue(web.intent.extras.toString().contains("bot_id="))
    }
}
