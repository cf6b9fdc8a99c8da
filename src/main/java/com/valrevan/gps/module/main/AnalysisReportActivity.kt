/*
 * Hosts a Compose screen for one analysis report. The task and report ids come from the launching
 * Intent and go to the view model as a Start intent. The view model's state is rendered by
 * AnalysisReportScreen, and its one-off effects show a toast or close the page. Like and dislike
 * taps are sent back to the view model as intents.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.AnalysisReportScreen
import com.valrevan.gps.module.main.viewModel.AnalysisReportViewModel
import com.valrevan.gps.module.main.viewModel.FeedbackIntent
import com.valrevan.gps.module.main.viewModel.PageEvent
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.launch

class AnalysisReportActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    private val viewModel: AnalysisReportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string through orEmpty, so Start always carries
        // non-null ids. onCreate runs again after a configuration change, and viewModels() keeps
        // the same view model, so Start is sent again to that instance.
        viewModel.sendIntent(
            FeedbackIntent.Start(
                taskId = intent.getStringExtra(EXTRA_TASK_ID).orEmpty(),
                reportId = intent.getStringExtra(EXTRA_REPORT_ID).orEmpty(),
            )
        )

        // The collector lives in lifecycleScope, so it is cancelled when the activity is
        // destroyed. It keeps collecting while the activity is stopped.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is PageEvent.ShowToast -> ToastUtils.showShort(event.message)

                    PageEvent.ClosePage -> {
                        finish()
                    }
                }
            }
        }

        viewBinding.composeView.setContent {
            ComposeContent()
        }
    }

    @Composable
    private fun ComposeContent() {
        // collectAsState recomposes this content each time stateFlow emits a new state.
        val uiState by viewModel.stateFlow.collectAsState()
        ComposeNavigationPage(
            title = stringResource(R.string.v0),
            onBackClick = { finishAfterTransition() },
            leftIcon = R.drawable.j
        ) {
            AnalysisReportScreen(
                state = uiState,
                onFirstFeedback = { viewModel.sendIntent(FeedbackIntent.ClickLike) },
                onSecondFeedback = { viewModel.sendIntent(FeedbackIntent.ClickDislike) },
            )
        }
    }

    companion object {
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val EXTRA_REPORT_ID = "extra_report_id"
    }

}
