/*
 * Drives the pet-health dashboard and the screens it leads to under Robolectric, checking the
 * figures loaded from the items AppRun.start() exposes. Each test opens the dashboard through
 * HomeNav.card and taps views through their bindings. It then follows the Intent that a tap
 * started by passing AppRun.next's result to AppRun.open. AppRun.waitFor polls until asynchronous
 * loads fill the views. emotionRecords is the shared way into the three emotion tests. The emotion
 * time test edits the first emotion item before calling it, so that the edit is in place when the
 * records load.
 */
package com.valrevan.gps.module.healthy

import android.app.Activity
import android.widget.TextView
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.base.LoadingDialog
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.data.HealthySleepActivity
import com.valrevan.gps.module.data.MotionTargetActivityCat
import com.valrevan.gps.module.main.EmotionCalendarDialog
import com.valrevan.gps.module.main.EmotionRecordingActivity
import com.valrevan.gps.module.main.HomeViewPageOneFragment
import com.valrevan.gps.module.pet.HomeNav
import com.valrevan.gps.util.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HealthyDataActivityTest {
    @Test fun dashboardShowsTheDaysFiguresByDayAndNightAndOpensTheSleepDetail() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        val b = health.viewBinding
        // waitFor returns whether the condition came true in time, so wrapping it in assertTrue
        // turns a timeout into a failure. The later reads run directly because the dashboard has
        // loaded by then.
        assertTrue(AppRun.waitFor { b.tvActiveNumber.text.startsWith("45/60") })
        assertEquals("86", b.tvHealthReportScore.text.toString())
        // The sleep figure switches with the radio buttons: night reads 7 and day reads 2. The
        // detail screen opened below totals 9, which is 7 + 2.
        b.rbNight.performClick()
        assertTrue(b.tvSleepTime.text.startsWith("7 "))
        b.rbDay.performClick()
        assertTrue(b.tvSleepTime.text.startsWith("2 "))

        b.clSleep.performClick()
        // next(health) is the Intent the sleep card started. The !! fails the test if the tap
        // started nothing.
        val sleep = AppRun.open<HealthySleepActivity>(AppRun.next(health)!!)
        assertTrue(AppRun.waitFor { sleep.viewBinding.tvTotalSleepTime.text.startsWith("9 ") })
    }

    @Test fun activityTargetSetFromTheGoalLinkReachesTheTracker() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        health.viewBinding.tvGoal.performClick()
        val opened = AppRun.next(health)!!
        val target = AppRun.open<MotionTargetActivityCat>(opened)
        // The screen shows the tracker's saved target (60) once loaded, then the new one is sent.
        assertTrue(AppRun.waitFor { target.viewBinding.seekBar.progress == 60 })
        // Setting progress directly replaces the 60 loaded from the tracker with 130, without any
        // touch handling.
        target.viewBinding.seekBar.progress = 130
        target.viewBinding.btnAdd.performClick()
        assertTrue(AppRun.waitFor { target.isFinishing })
        // The dashboard reloads on the screen's result and shows the new target, as the target screen does when opened again.
        shadowOf(health).receiveResult(opened, Activity.RESULT_OK, null)
        assertTrue(AppRun.waitFor { health.viewBinding.tvActiveNumber.text.startsWith("45/130") })
        health.viewBinding.tvGoal.performClick()
        val again = AppRun.open<MotionTargetActivityCat>(AppRun.next(health)!!)
        // Reading 130 on a newly opened screen shows that the value was stored, not just kept by
        // the first target screen.
        assertTrue(AppRun.waitFor { again.viewBinding.seekBar.progress == 130 })
    }

    /** The emotion records, opened from the home page's emotion link, once their two records are listed. */
    private fun emotionRecords(): EmotionRecordingActivity {
        val main = HomeNav.main()
        // first() throws if no HomeViewPageOneFragment is attached to the home fragment yet.
        val page = HomeNav.home(main).childFragmentManager.fragments.filterIsInstance<HomeViewPageOneFragment>().first()
        page.binding.tvEmotion.performClick()
        val records = AppRun.open<EmotionRecordingActivity>(AppRun.next(main)!!)
        // Two is the number of emotion items loaded. The tests below depend on exactly the rows at
        // positions 0 and 1.
        assertTrue(AppRun.waitFor { records.viewBinding.viewRecycler.adapter!!.itemCount == 2 })
        return records
    }

    @Test fun emotionRecordsOpenedFromTheHomePageAreListed() {
        emotionRecords()
    }

    @Test fun emotionRecordsShowTheHourAndMinuteTheyWereMade() {
        // The first record gets a fixed createTime with seconds (15), so the row text has to drop
        // the seconds and keep the hour and minute.
        AppRun.start().items("emotions")[0].addProperty("createTime", "2025-01-01 10:00:15")
        val list = emotionRecords().viewBinding.viewRecycler
        // The expected texts are a five-character slice, characters 11 to 15, of each record's
        // createTime after DateUtils.utcIsoToMdyHms. They are taken in adapter order.
        val made = (list.adapter as EmotionRecordingActivity.EmotionAdapter).data.map { DateUtils.utcIsoToMdyHms(it.createTime).substring(11, 16) }
        // Tracker.rows(list) returns the list the view holders are looked up on. Each position 0
        // and 1 must have a bound holder, or the !! fails.
        val rows = Tracker.rows(list)
        assertEquals(made, (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_time).text.toString() })
    }

    @Test fun emotionCalendarClosedWithNoDayChosenLeavesNoSpinner() {
        val records = emotionRecords()
        AppRun.view(records.viewBinding.viewNavigation, "tvRightTitle1").performClick()
        // The cast fails if the tag finds no fragment or a different one.
        val calendar = records.supportFragmentManager.findFragmentByTag("EmotionCalendarDialog") as EmotionCalendarDialog
        calendar.viewBinding.ivBack.performClick()
        // Idling for 300 ms lets any posted dismissal of the loading dialog run before the check.
        AppRun.idle(300)
        // Closing the calendar without a day must leave no LoadingDialog showing and the list
        // still at two rows.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })
        assertEquals(2, records.viewBinding.viewRecycler.adapter!!.itemCount)
    }
}
