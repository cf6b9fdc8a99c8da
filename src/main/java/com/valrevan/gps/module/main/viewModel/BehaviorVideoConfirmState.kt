package com.valrevan.gps.module.main.viewModel

/**
 * ai行为识别视频确认 状态
 */
data class BehaviorVideoConfirmState(
    val videoUri: String = ""
)
