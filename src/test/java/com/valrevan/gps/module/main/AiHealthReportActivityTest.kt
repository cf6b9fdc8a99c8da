/*
 * Tests of the AI health report screen. The first reaches it from the health data screen's report
 * card through HomeNav.card. It checks that for a non-member the locked parts stay hidden and that
 * the score widget holds 88. The second logs in a phone account on the domestic login screen and
 * opens the butler from the side bar. It then waits for the view model's statistics for that
 * account's tracker and taps the Compose "ai_report" card twice, expecting the report screen to be
 * started each time.
 */
package com.valrevan.gps.module.main

import android.view.View
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.healthy.HealthyDataActivity
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.login.AccountRun
import com.valrevan.gps.module.pet.HomeNav
import com.valrevan.gps.persistence.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiHealthReportActivityTest {
    /**
     * The rule starts no activity; the activities come from AppRun, and the rule is only used to
     * find and tap nodes in the Compose content they show.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun healthReportShowsTheScoreAndKeepsTheMembersPartsLocked() {
        val health = HomeNav.card<HealthyDataActivity> { it.llPetWellness }
        health.viewBinding.clHealthReport.performClick()
        val report = AppRun.open<AiHealthReportActivity>(AppRun.next(health)!!)
        // The seeded account is no member: the body clock, advice and conclusion stay behind the lock.
        assertTrue(AppRun.waitFor { report.viewBinding.tvConclusion.visibility == View.GONE })
        assertEquals(View.VISIBLE, report.viewBinding.tvLockBio.visibility)
        // The score is read by reflection from the field "score"; getDeclaredField looks only in
        // scView's own class, so that class itself must declare the field.
        val score = report.viewBinding.scView.javaClass.getDeclaredField("score").apply { isAccessible = true }
        assertEquals(88, score.get(report.viewBinding.scView))
    }

    @Test fun butlerFromTheSideBarShowsTheTrackersFiguresAndOpensTheReportAtEachTap() {
        val login = AccountRun.domestic() // the report card shows on the mainland version
        AccountRun.type(login, "edtPhone", "13900000000")
        AccountRun.type(login, "edtPsw", "Phone1234")
        val main = AccountRun.tapOpen<MainActivity>(AppRun.view(login, "btnLogin"))
        AppRun.waitFor { AppSession.selectedPetId.isNotEmpty() }
        val butler = AccountRun.tapOpen<AIButlerActivity>(main.viewBinding.sideBarView.tvRobot)
        val model = ViewModelProvider(butler)[AIButlerViewModel::class.java]
        // The longer 15 s wait covers loading the tracker's statistics, and a score of 74 tells
        // this account's data apart from the seeded account's 88.
        assertTrue(AppRun.waitFor(15000) { model.state.activityStatistic?.healthScore == 74 }) // the phone account's own tracker (Pip's)
        assertEquals(listOf("65", "70"), model.state.activeScores.map { it.vitalityScore })
        repeat(2) {
            Thread.sleep(900) // the card ignores a tap within 800 ms of the last
            // The card may lie outside the visible part of the scrolling container, so the test
            // scrolls to it before tapping it by its text.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("ai_report"))
            compose.onNodeWithText("ai_report").performClick()
            // Checking inside the loop shows that each of the two taps starts a report screen, not
            // just the first.
            assertEquals(AiHealthReportActivity::class.java.name, AccountRun.nextScreen().component!!.className)
        }
    }
}
