/*
 * Shows the pet butler page in a Compose view and turns one-time effects from AIButlerViewModel
 * into navigation or toasts. onCreate first starts collecting effectFlow, then sets the composable
 * content. ButlerScreenContent wraps PetButlerContent in a navigation page with a back action.
 * PetButlerContent reads the selected pet from AppSession to compute the flag it passes to
 * AIButlerScreen, and routes the add-device click to the capture screen. Each effect type maps to
 * one action: open the health report, open behavior analysis with a tracked click, open an article
 * in WebActivity, or show a short toast.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.AIButlerScreen
import com.valrevan.gps.module.main.viewModel.AIButlerViewModel
import com.valrevan.gps.module.main.viewModel.NavigationEffect
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.widget.ComposeNavigationPage
import com.valrevan.gps.widget.zxing.CaptureActivity
import kotlinx.coroutines.launch

/**
 * AI 宠物管家主页
 */
class AIButlerActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {
    /**
     * Scoped to this activity, so the companion composables share this instance through
     * activity.viewModel instead of creating their own.
     */
    private val viewModel: AIButlerViewModel by viewModels()

    companion object {
        @Composable
        fun ButlerScreenContent(activity: AIButlerActivity) {
            ComposeNavigationPage(
                title = stringResource(R.string.ai_butler),
                onBackClick = {
                    activity.finishAfterTransition()
                },
                rightIcon = R.drawable.ic_nav_action,
            ) {
                PetButlerContent(activity = activity)
            }
        }

        @Composable
        fun PetButlerContent(activity: AIButlerActivity) {
            val viewModel = activity.viewModel
            // Read directly from AppSession each time this composable runs. For example, a
            // selected pet with deviceBound false gives true, while no selected pet gives false.
            val selectedPet = AppSession.selectedPet
            // 已选中宠物且未绑定设备
            val canUploadData = selectedPet != null && !selectedPet.deviceBound
            AIButlerScreen(
                viewModel = viewModel,
                isLoading = canUploadData,
                onQuizAddDevicesClick = {
                    launchPetCapture(activity)
                },
            )
        }

        private fun launchPetCapture(activity: AIButlerActivity) {
            val selectedPet = AppSession.selectedPet
            // petId is null when no pet is selected, and it is passed on unchanged.
            activity.startActivity(CaptureActivity.createIntent(context = activity, petId = selectedPet?.petId))
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in lifecycleScope until the activity is destroyed, so effects are also handled
        // while the activity is stopped.
        lifecycleScope.launch {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is NavigationEffect.NavigateToAIReport -> {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(AiHealthReportActivity::class.java)
                    }
                    is NavigationEffect.NavigateToBehavior -> {
                        // Only the behavior route logs an analytics click, and it does so before
                        // the screen opens.
                        AnalyticsTracker.trackClick("homePage_AIButler_behaviorAnalysis_click")
                        com.blankj.utilcode.util.ActivityUtils.startActivity(BehaviorActivity::class.java)
                    }
                    is NavigationEffect.NavigateToDetail -> {
                        // The article URL is built from the effect's articleId and opened without
                        // full-screen mode.
                        WebActivity.launch(
                            this@AIButlerActivity,
                            com.valrevan.gps.network.ConstantUrl.URL_ARTICLE(effect.articleId),
                            fullScreen = false,
                        )
                    }
                    is NavigationEffect.ShowToast -> ToastUtils.showShort(effect.message)
                }
            }
        }
        viewBinding.composeView.setContent {
            ButlerScreenContent(this)
        }
    }
}
