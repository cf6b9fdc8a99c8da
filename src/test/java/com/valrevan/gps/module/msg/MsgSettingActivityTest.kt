/*
 * Tests three message settings against the backend's records. The push switch is reached from the
 * message screen. The alarm-type list and the ring screen are opened directly after
 * Tracker.home(1) sets up the session. Each check waits until both the screen and the stored
 * record agree, and Tracker.reset runs after each test.
 */
package com.valrevan.gps.module.msg

import android.widget.CompoundButton
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.command.Tracker
import com.valrevan.gps.module.main.MessageActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgSettingActivityTest {
    /**
     * This resets the shared Tracker state after every test.
     */
    @After fun tearDown() = Tracker.reset()

    @Test fun thePushSwitchShowsTheSavedStateAndTurnsOff() {
        val home = Tracker.home(1)
        AppRun.view(home, "ivMessage").performClick()
        val messages = Tracker.opened<MessageActivity>(home.requireActivity())
        AppRun.view(messages, "ivSetting").performClick()
        val screen = Tracker.opened<MsgSettingActivity>(messages)
        val push = AppRun.view(screen, "scMessagePush") as CompoundButton
        // The switch must start checked, as the stored push setting is on.
        assertTrue(AppRun.waitFor { push.isChecked })
        push.performClick()
        // The first pushSettings record must turn off after a single tap.
        assertTrue(AppRun.waitFor { !Tracker.backend.items("pushSettings")[0].get("isOpen").asBoolean })
    }

    @Test fun alarmTypesAreListedFromTheServerAndOneSwitchesOn() {
        Tracker.home(1)
        // Nothing in the app opens the alarm types; the screen is opened itself.
        val screen = AppRun.open(AlarmSettingActivity::class.java)
        val list = AppRun.view(screen, "viewRecycler") as com.valrevan.gps.base.list.XRecyclerView
        // The backend's two alarm switches appear as two rows.
        assertTrue(AppRun.waitFor { list.viewData.size == 2 })
        Tracker.clickRow(list, 0)
        val low = Tracker.backend.items("alarmSwitches").first { it.get("type").asInt == 0 }
        // The row's item and the backend record for type 0 must both show the switch as open.
        assertTrue(AppRun.waitFor { low.get("isOpen").asBoolean && (list.viewData[0] as com.valrevan.gps.item.PushInfoItem).value.isOpen })
    }

    @Test fun theRingChosenIsSavedAndTheScreenCloses() {
        Tracker.home(1)
        // Nothing in the app opens the ring setting; the screen is opened itself.
        val screen = AppRun.open(RingSettingActivity::class.java) { putExtra("ring", 1) }
        AppRun.view(screen, "musicRv3").performClick()
        AppRun.view(AppRun.view(screen, "viewNavigation"), "tvRightTitle1").performClick()
        val ring = Tracker.backend.items("pushSettings").first { it.get("pushType").asInt == 2 }
        // Choosing musicRv3 and tapping the right title saves ring 3 into the pushSettings record
        // with pushType 2, and the screen then closes.
        assertTrue(AppRun.waitFor { ring.get("ring").asInt == 3 && screen.isFinishing })
    }
}
