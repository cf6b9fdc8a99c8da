/*
 * Opens a tracker's detail screen after a login, checks the name and IMEI it shows, then renames
 * the tracker through the edit screen. It checks that an empty name keeps the edit screen open and
 * that a valid name reaches the backend record. This test does not use Tracker, so a finally block
 * restores the device name itself.
 */
package com.valrevan.gps.module.detail

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.AppSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @Test fun deviceDetailShowsTheTrackerAndItsEditSavesTheName() {
        // Keeps the backend's own record, so the saved name can be read from it after the edit.
        val device = AppRun.start().items("devices").first { it.get("deviceId").asString == "1001" }
        try {
            // Cleared so that the wait below sees the device loaded by this login, not one left
            // over from an earlier test.
            AppSession.currentDevice = null
            AppRun.open<MainActivity>(AppRun.login())
            AppRun.waitFor { AppSession.currentDevice != null }
            val detail = AppRun.open<DetailActivity>(DetailActivity::class.java) { putExtra("carId", "1001") }
            AppRun.waitFor { detail.viewBinding.tvName.text.isNotEmpty() }
            assertEquals("Buddy tracker", detail.viewBinding.tvName.text.toString())
            assertEquals("860000000000001", detail.viewBinding.tvImei.text.toString())
            detail.viewBinding.ivImage.performClick()
            // The image click starts the edit screen from the detail screen; !! fails the test if
            // nothing was started.
            val edit = AppRun.open<DetailEditActivity>(AppRun.next(detail)!!)
            assertEquals("Buddy tracker", edit.viewBinding.edtName.text.toString())
            edit.viewBinding.edtName.setText("") // an empty name is refused
            edit.viewBinding.btOk.performClick()
            AppRun.idle(300)
            // A refused empty name leaves the edit screen open.
            assertEquals(false, edit.isFinishing)
            edit.viewBinding.edtName.setText("Buddy collar")
            edit.viewBinding.btOk.performClick()
            AppRun.waitFor { edit.isFinishing }
            // The backend record itself now holds the new name.
            assertEquals("Buddy collar", device.get("machineName").asString)
        } finally {
            // Runs even when an assertion fails, so other tests see the seeded name.
            device.addProperty("machineName", "Buddy tracker")
        }
    }
}
