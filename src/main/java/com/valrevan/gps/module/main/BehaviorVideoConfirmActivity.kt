/*
 * Shows a video chosen on an earlier screen and asks the user to confirm or cancel it. The video
 * URI string comes from the launching Intent and goes to the view model. The view model's state
 * flow then drives playback: each time the URI in the state changes to a non-blank value, the
 * embedded VideoView loads it and loops it. Button taps go back to the view model as events.
 * One-shot effects from the effect flow go through a nested collector that shows a toast, closes
 * the page or forwards the URI to the next screen. The videoView field is shared by the Compose
 * factory, playback and onDestroy.
 */
package com.valrevan.gps.module.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.LayoutComposeBinding
import com.valrevan.gps.module.main.screen.BehaviorVideoConfirmScreen
import com.valrevan.gps.module.main.viewModel.BehaviorVideoConfirmViewModel
import com.valrevan.gps.module.main.viewModel.BehaviorVideoEvent
import com.valrevan.gps.module.main.viewModel.VideoConfirmEffect
import com.valrevan.gps.util.dpDimension
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BehaviorVideoConfirmActivity : BaseActivity<LayoutComposeBinding>(LayoutComposeBinding::inflate) {

    companion object

    private val viewModel by viewModels<BehaviorVideoConfirmViewModel>()

    /** 让 Compose 层 VideoView 与 Activity 生命周期保持一致 */
    private var videoView: VideoView? = null

    override fun initSystemBar(isDark: Boolean) {
        // Ignores the requested value and always passes false to the base implementation.
        super.initSystemBar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ✅ 从 Intent 取视频 Uri
        val videoUriStr = intent.getStringExtra("extra_video_uri").orEmpty()
        // A missing extra becomes an empty string, which the blank check in the LaunchedEffect
        // later skips, so nothing is played.
        viewModel.sendIntent(BehaviorVideoEvent.SetVideo(videoUriStr))

        // ✅ 副作用统一收敛到 ActionCollector（Toast/Finish/跳转）
        lifecycleScope.launch {
            // Collection starts before the content is set and runs in lifecycleScope, so it is
            // cancelled when the activity is destroyed.
            viewModel.effectFlow.collect(ActionCollector(this@BehaviorVideoConfirmActivity))
        }

        viewBinding.composeView.setContent {
            // ✅ Flow -> ViewState
            val uiState by viewModel.stateFlow.collectAsState()
            // ✅ 轻量副作用下沉：状态变化时做一次性动作（这里用于视频切换自动播放）
            LaunchedEffect(uiState.videoUri) {
                // The effect is keyed on the URI, so it reruns only when the URI changes. Blank
                // values are skipped so that Uri.parse never receives an empty source.
                if (uiState.videoUri.isNotBlank()) {
                    playVideo(Uri.parse(uiState.videoUri))
                }
            }

            BehaviorVideoConfirmScreen(
                content = {
                    // 使用 AndroidView，把 VideoView 挂进来
                    val boxModifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = dpDimension(R.dimen.video_vertical_padding))
                    AndroidView(
                        factory = { ctx ->
                            VideoView(ctx).also {
                                // The view is kept in the field because playVideo and onDestroy
                                // work through it rather than through Compose. The update block
                                // reassigns the same instance.
                                videoView = it
                            }
                        },
                        modifier = boxModifier,
                        update = {
                            videoView = it
                        },
                    )
                },
                onCancel = {
                    // ✅ 意图下发
                    viewModel.sendIntent(BehaviorVideoEvent.ClickClose)
                },
                onConfirm = {
                    viewModel.sendIntent(BehaviorVideoEvent.ClickConfirm)
                },
            )
        }
    }

    /** 设置视频源，准备完成后循环播放 */
    private fun playVideo(uri: Uri) {
        // If the view has not been created yet, the call does nothing and no video is set.
        videoView?.let { view ->
            view.setVideoURI(uri)
            // Looping and start wait for the prepared callback because the MediaPlayer only exists
            // once preparation has finished.
            view.setOnPreparedListener { player ->
                player.isLooping = true
                view.start()
            }
        }
    }

    override fun onDestroy() {
        // Stops playback and drops the reference before the base teardown, so the destroyed
        // activity no longer holds the view.
        videoView?.stopPlayback()
        videoView = null
        super.onDestroy()
    }

    /** Effect 收集器 */
    private class ActionCollector(
        private val activity: BehaviorVideoConfirmActivity,
    ) : FlowCollector<VideoConfirmEffect> {

        override suspend fun emit(value: VideoConfirmEffect) {
            handleEvent(value)
        }

        private fun handleEvent(event: VideoConfirmEffect) {
            when (event) {
                is VideoConfirmEffect.ShowToast -> ToastUtils.showShort(event.message)
                VideoConfirmEffect.ClosePage -> activity.finish()
                is VideoConfirmEffect.NavigateNext -> {
                    // ✅ 携带视频 Uri 跳转到下一页
                    val intent = Intent(activity, BehaviorNextActivity::class.java)
                    // Uses the same extra key that onCreate reads, so the next screen can receive
                    // the URI the same way.
                    intent.putExtra("extra_video_uri", event.videoUri)
                    activity.startActivity(intent)
                    // Finishing after starting the next screen removes this page from the back
                    // stack.
                    activity.finish()
                }
            }
        }
    }
}
