/*
 * Checks that an account with no pets is routed to the tracker scan screen (CaptureActivity) after
 * login, with no pet selected. The "pets" list returned by AppRun.start() is emptied for this test
 * and refilled in finally, so the seeded pets are back for other tests.
 */
package com.valrevan.gps.module.login

import com.valrevan.gps.AppRun
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.zxing.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRouterTest {

    @Test fun accountWithoutPetsGoesToTheTrackerScanAfterLogin() {
        val pets = AppRun.start().items("pets")
        // A copy is taken first because clear() empties this same list object.
        val before = pets.toList()
        try {
            pets.clear()
            val next = AppRun.login()
            assertEquals(CaptureActivity::class.java.name, next.component!!.className)
            assertNull(AppSession.selectedPet)
        } finally {
            pets.addAll(before)
        }
    }
}
