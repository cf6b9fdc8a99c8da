package com.valrevan.gps.module.main

import android.content.pm.PackageInfo
import android.widget.TextView
import com.valrevan.gps.AppRun
import com.valrevan.gps.MapJobs
import com.valrevan.gps.R
import com.valrevan.gps.base.DomesticNavigationDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.map.google.FusedLocationHelper
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.MapTypeUtils
import com.valrevan.gps.module.home.MapTypeSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    @Test fun showsThePetsStatusOnItsLocationPage() {
        val main = MapJobs.main()
        val location = MapJobs.location(main)
        val state = AppRun.view(location, "tvState") as TextView
        assertTrue(AppRun.waitFor { state.text.isNotEmpty() && state.text != "-" })
        // In its seeded fence: the safety status names it.
        val safety = AppRun.view(location, "tvSafetyStatus") as TextView
        assertTrue(AppRun.waitFor { safety.text.toString() == "k6 Home" })
    }

    /**
     * Taps refresh with the stand-in held through the loading panel's 1 s slide-in: the stand-in answers a command
     * with a fix at once, a tracker later, and a fix during the slide shows no result (as the app has it).
     */
    private fun refresh(owner: Any) = synchronized(Tracker.backend) {
        MapJobs.tap(owner, "btnRefresh")
        AppRun.idle(1500)
    }

    @Test fun refreshesThePositionWithTheLocateCommandFromTheHomeMapAndTheLocationPage() {
        val home = Tracker.home(378)
        try {
            // The home's map page: the tracker's safety status in its seeded fence, then its refresh.
            home.viewBinding.viewPagerHome.currentItem = 1
            AppRun.idle(300)
            val map = home.childFragmentManager.fragments.filterIsInstance<HomeViewPageTwoFragment>().first()
            val safety = AppRun.view(map, "tvSafetyStatus") as TextView
            assertTrue(AppRun.waitFor { safety.text.toString() == "k6 Home" })
            val locates = { Tracker.backend.items("commands").count { it.get("paramName")?.asString == "G1234" } }
            // The tracker has moved: the refresh's fresh fix moves the marker there and reports success.
            Tracker.backend.items("devices")[0].getAsJsonObject("carStatusVo").apply {
                addProperty("lat", 51.5079); addProperty("latc", 51.5079); addProperty("lon", -0.1281); addProperty("lonc", -0.1281)
            }
            refresh(map)
            assertTrue(AppRun.waitFor { locates() == 1 })
            val done = AppRun.view(map, "tvInfo") as TextView
            assertTrue(AppRun.waitFor(15000) { done.text.toString() == map.getString(R.string.r9) })
            assertTrue(AppRun.waitFor { map.deviceMarker?.getPosition()?.longitude == -0.1281 })
            // The location page: the command, its polled result, then the tracker's new fix.
            val location = MapJobs.location(Tracker.main)
            refresh(location)
            val info = AppRun.view(location, "tvInfo") as TextView
            assertTrue(AppRun.waitFor(15000) { info.text.toString() == location.getString(R.string.r9) })
            assertEquals(2, locates())
            location.finish()
        } finally {
            Tracker.reset()
        }
    }

    @Test fun navigatesToThePetAndPicksTheMapType() {
        val location = MapJobs.location()
        // The host has no Google services, so the map (and the navigation offered) is Baidu's.
        MapJobs.tap(location, "btnLocated")
        AppRun.idle(200)
        var dialog = location.supportFragmentManager.findFragmentByTag("DomesticNavigationDialog") as DomesticNavigationDialog
        AppRun.view(dialog, "btnBaiduMap").performClick()
        assertEquals(null, AppRun.next(location) ?: AppRun.next())
        shadowOf(location.packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap" })
        MapJobs.tap(location, "btnLocated")
        AppRun.idle(200)
        dialog = location.supportFragmentManager.findFragmentByTag("DomesticNavigationDialog") as DomesticNavigationDialog
        AppRun.view(dialog, "btnBaiduMap").performClick()
        val intent = AppRun.next(location) ?: AppRun.next()
        assertTrue(intent!!.data.toString().startsWith("baidumap://map/direction?destination=51.50"))
        // The position mode is changed on the work-mode screen.
        MapJobs.tap(location, "llChangeMode")
        AppRun.idle(200)
        assertEquals(WorkModeActivity::class.java.name, (AppRun.next(location) ?: AppRun.next())!!.component!!.className)
        // The map type dialog: Google is refused without its services; the satellite layer is taken.
        MapJobs.tap(location, "btnLayer")
        AppRun.idle(200)
        val types = location.supportFragmentManager.findFragmentByTag("MapTypeDialog") as MapTypeSelectDialog
        AppRun.view(types, "llGoogle").performClick()
        assertEquals(1, MapTypeUtils.getMapType())
        AppRun.view(types, "rbType2").performClick()
        assertTrue(types.isMapTypeChecked())
    }

    @Test fun googleNavigationFromTheHomeMapOpensGoogleMapsWhenItIsTheChosenMap() {
        PreferenceStore.putInt("KEY_MAP_TYPE", 2)
        try {
            val main = MapJobs.main()
            val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
            home.viewBinding.viewPagerHome.currentItem = 1
            AppRun.idle(300)
            val map = home.childFragmentManager.fragments.filterIsInstance<HomeViewPageTwoFragment>().first()
            fun navigate() {
                MapJobs.tap(map, "btnLocated")
                AppRun.idle(200)
                val dialog = main.supportFragmentManager.findFragmentByTag("NavigationDialog") as NavigationDialog
                AppRun.view(dialog, "btnGoogleMap").performClick()
                AppRun.idle(200)
            }
            // Without Google Maps installed the app says so.
            navigate()
            assertEquals(main.getString(R.string.google_map_not_installed), AppRun.toast())
            shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
            navigate()
            assertEquals("google.navigation:q=51.5014,-0.1419", (AppRun.next(main) ?: AppRun.next())!!.data.toString())
        } finally {
            PreferenceStore.putInt("KEY_MAP_TYPE", -1)
        }
    }

    @Test fun theGoogleHomeMapStopsFollowingThePhoneWhenItsScreenCloses() {
        PreferenceStore.putInt("KEY_MAP_TYPE", 2)
        try {
            val main = MapJobs.main()
            shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            // The main screen once more, closed afterwards: its home map follows the phone while it is open.
            val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
            val home = screen.get().supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
            home.viewBinding.viewPagerHome.currentItem = 1
            assertTrue(AppRun.waitFor { FusedLocationHelper.getInstance().listener != null })
            screen.pause().stop().destroy()
            assertNull(FusedLocationHelper.getInstance().listener)
        } finally {
            PreferenceStore.putInt("KEY_MAP_TYPE", -1)
        }
    }
}
