/*
 * Runs a loading screen for a video behavior analysis. It reads a video URI and three selection
 * strings from the launching intent and sends them to the view model as a start intent, then
 * renders the view model's state in Compose. Two coroutines observe the view model. One collects
 * effects to show toasts, or to navigate to the report, list, record or home screens and close.
 * The other collects state while started to show or dismiss a result dialog whose buttons send
 * further intents back to the view model.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.BehaviorAnalysisLoadingScreen
import com.valrevan.gps.module.main.viewModel.BehaviorAnalysisDialogState
import com.valrevan.gps.module.main.viewModel.BehaviorAnalysisEvent
import com.valrevan.gps.module.main.viewModel.BehaviorAnalysisLoadingViewModel
import com.valrevan.gps.module.main.viewModel.BehaviorAnalysisLoadingIntent
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.launch

class BehaviorAnalysisLoadingActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {
    private val viewModel by viewModels<BehaviorAnalysisLoadingViewModel>()
    /**
     * Holds the dialog this instance last created, so showResultDialog can avoid stacking a second
     * copy and can dismiss it when the state clears it.
     */
    private var dialogTips: DialogTips? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentByTag("BehaviorAnalysisResultDialog") as? DialogTips)?.dismissAllowingStateLoss()
        // Missing extras become empty strings, so the start intent never carries nulls.
        val videoUri = intent.getStringExtra(EXTRA_VIDEO_URI).orEmpty()
        val sceneValue = intent.getStringExtra(EXTRA_SCENE_VALUE).orEmpty()
        val petStatusValue = intent.getStringExtra(EXTRA_PET_STATUS_VALUE).orEmpty()
        val videoObjectValue = intent.getStringExtra(EXTRA_VIDEO_OBJECT_VALUE).orEmpty()

        viewModel.sendIntent(
            BehaviorAnalysisLoadingIntent.StartAnalysis(
                videoUri = videoUri,
                sceneValue = sceneValue,
                petStatusValue = petStatusValue,
                videoObjectValue = videoObjectValue,
            )
        )

        // This collector is not wrapped in repeatOnLifecycle, so it keeps running from creation
        // until the scope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is BehaviorAnalysisEvent.ShowToast -> ToastUtils.showShort(event.message)
                    is BehaviorAnalysisEvent.NavigateAnalysisReport -> {
                        // Each navigation branch starts its target and then finishes this
                        // activity, so the loading screen does not stay in the back stack.
                        startActivity(
                            Intent(this@BehaviorAnalysisLoadingActivity, AnalysisReportActivity::class.java).apply {
                                putExtra(EXTRA_TASK_ID, event.taskId)
                                putExtra(EXTRA_REPORT_ID, event.reportId)
                            }
                        )
                        finish()
                    }
                    BehaviorAnalysisEvent.NavigateAnalysisList -> {
                        startActivity(Intent(this@BehaviorAnalysisLoadingActivity, AnalysisListActivity::class.java))
                        finish()
                    }
                    BehaviorAnalysisEvent.NavigateBehaviorRecord -> {
                        startActivity(
                            Intent(this@BehaviorAnalysisLoadingActivity, BehaviorRecordActivity::class.java).apply {
                                // Combining CLEAR_TOP with SINGLE_TOP reuses an existing instance
                                // of the target in the task and removes activities above it,
                                // rather than adding a new copy.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            }
                        )
                        finish()
                    }
                    BehaviorAnalysisEvent.NavigateBehaviorHome -> {
                        startActivity(
                            Intent(this@BehaviorAnalysisLoadingActivity, BehaviorActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            }
                        )
                        finish()
                    }
                    BehaviorAnalysisEvent.ClosePage -> finish()
                }
            }
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. Because the state flow
            // replays its current value to each new collector, the dialog is re-evaluated every
            // time the activity is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    showResultDialog(state.dialog)
                }
            }
        }

        viewBinding.composeView.setContent {
            // Compose observes the same state separately to draw the loading content. Its cancel
            // action sends ClickBackToList, while the toolbar back button only finishes the
            // activity.
            val state by viewModel.stateFlow.collectAsState()
            ComposeNavigationPage(title = "", onBackClick = ::finishAfterTransition, backgroundIcon = R.drawable.O) {
                BehaviorAnalysisLoadingScreen(
                    state = state,
                    onCancel = { viewModel.sendIntent(BehaviorAnalysisLoadingIntent.ClickBackToList) }
                )
            }
        }
    }

    override fun onDestroy() {
        dialogTips = null
        super.onDestroy()
    }

    private fun showResultDialog(dialogState: BehaviorAnalysisDialogState?) {
        val currentDialog = dialogTips
        // A null dialog state means no dialog is wanted, so any current dialog is dismissed and
        // forgotten.
        if (dialogState == null) {
            currentDialog?.dismissAllowingStateLoss()
            dialogTips = null
            return
        }
        // The same dialog state can arrive repeatedly, and this guard keeps a visible dialog from
        // being shown twice. A dialog that exists but is not showing gets replaced.
        if (currentDialog?.dialog?.isShowing == true) return
        dialogTips = DialogTips()
            .setTitle(getString(R.string.De))
            .setMessage(dialogState.message)
            .setCloseVisible(false)
            .setTouchable(false)
            .setCancelText(getString(R.string.R0))
            .setConfirmText(getString(R.string.h1))
            .setCancelListener { _, _ -> viewModel.sendIntent(BehaviorAnalysisLoadingIntent.ClickDialogBack) }
            .setConfirmListener { _, _ ->
                viewModel.sendIntent(BehaviorAnalysisLoadingIntent.ClickDialogRetry)
                // Retry finishes this activity right after sending its intent, whereas the cancel
                // button only sends ClickDialogBack.
                finish()
            }
        // This tag matches the one looked up in onCreate when clearing a restored dialog.
        dialogTips?.show(supportFragmentManager, "BehaviorAnalysisResultDialog")
    }

    companion object {
        /**
         * These are the keys for the extras read in onCreate and for the IDs passed to the report
         * screen.
         */
        private const val EXTRA_VIDEO_URI = "extra_video_uri"
        private const val EXTRA_SCENE_VALUE = "extra_scene_value"
        private const val EXTRA_PET_STATUS_VALUE = "extra_pet_status_value"
        private const val EXTRA_VIDEO_OBJECT_VALUE = "extra_video_object_value"
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val EXTRA_REPORT_ID = "extra_report_id"
    }
}
