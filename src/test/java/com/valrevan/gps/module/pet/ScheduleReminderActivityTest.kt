/*
 * Adds a schedule for the pet and checks that it is listed. The profile's schedule icon opens
 * ScheduleReminderActivity, and the reminders shown are read from the activity's BaseApiViewModel
 * rather than from views. The add screen is started and its reminder is submitted through its own
 * view model. The list is then opened again, and the stored reminder is checked.
 */
package com.valrevan.gps.module.pet

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ReminderDetailBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleReminderActivityTest {
    private fun schedule(profile: PetProfileActivity): ScheduleReminderActivity {
        profile.viewBinding.ivSchedule.performClick()
        return AppRun.open(AppRun.next(profile)!!)
    }

    /**
     * This is empty when no result has arrived yet or when the last result is a failure.
     */
    private fun shown(activity: ScheduleReminderActivity) =
        ViewModelProvider(activity)[BaseApiViewModel::class.java].remindersResult.value?.getOrNull().orEmpty()

    @Test fun scheduleAddedIsListedOnItsDay() {
        val profile = HomeNav.card<PetProfileActivity> { it.llPetProfile }
        val first = schedule(profile)
        // Two reminders are seeded.
        assertTrue(AppRun.waitFor { shown(first).size == 2 })

        // The calendar's add button (a Compose click) makes this start call.
        val add = AppRun.open<AddScheduleActivity>(Intent(first, AddScheduleActivity::class.java).putExtra("petId", first.intent.getStringExtra("petId")))
        // What the page's save hands to submitReminder, with the pet the screen attaches.
        ViewModelProvider(add)[BaseApiViewModel::class.java]
            .addPetReminder(ReminderDetailBean(title = "Evening walk", notificationTime = "2025-01-15 19:00:00", repeatedType = 0).copy(petId = add.petId))
        assertTrue(AppRun.waitFor { add.isFinishing })

        val again = schedule(profile)
        assertTrue(AppRun.waitFor { shown(again).size == 3 })
        assertEquals("Evening walk", shown(again).last().title)
        // The stored reminder carries the pet id that the add screen took from its intent.
        assertEquals("2001", AppRun.items("reminders").last().get("petId").asString)
    }
}
