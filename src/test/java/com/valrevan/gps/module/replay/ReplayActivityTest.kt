/*
 * Drives the replay screens under Robolectric, with tests that each log in and open their screens
 * themselves. The first test goes from the location screen to the replay list, finds today's
 * replay empty, reads the journey tab's seeded trips, replays yesterday's trip, narrows its point
 * types in the settings, replays it again and picks an animation. The second test checks that an
 * end date before the start is refused. Each screen is reached by tapping, then opening the intent
 * the previous activity started with AppRun.next and AppRun.open, so every step relies on the one
 * before. The replay detail's slider maximum stands for the number of track points drawn.
 */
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReplayActivityTest {
    /**
     * An empty rule: MapJobs and AppRun launch the activities, and the rule only finds and taps
     * their Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun journeyListsTheSeededTripsAndItsReplayDrawsTheTrack() {
        val replay = MapJobs.click<ReplayActivity>(MapJobs.location(), "llTrack")
        // Today (the range it opens with) has no track: the replay says so.
        compose.onNode(hasText("replay_start") and hasClickAction()).performClick()
        // The tap's work must settle before the started intent is read, since the !! on the next
        // line needs an activity to have been started.
        AppRun.idle(300)
        AppRun.open<ReplayDetailActivity>(AppRun.next(replay)!!)
        // waitFor polls until the toast text matches, and assertTrue fails if it never does.
        assertTrue(AppRun.waitFor { AppRun.toast() == "replay_no_history" })
        compose.onNodeWithText("replay_tab_journey").performClick()
        // The journey list fills in asynchronously, so the test waits for a seeded row's text
        // before checking the other rows.
        AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("b7 F6 U6")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(LocalDate.now().minusDays(1).toString())).onFirst().assertExists()
        compose.onNodeWithText("b7 E6 W6").assertExists()
        // The trip's start and the stay are named by the stand-in's address lookup.
        AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("O6 Buckingham Palace Road, London")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("O6 Buckingham Palace Road, London")).onFirst().assertExists()
        assertTrue(AppRun.waitFor { compose.waitForIdle(); compose.onAllNodes(hasText("P6 Trafalgar Square, London"), true).fetchSemanticsNodes().isNotEmpty() })
        // Yesterday's walk in the point types asked (1, 3, 4): its GPS and Wi-Fi fixes, not its base-station one.
        val detail = replayTrip(replay, 3)
        // Its settings (the map setting view's button): GPS only, then the walk again drops its Wi-Fi fix.
        AppRun.view(AppRun.view(detail, "viewSetting"), "ivSetting").performClick()
        val setting = AppRun.open<ReplaySettingActivity>(AppRun.next(detail)!!)
        AppRun.view(setting, "rlLocationType").performClick()
        val types = setting.supportFragmentManager.findFragmentByTag("LocationDialog") as LocationDialog
        // The dialog is looked up by its tag, so it must be showing after the rlLocationType tap;
        // the two boxes are toggled before tvConfirm applies them.
        listOf("cbGps", "cbWifi", "tvConfirm").forEach { AppRun.view(types, it).performClick() }
        // A real pause rather than a looper idle; the replay that follows expects 2 slider steps,
        // down from 3 once Wi-Fi is off.
        Thread.sleep(1100)
        replayTrip(replay, 2)
        // The animation choice.
        val animation = MapJobs.click<ReplayAnimationActivity>(setting, "rlReplayAnimation")
        AppRun.view(animation, "viewRealTime").performClick()
        // The real-time choice is checked through AppSession.statusCode, which must read 1 after
        // the tap.
        assertEquals(1, AppSession.statusCode)
    }

    /** Taps the first trip's replay: the track's slider spans [points] steps. */
    private fun replayTrip(replay: ReplayActivity, points: Int): ReplayDetailActivity {
        compose.onAllNodes(hasText("replay_label") and hasClickAction()).onFirst().performClick()
        AppRun.idle(300)
        val detail = AppRun.open<ReplayDetailActivity>(AppRun.next(replay)!!)
        val bottom = AppRun.view(detail, "viewBottom") as ReplayDetailBottomView
        // The slider's max must reach the expected count, for example 3 in the first replay and 2
        // after the settings change.
        assertTrue(AppRun.waitFor { bottom.seekBar.max == points })
        return detail
    }

    @Test fun anEndBeforeTheStartIsRefusedWithAToast() {
        AppRun.login()
        val replay = AppRun.open(ReplayActivity::class.java)
        // The provider is keyed on the activity, so it returns the ViewModel the screen already
        // holds rather than a new one.
        val viewModel = ViewModelProvider(replay)[ReplayViewModel::class.java]
        val end = viewModel.stateFlowView.value.endDateText
        viewModel.sendIntent(ReplayAction.SelectEndDate("01/01/2000"))
        AppRun.idle(300)
        assertTrue(ShadowToast.shownToastCount() > 0)
        // The refused date never reaches the state: the end date text stays as it was before the
        // intent.
        assertEquals(end, viewModel.stateFlowView.value.endDateText)
    }
}
