/*
 * Pins the utilities' time conversions, day limits, point text and stored selection keys under
 * Robolectric, with the default time zone forced to Asia/Shanghai and restored after each test.
 */
package com.valrevan.gps.util

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** The rules the screens rest on: server UTC times vs local display, day ranges, point text, the chosen device and pet. */
@RunWith(RobolectricTestRunner::class)
class SharedRulesTest {
    /**
     * Read before eastOfUtc runs, so restore puts back the zone that later tests in the same JVM
     * expect.
     */
    private val zone = TimeZone.getDefault()

    @Before fun eastOfUtc() {
        // UTC+8 with no daylight saving: local 2024-03-01 00:30 is UTC 2024-02-29 16:30, so the
        // conversions cross the leap day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    @After fun restore() = TimeZone.setDefault(zone)

    @Test fun serverUtcAndLocalDisplay() {
        assertEquals("2024-02-29 16:30:00", DateUtils.toUtcString("2024-03-01 00:30:00"))
        assertEquals("03/01/2024 00:30:00", DateUtils.utcToLocalDisplay("2024-02-29 16:30:00"))
        assertEquals("03/01/2024", DateUtils.utcDateToMdy("2024-02-29 16:30:00"))
        assertEquals(TimeUtils.toMillis("2024-03-01 00:30"), DateUtils.parseMdyDateTime("03/01/2024 00:30:00").time)
    }

    @Test fun dayRanges() {
        assertTrue(DateUtils.isEndBeforeStart("2024-03-02 10:00:00", "2024-03-01 10:00:00"))
        // Equal times give false; only a second time strictly earlier than the first counts.
        assertFalse(DateUtils.isEndBeforeStart("2024-03-01 10:00:00", "2024-03-01 10:00:00"))
        assertTrue(DateUtils.exceedsDays("2024-03-01 00:00:00", "2024-03-08 00:00:01", 7))
        // Exactly seven days, from 03-01 to 03-08 at midnight, is within the limit; one second
        // more exceeds it.
        assertFalse(DateUtils.exceedsDays("2024-03-01 00:00:00", "2024-03-08 00:00:00", 7))
    }

    @Test fun pointText() {
        val a = LatLng().apply { latitude = 22.5431234; longitude = 114.0579 }
        val b = LatLng().apply { latitude = 22.6; longitude = 114.1 }
        val text = ClipboardUtils.formatPoints(listOf(a, b))
        val back = ClipboardUtils.parsePoints(text)
        assertEquals(2, back.size)
        // 22.5431234 comes back as 22.543123, so the text keeps six decimals.
        assertEquals(22.543123, back[0].latitude, 1e-9)
        assertEquals(114.1, back[1].longitude, 1e-9)
        // A bare comma pair, which is not in formatPoints's form, gives null rather than an empty
        // list.
        assertNull(ClipboardUtils.parsePoints("114.1,22.6"))
    }

    @Test fun chosenDeviceAndPetPersist() {
        AppSession.preferenceDeviceId = "1001"
        AppSession.selectedPetId = "2001"
        assertEquals("1001", PreferenceStore.getString("preference_device_id1"))
        assertEquals("2001", PreferenceStore.getString("account_selected_pet_id"))
        PreferenceStore.clear()
        // After clear, the getter reads an empty string, not null.
        assertEquals("", AppSession.preferenceDeviceId)
    }
}
