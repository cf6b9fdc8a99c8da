/*
 * Closed set of video confirm screen actions; SetVideo alone carries a payload, the video URI
 * string.
 */
package com.valrevan.gps.module.main.viewModel

/**
 * ai行为识别视频确认 事件
 */
sealed class BehaviorVideoEvent {
    data class SetVideo(val videoUri: String) : BehaviorVideoEvent()
    data object ClickConfirm : BehaviorVideoEvent()
    data object ClickClose : BehaviorVideoEvent()
}
