/*
 * Hosts a Compose page where the user picks a scene, a pet status and a video object for a
 * recorded video, then either goes back to recording or moves on to analysis loading. onCreate
 * hands the video URI from the launching intent to the view model, collects its one-off navigation
 * effects and renders its state. Every UI callback becomes a BehaviorIntent sent to the view
 * model, which decides which effect to emit.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.BehaviorNextScreen
import com.valrevan.gps.module.main.viewModel.AnalysisNavigation
import com.valrevan.gps.module.main.viewModel.BehaviorIntent
import com.valrevan.gps.module.main.viewModel.BehaviorNextViewModel
import com.valrevan.gps.widget.ComposeNavigationPage
import kotlinx.coroutines.launch

class BehaviorNextActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    private val viewModel: BehaviorNextViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the view model always receives a non-null
        // URI.
        val videoUri = intent.getStringExtra("extra_video_uri").orEmpty()
        viewModel.sendIntent(BehaviorIntent.SetVideoUri(videoUri))
        // Effects are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is AnalysisNavigation.ShowToast -> ToastUtils.showShort(effect.message)
                    AnalysisNavigation.NavigateBack -> {
                        val intent = Intent(this@BehaviorNextActivity, BehaviorRecordActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP returns to an existing BehaviorRecordActivity
                        // in the task, removing the activities above it and reusing that instance
                        // rather than creating a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        finish()
                    }
                    is AnalysisNavigation.NavigateAnalysisLoading -> {
                        val intent = Intent(this@BehaviorNextActivity, BehaviorAnalysisLoadingActivity::class.java)
                        // The four extras come from the effect, not from the rendered state, so
                        // the loading page receives exactly the values the view model emitted.
                        intent.putExtra("extra_video_uri", effect.videoUri)
                        intent.putExtra("extra_scene_value", effect.sceneValue)
                        intent.putExtra("extra_pet_status_value", effect.petStatusValue)
                        intent.putExtra("extra_video_object_value", effect.videoObjectValue)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }

        viewBinding.composeView.setContent {
            // collectAsState recomposes the screen each time stateFlow emits a new state.
            val state by viewModel.stateFlow.collectAsState()
            ComposeNavigationPage(
                title = "",
                onBackClick = { finishAfterTransition() },
                backgroundIcon = R.drawable.bg_behavior_next_page,
                content = {
                    BehaviorNextScreen(
                        state = state,
                        onSceneSelected = { viewModel.sendIntent(BehaviorIntent.SelectScene(it)) },
                        onPetStatusSelected = { viewModel.sendIntent(BehaviorIntent.SelectPetStatus(it)) },
                        onVideoObjectSelected = { viewModel.sendIntent(BehaviorIntent.SelectVideoObject(it)) },
                        onFirstButtonClick = { viewModel.sendIntent(BehaviorIntent.ClickRetryUpload) },
                        onSecondButtonClick = { viewModel.sendIntent(BehaviorIntent.ClickStartInterpretation) }
                    )
                }
            )
        }
    }

    companion object
}
