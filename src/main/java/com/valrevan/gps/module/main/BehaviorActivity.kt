/*
 * Hosts a Compose behavior screen and reacts to its upload requests. Each resume asks the view
 * model to load the count. When the screen requests an upload with a remaining count, either a
 * limit dialog appears or the JumpToUpload intent goes to the view model. A collector on the view
 * model's effect flow handles NavigateToUpload events: it checks the remaining count again, then
 * shows the same dialog or opens BehaviorRecordActivity.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.BehaviorScreen
import com.valrevan.gps.module.main.viewModel.BehaviorViewmodel
import com.valrevan.gps.module.main.viewModel.UploadAction
import com.valrevan.gps.module.main.viewModel.UploadEvent
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.launch

class BehaviorActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {
    private val viewModel: BehaviorViewmodel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it stops only when the activity is destroyed and
        // still handles events while paused.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { event ->
                when (event) {
                    is UploadEvent.NavigateToUpload -> {
                        val remaining = event.remaining
                        // Zero and negative counts both mean no uploads are left; for example,
                        // remaining 0 shows the dialog and remaining 1 opens the record screen.
                        if (remaining <= 0) {
                            DialogTips().setTitle(StringUtils.getString(R.string.k0))
                                .setMessage(getString(R.string.T2))
                                .setTouchable(false)
                                .show(supportFragmentManager, "BehaviorLimitDialog")
                        } else {
                            ActivityUtils.startActivity(BehaviorRecordActivity::class.java)
                        }
                    }
                }
            }
        }
        viewBinding.composeView.setContent {
            BehaviorContent(activity = this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume refreshes the count after the user returns from another screen,
        // such as the record screen.
        viewModel.sendIntent(UploadAction.LoadCount)
    }

    /**
     * These helpers live in the companion and have no instance, so each one needs the activity
     * passed in to reach its view model and fragment manager.
     */
    companion object {
        private fun openAnalysisList() {
            ActivityUtils.startActivity(AnalysisListActivity::class.java)
        }

        // Shows the limit dialog when no uploads remain, otherwise asks the view model to continue.
        private fun onLimitChecked(activity: BehaviorActivity, remaining: Int) {
            if (remaining <= 0) {
                DialogTips().setTitle(StringUtils.getString(R.string.k0))
                    .setMessage(activity.getString(R.string.T2))
                    .setTouchable(false)
                    .show(activity.supportFragmentManager, "BehaviorLimitDialog")
            } else {
                // Navigation is not done here; the effect-flow collector in onCreate handles any
                // resulting NavigateToUpload event.
                activity.viewModel.sendIntent(UploadAction.JumpToUpload)
            }
        }

        @Composable
        private fun BehaviorContent(activity: BehaviorActivity) {
            // The page has an empty title, and its right-side action opens the analysis list.
            ComposeNavigationPage(
                title = "",
                onBackClick = { activity.finishAfterTransition() },
                backgroundIcon = R.drawable.O,
                rightTitle = stringResource(R.string.x7),
                onRightClick = { openAnalysisList() },
                content = {
                    BehaviorScreen(
                        viewmodel = activity.viewModel,
                        onJumpToUpload = { remaining -> onLimitChecked(activity, remaining) }
                    )
                }
            )
        }
    }
}
