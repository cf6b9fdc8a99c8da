/*
 * Binds a new tracker by typed IMEI, starting from the scan screen. It checks that a 14-digit
 * number opens nothing and that a 15-digit number opens the main screen with that IMEI and adds a
 * device record. It then opens the device list and unbinds the new tracker, checking that both the
 * list and the backend lose it. nextScreen waits for any intent started app-wide.
 */
package com.valrevan.gps.module.device

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.viewModel.CaptureIntent
import com.valrevan.gps.module.main.viewModel.CaptureViewModel
import com.valrevan.gps.module.mine.DeviceListActivity
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BindDeviceActivityTest {

    /**
     * Returns the next started intent, or throws if none arrives before waitFor gives up.
     */
    private fun nextScreen(): Intent {
        var next: Intent? = null
        AppRun.waitFor { AppRun.next()?.also { next = it } != null }
        return next ?: error("no screen opened")
    }

    @Test fun typedNumberBindsTheTrackerThenTheDeviceListShowsAndUnbindsIt() {
        val backend = AppRun.start()
        AppRun.login()
        val capture = AppRun.open<CaptureActivity>(CaptureActivity.createIntent(AppRun.app))
        // the scan screen's "enter the number" button
        ViewModelProvider(capture)[CaptureViewModel::class.java].sendIntent(CaptureIntent.BindDevice)
        val bind = AppRun.open<BindDeviceActivity>(nextScreen())
        // 14 digits are refused before any request
        bind.viewBinding.edtDevice.setText("86000000000009")
        bind.viewBinding.btnBind.performClick()
        AppRun.idle(300)
        // No screen was started from the bind screen, so the short number never reached a request.
        assertNull(AppRun.next(bind))
        // A 15-digit number.
        bind.viewBinding.edtDevice.setText("860000000000099")
        bind.viewBinding.btnBind.performClick()
        val main = nextScreen()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("860000000000099", main.getStringExtra("imei"))
        assertTrue(backend.items("devices").any { it.get("imei").asString == "860000000000099" })
        // my devices: the new tracker is listed with the others, and unbinding removes it
        val devices = AppRun.open<DeviceListActivity>(DeviceListActivity::class.java)
        val list = devices.viewBinding.viewRecycler
        // Three rows are expected, the new tracker among them.
        AppRun.waitFor { list.adapter?.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        // measure(0, 0) is an unspecified measure; the layout call then creates the row holders
        // that findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        // Position 2 is taken as the new tracker's row.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.view_unbind).performClick()
        // Confirms the unbind prompt.
        AppRun.view(ShadowDialog.getLatestDialog(), "tvConfirm").performClick()
        AppRun.waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Unbinding removes the backend record too, which also undoes the bind for later tests.
        assertTrue(backend.items("devices").none { it.get("imei").asString == "860000000000099" })
    }
}
