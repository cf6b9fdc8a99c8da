package com.valrevan.gps.module.healthy

import com.valrevan.gps.AppRun
import com.valrevan.gps.module.data.HealthySleepActivity
import com.valrevan.gps.module.data.MotionTargetActivityCat
import com.valrevan.gps.module.main.EmotionRecordingActivity
import com.valrevan.gps.module.main.HomeViewPageOneFragment
import com.valrevan.gps.module.pet.HomeNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthyDataActivityTest {
    @Test fun dashboardShowsTheDaysFiguresByDayAndNightAndOpensTheSleepDetail() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        val b = health.viewBinding
        assertTrue(AppRun.waitFor { b.tvActiveNumber.text.startsWith("45/60") })
        assertEquals("86", b.tvHealthReportScore.text.toString())
        b.rbNight.performClick()
        assertTrue(b.tvSleepTime.text.startsWith("7 "))
        b.rbDay.performClick()
        assertTrue(b.tvSleepTime.text.startsWith("2 "))

        b.clSleep.performClick()
        val sleep = AppRun.open<HealthySleepActivity>(AppRun.next(health)!!)
        assertTrue(AppRun.waitFor { sleep.viewBinding.tvTotalSleepTime.text.startsWith("9 ") })
    }

    @Test fun activityTargetSetFromTheGoalLinkReachesTheTracker() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        health.viewBinding.tvGoal.performClick()
        val target = AppRun.open<MotionTargetActivityCat>(AppRun.next(health)!!)
        // The screen shows the tracker's saved target (60) once loaded, then the new one is sent.
        assertTrue(AppRun.waitFor { target.viewBinding.seekBar.progress == 60 })
        target.viewBinding.seekBar.progress = 100
        target.viewBinding.btnAdd.performClick()
        assertTrue(AppRun.waitFor { target.isFinishing })
        assertEquals("100", AppRun.start().items("healthHome")[0].get("target").asString)
    }

    @Test fun emotionRecordsOpenedFromTheHomePageAreListed() {
        val main = HomeNav.main()
        val page = HomeNav.home(main).childFragmentManager.fragments.filterIsInstance<HomeViewPageOneFragment>().first()
        page.binding.tvEmotion.performClick()
        val records = AppRun.open<EmotionRecordingActivity>(AppRun.next(main)!!)
        assertTrue(AppRun.waitFor { records.viewBinding.viewRecycler.adapter!!.itemCount == 2 })
    }
}
