package com.valrevan.gps.module.main

import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.main.viewModel.AnalysisListViewModel
import com.valrevan.gps.module.main.viewModel.AnalysisReportViewModel
import com.valrevan.gps.module.main.viewModel.BehaviorViewmodel
import com.valrevan.gps.module.main.viewModel.ServiceTabEvent
import com.valrevan.gps.module.pet.HomeNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BehaviorActivityTest {
    @Test fun behaviorAnalysisFromTheButlerShowsTheUploadsLeftAndTheReports() {
        val main = HomeNav.main()
        main.viewBinding.sideBarView.tvRobot.performClick()
        val butler = AppRun.open<AIButlerActivity>(AppRun.next(main)!!)
        ViewModelProvider(butler)[AIButlerViewModel::class.java].sendIntent(ServiceTabEvent.ClickBehavior)
        AppRun.idle(300)
        val behavior = AppRun.open<BehaviorActivity>((AppRun.next(butler) ?: AppRun.next())!!)
        val uploads = ViewModelProvider(behavior)[BehaviorViewmodel::class.java]
        assertTrue(AppRun.waitFor { uploads.state.remaining == 3 })

        // The history link starts the list as the screen does (ActivityUtils.startActivity).
        val list = AppRun.open(AnalysisListActivity::class.java)
        val reports = ViewModelProvider(list)[AnalysisListViewModel::class.java]
        assertTrue(AppRun.waitFor { reports.state.items.size == 2 })
        val first = reports.state.items[0]
        val report = AppRun.open(AnalysisReportActivity::class.java) {
            putExtra("extra_task_id", first.taskId); putExtra("extra_report_id", first.reportId)
        }
        val read = ViewModelProvider(report)[AnalysisReportViewModel::class.java]
        assertTrue(AppRun.waitFor { read.state.result != null })
        assertEquals("Playing", read.state.result!!.behaviorLabel)
    }
}
