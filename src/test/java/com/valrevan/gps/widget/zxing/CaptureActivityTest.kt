/*
 * Drives the capture screen's ways of binding a tracker under Robolectric, against the app that
 * AppRun starts: a bonded Bluetooth tracker, an album picture while the scan licence is refused,
 * and leaving the scan SDK's own screen. Tests send CaptureIntents to the screen's
 * CaptureViewModel or open a screen directly. They then check the next started screen and the
 * device list read through AppRun.start().
 */
package com.valrevan.gps.widget.zxing

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.tencent.scanlib.activity.QBarCodeScanActivity
import com.tencent.scanlib.kit.QBarCodeKit
import com.tencent.scanlib.kit.QBarSdkCallback
import com.tencent.scanlib.model.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    /**
     * Keeps the first non-null intent that AppRun.next() hands back inside AppRun.waitFor, and
     * fails with "no screen opened" if it is still null afterwards.
     */
    private fun nextScreen(): Intent {
        var next: Intent? = null
        AppRun.waitFor { AppRun.next()?.also { next = it } != null }
        return next ?: error("no screen opened")
    }

    @Test fun trackerNearbyOverBluetoothIsListedAndBound() {
        val devices = AppRun.start().items("devices")
        // A copy taken before the test, so the finally block can drop whatever device the binding
        // adds to the live list.
        val before = devices.toList()
        try {
            AppRun.login()
            // a paired tracker named as the trackers advertise themselves (PET_ + the imei's tail)
            val adapter = AppRun.app.getSystemService(BluetoothManager::class.java).adapter
            val tracker = adapter.getRemoteDevice("00:11:22:33:44:55")
            // The test expects this name's 12-digit tail 000000000077 to come back as imei
            // 863000000000077, with 863 in front.
            shadowOf(tracker).setName("PET_000000000077")
            shadowOf(adapter).setBondedDevices(setOf(tracker))
            shadowOf(adapter).setEnabled(true)
            val capture = AppRun.open<CaptureActivity>(CaptureActivity.createIntent(AppRun.app))
            val scan = ViewModelProvider(capture)[CaptureViewModel::class.java]
            // without the Bluetooth permissions the bind screen does not open
            scan.sendIntent(CaptureIntent.BindBluetooth)
            // Gives the view model time to act before checking that no BluetoothBindActivity was
            // started.
            AppRun.idle(300)
            assertEquals(null, AppRun.next()?.component?.className?.takeIf { it.endsWith("BluetoothBindActivity") })
            shadowOf(AppRun.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            scan.sendIntent(CaptureIntent.BindBluetooth)
            val bind = AppRun.open<BluetoothBindActivity>(nextScreen())
            val list = bind.viewBinding.recyclerView
            // Exactly one row is expected, the single bonded tracker; the list is then measured
            // and laid out so that findViewHolderForAdapterPosition can find row 0.
            AppRun.waitFor { list.adapter?.itemCount == 1 }
            list.measure(0, 0); list.layout(0, 0, 1080, 1000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gf).performClick()
            val main = nextScreen()
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            assertEquals("863000000000077", main.getStringExtra("imei"))
            // Binding must both open MainActivity with the imei extra and add the device to the
            // list read through AppRun.start().
            assertTrue(devices.any { it.get("imei").asString == "863000000000077" })
        } finally {
            devices.retainAll(before)
        }
    }

    @Test fun scanningFindsNoCodeWhileTheScanLicenceIsRefused() {
        val devices = AppRun.start().items("devices").size
        AppRun.login()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)
        val capture = AppRun.open<CaptureActivity>(CaptureActivity.createIntent(AppRun.app))
        // The scan SDK reports no licence here, which is the condition this test relies on.
        assertFalse(QBarCodeKit.isLicensed())
        // a picture of the tracker's code from the album is not decoded: nothing is bound
        ViewModelProvider(capture)[CaptureViewModel::class.java].sendIntent(CaptureIntent.PickFromAlbum)
        val pick = nextScreen()
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picture = File.createTempFile("code", ".png").apply { writeBytes(ByteArray(64)) }
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppRun.idle(500)
        // No screen opens and the device count is unchanged, so nothing was bound from the
        // picture.
        assertNull(AppRun.next())
        assertEquals(devices, AppRun.start().items("devices").size)
    }

    @Test fun leavingTheSdkScanScreenByItsActionBarButtonReportsACancel() {
        AppRun.start()
        val failures = mutableListOf<Int>()
        // Nothing in the app sets the SDK scan screen's callback: a caller's is put in its place.
        val callback = QBarCodeKit::class.java.getDeclaredField("callback").apply { isAccessible = true }
        callback.set(null, object : QBarSdkCallback {
            override fun onIdentityResult(result: ScanResult) {}
            override fun onFail(code: Int, info: String) { failures += code }
        })
        try {
            // The phone's back camera.
            ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo())
            val scan = AppRun.open(QBarCodeScanActivity::class.java)
            scan.actionBar!!.customView.findViewById<View>(com.tencent.scanlib.R.id.action_left_tv).performClick()
            assertTrue(scan.isFinishing)
            // The left action bar button finishes the screen and reports onFail once, with code
            // 1003.
            assertEquals(listOf(1003), failures)
        } finally {
            callback.set(null, null)
        }
    }
}
