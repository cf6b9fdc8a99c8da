package com.valrevan.gps.module.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.healthy.HealthyDataActivity
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.main.viewModel.ServiceTabEvent
import com.valrevan.gps.module.pet.HomeNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiHealthReportActivityTest {
    @Test fun healthReportShowsTheScoreAndKeepsTheMembersPartsLocked() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        health.viewBinding.clHealthReport.performClick()
        val report = AppRun.open<AiHealthReportActivity>(AppRun.next(health)!!)
        // The seeded account is no member: the body clock, advice and conclusion stay behind the lock.
        assertTrue(AppRun.waitFor { report.viewBinding.tvConclusion.visibility == View.GONE })
        assertEquals(View.VISIBLE, report.viewBinding.tvLockBio.visibility)
        val score = report.viewBinding.scView.javaClass.getDeclaredField("score").apply { isAccessible = true }
        assertEquals(88, score.get(report.viewBinding.scView))
    }

    @Test fun butlerFromTheSideBarShowsTheTrackersFiguresAndOpensTheReport() {
        val main = HomeNav.main()
        main.viewBinding.sideBarView.tvRobot.performClick()
        val butler = AppRun.open<AIButlerActivity>(AppRun.next(main)!!)
        val model = ViewModelProvider(butler)[AIButlerViewModel::class.java]
        assertTrue(AppRun.waitFor { model.state.activityStatistic?.healthScore == 86 })
        assertEquals(listOf("78", "84"), model.state.activeScores.map { it.vitalityScore })
        model.sendIntent(ServiceTabEvent.ClickIReport)
        AppRun.idle(300)
        assertEquals(AiHealthReportActivity::class.java.name, (AppRun.next(butler) ?: AppRun.next())!!.component!!.className)
    }
}
