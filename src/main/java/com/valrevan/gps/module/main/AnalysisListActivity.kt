/*
 * Hosts a Compose list of analyses inside a navigation page with a back action. The activity's
 * view model is passed to AnalysisListScreen, which reports a chosen task id and report id through
 * onNavigate. openReport puts both ids into an intent for AnalysisReportActivity.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.AnalysisListScreen
import com.valrevan.gps.module.main.viewModel.AnalysisListViewModel
import com.valrevan.gps.widget.ComposeNavigationPage

class AnalysisListActivity :
    BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    private val viewModel by viewModels<AnalysisListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.composeView.setContent { renderContent() }
    }

    @Composable
    private fun renderContent() {
        ComposeNavigationPage(
            title = stringResource(id = R.string.analysis_list_title),
            onBackClick = { finishAfterTransition() },
            leftIcon = R.drawable.drawable2131230959,
        ) {
            AnalysisListContent()
        }
    }

    @Composable
    private fun AnalysisListContent() {
        // The activity-scoped view model is read into a local and passed down, so the screen uses
        // the same instance across recompositions.
        val viewModel = this.viewModel
        AnalysisListScreen(
            viewModel = viewModel,
            onNavigate = { taskId, reportId -> openReport(taskId, reportId) }
        )
    }

    private fun openReport(taskId: String, reportId: String) {
        val intent = Intent(this, AnalysisReportActivity::class.java).apply {
            // The extras use plain string keys, so the report screen has to read exactly these two
            // names.
            putExtra("extra_task_id", taskId)
            putExtra("extra_report_id", reportId)
        }
        startActivity(intent)
    }
}
