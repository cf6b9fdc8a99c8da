/*
 * Tests a tracker's Wi-Fi zones. The list opens from the main screen, a network found by the
 * search screen is added as a new zone, and existing zones are renamed and deleted. Tracker drives
 * the home screen and holds the backend whose items the test reads, and each screen is reached by
 * tapping and waiting for the activity the previous one started. Two zones are seeded, so the list
 * starts at two and reaches three after a save. Tracker.reset runs after each test.
 */
package com.valrevan.gps.module.wifi

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.util.CommandSender
import com.valrevan.gps.widget.MapDelegateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiListActivityTest {
    @After fun tearDown() = Tracker.reset()

    /**
     * The adapter's data holds only the zone rows, not its header views, so counts match the
     * seeded zones.
     */
    private fun zones(screen: WifiListActivity) =
        ((AppRun.view(screen, "recyclerView") as RecyclerView).adapter as BaseQuickAdapter<*, *>).data

    private fun click(list: RecyclerView, position: Int) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Adapter positions count the header views first, so with one header row 0 is tapped at
        // position 1.
        Tracker.clickRow(list, adapter.headerLayoutCount + position)
    }

    @Test fun aNetworkTheTrackerFindsIsAddedAsAZoneAndListed() {
        Tracker.home(194)
        CommandSender.send(Tracker.main, -20)
        val screen = Tracker.opened<WifiListActivity>()
        assertTrue(AppRun.waitFor { zones(screen).size == 2 })
        AppRun.view(screen, "btnAdd").performClick()
        val search = Tracker.opened<WifiSearchListActivity>(screen)
        val found = AppRun.view(search, "recyclerView") as RecyclerView
        assertTrue(AppRun.waitFor { (found.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        // Picks the second network found; its MAC is the one checked after the save.
        click(found, 1)
        val setting = Tracker.opened<WifiSettingActivity>(search)
        (AppRun.view(setting, "etName") as EditText).setText("Cafe")
        AppRun.view(setting, "btnSave").performClick()
        assertTrue(AppRun.waitFor { setting.isFinishing })
        // last() is the zone appended by this save.
        val saved = Tracker.backend.items("wifis").last()
        assertEquals("a4:50:46:0a:0b:0c", saved.get("mac").asString)
        // It is stored where the map stands (the scan gives no position, the map keeps its own).
        val shown = (AppRun.view(setting, "viewMap") as MapDelegateView).getMapWrapper()!!.target()!!
        // Coordinates are doubles, so they are compared within 1e-6 degrees.
        assertEquals(shown.latitude, saved.get("latc").asDouble, 1e-6)
        assertEquals(shown.longitude, saved.get("lonc").asDouble, 1e-6)
        // Back on the list, it loads again.
        val back = AppRun.open(WifiListActivity::class.java)
        assertTrue(AppRun.waitFor { zones(back).size == 3 })
    }

    @Test fun aZoneIsRenamedAndDeletedButAnEmptyNameIsNotSaved() {
        Tracker.home(194)
        CommandSender.send(Tracker.main, -20)
        val screen = Tracker.opened<WifiListActivity>()
        assertTrue(AppRun.waitFor { zones(screen).size == 2 })
        val list = AppRun.view(screen, "recyclerView") as RecyclerView
        click(list, 0)
        val edit = Tracker.opened<WifiSettingActivity>(screen)
        val name = AppRun.view(edit, "etName") as EditText
        name.setText("")
        // An empty name leaves the save button disabled, so nothing is sent.
        assertTrue(!AppRun.view(edit, "btnSave").isEnabled)
        name.setText("Home 2")
        AppRun.view(edit, "btnSave").performClick()
        assertTrue(AppRun.waitFor { Tracker.backend.items("wifis")[0].get("name").asString == "Home 2" })

        click(list, 1)
        val delete = Tracker.opened<WifiSettingActivity>(screen)
        AppRun.view(AppRun.view(delete, "viewNavigation"), "tvRightTitle1").performClick()
        Tracker.confirm()
        // The zone at row 1 must have id 5102, and the wait ends once no stored zone has that id.
        assertTrue(AppRun.waitFor { Tracker.backend.items("wifis").none { it.get("id").asLong == 5102L } })
    }
}
