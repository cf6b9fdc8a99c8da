/*
 * Covers two actions of the map's location screen: timed pet tracking and the electronic walk.
 * MapJobs.location opens that screen, MapJobs.click opens the screen a named view starts, and
 * AppRun.view finds views by name. The tracking test saves a duration in the settings, then starts
 * through the hint dialog. The walk test grants permissions and switches Bluetooth on before
 * opening the walk, then expects that screen not to be finishing.
 */
package com.valrevan.gps.module.home

import android.Manifest
import com.valrevan.gps.AppRun
import com.valrevan.gps.MapJobs
import com.valrevan.gps.module.wifi.TrackingHintDialog
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.pm.PackageManager
import android.widget.TextView
import com.valrevan.gps.R

@RunWith(RobolectricTestRunner::class)
class TrackGoogleActivityTest {
    @Test fun tracksThePetForTheChosenTime() {
        val location = MapJobs.location()
        val track = MapJobs.click<TrackGoogleActivity>(location, "llTrackPet")
        val setting = MapJobs.click<LookPetTimeSettingActivity>(track, "clTime")
        AppRun.view(setting, "cl15min").performClick()
        // The default of 5 differs from 15, so a missing key cannot pass as the chosen 15 minutes.
        assertEquals(15, PreferenceStore.getInt("look_pet_time_duration", 5))
        // Start: the hint first, its confirm starts tracking.
        AppRun.view(track, "btStart").performClick()
        AppRun.idle(200)
        // After the idle, the hint must be the latest dialog, or the cast fails.
        val hint = ShadowDialog.getLatestDialog() as TrackingHintDialog
        hint.viewBinding.tvConfirm.performClick()
        AppRun.idle(200)
        // Once tracking starts, the start button shows the string u3.
        assertEquals(track.getString(R.string.u3), (AppRun.view(track, "btStart") as TextView).text.toString())
    }

    @Test fun theElectronicWalkOpensOnceBluetoothIsAllowedAndOn() {
        val location = MapJobs.location()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both the system feature and an enabled default adapter are set, along with the
        // permissions above.
        shadowOf(AppRun.app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val walk = MapJobs.click<ElectronicWalkPetActivity>(location, "btnWalkingPet")
        assertTrue(!walk.isFinishing)
    }
}
