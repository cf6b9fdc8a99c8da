/*
 * Opens monitor screens through DeviceFunctionDispatcher and checks their location-share links.
 * openFrom dispatches a function type from the main screen and opens whichever activity that
 * starts. shareLink chooses a share duration, copies the link and reads it back from the
 * clipboard. The tests compare the link with the backend's last share record, or with the tracker
 * it names.
 */
package com.valrevan.gps.module.monitor

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.valrevan.gps.AppRun
import com.valrevan.gps.MapJobs
import com.valrevan.gps.module.home.TrackGoogleActivity
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ShareLocationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.TestBackend

@RunWith(RobolectricTestRunner::class)
class MonitorActivityTest {
    /**
     * The started intent is looked for on main first, then through AppRun.next() with no argument.
     * If neither has one, the !! fails.
     */
    private fun openFrom(main: androidx.fragment.app.FragmentActivity, funcType: Int): android.app.Activity {
        DeviceFunctionDispatcher.openFunction(main, funcType)
        AppRun.idle(200)
        return AppRun.open((AppRun.next(main) ?: AppRun.next())!!)
    }

    /**
     * The result of waitFor is not asserted. If nothing reaches the clipboard, primaryClip!! fails
     * on the return line instead.
     */
    private fun shareLink(screen: androidx.fragment.app.FragmentActivity): String {
        AppRun.view(screen, "ivShare").performClick()
        AppRun.idle(200)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ShareLocationDialogFragment>().first()
        AppRun.view(dialog, "time6Tv").performClick()
        AppRun.view(dialog, "copyLy2").performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppRun.waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.contains("shareId=9") == true }
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test fun monitorsAllDevicesAndSharesALink() {
        // Both seeded trackers paid for, so both show on the map.
        val monitor = openFrom(MapJobs.main("860000000000001", "860000000000002"), -3) as MonitorActivity
        // The switch sits inside an included layout, so it is reached through MapJobs.included
        // rather than directly.
        val switch = MapJobs.included(monitor, "viewSwitch")
        assertTrue(AppRun.waitFor { switch.visibility == View.VISIBLE })
        val link = shareLink(monitor)
        // The newest share record must be the one just made. Its id appears in the link, and the
        // test expects the time6Tv choice to be stored as 6 hours.
        val share = TestBackend.ensureStarted().items("shares").last()
        assertTrue(link.contains("shareId=" + share.get("id").asString))
        assertEquals(6, share.get("hours").asInt)
    }

    @Test fun followsOneDeviceInRealTimeAndStartsTracking() {
        val real = openFrom(MapJobs.main(), -19) as MonitorRealActivity
        // A single-device monitor's link names its tracker, here 1001.
        assertTrue(shareLink(real).contains("carId=1001"))
        AppRun.view(real, "btnStartPet").performClick()
        AppRun.idle(200)
        // Starting from the real-time screen must open TrackGoogleActivity. The lookup falls back
        // in the same way as openFrom.
        assertEquals(TrackGoogleActivity::class.java.name, (AppRun.next(real) ?: AppRun.next())!!.component!!.className)
    }
}
