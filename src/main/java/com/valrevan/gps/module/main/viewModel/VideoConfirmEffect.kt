package com.valrevan.gps.module.main.viewModel

/**
 * VideoConfirm Screen MVI Effect
 * One-time events that should not be part of state
 */
sealed class VideoConfirmEffect {
    /**
     * Carries the video URI as a plain String, not Uri.
     */
    data class NavigateNext(val videoUri: String) : VideoConfirmEffect()
    data object ClosePage : VideoConfirmEffect()
    data class ShowToast(val message: String) : VideoConfirmEffect()
}
