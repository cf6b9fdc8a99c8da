package com.valrevan.gps.module.replay

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.MapJobs
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.ReplayDetailBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReplayActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun journeyListsTheSeededTripsAndItsReplayDrawsTheTrack() {
        val replay = MapJobs.click<ReplayActivity>(MapJobs.location(), "llTrack")
        compose.onNodeWithText("replay_tab_journey").performClick()
        AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("b7 F6 U6")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("2025-01-02")).onFirst().assertExists()
        compose.onNodeWithText("b7 E6 W6").assertExists()
        // The trip's start and the stay are named by the stand-in's address lookup.
        AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("O6 Buckingham Palace Road, London")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("O6 Buckingham Palace Road, London")).onFirst().assertExists()
        assertTrue(AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("P6 Trafalgar Square, London"), true).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodes(hasText("replay_label") and hasClickAction()).onFirst().performClick()
        AppRun.idle(300)
        val detail = AppRun.open<ReplayDetailActivity>(AppRun.next(replay)!!)
        val bottom = AppRun.view(detail, "viewBottom") as ReplayDetailBottomView
        assertTrue(AppRun.waitFor { bottom.seekBar.max > 0 })
        // Its settings (the map setting view's button) and the animation choice.
        AppRun.view(AppRun.view(detail, "viewSetting"), "ivSetting").performClick()
        val setting = AppRun.open<ReplaySettingActivity>(AppRun.next(detail)!!)
        val animation = MapJobs.click<ReplayAnimationActivity>(setting, "rlReplayAnimation")
        AppRun.view(animation, "viewRealTime").performClick()
        assertEquals(1, AppSession.statusCode)
    }

    @Test fun anEndBeforeTheStartIsRefusedWithAToast() {
        AppRun.login()
        val replay = AppRun.open(ReplayActivity::class.java)
        val viewModel = ViewModelProvider(replay)[ReplayViewModel::class.java]
        val end = viewModel.stateFlowView.value.endDateText
        viewModel.sendIntent(ReplayAction.SelectEndDate("01/01/2000"))
        AppRun.idle(300)
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertEquals(end, viewModel.stateFlowView.value.endDateText)
    }
}
