/*
 * Closed set of recording effects: confirm navigation carrying a video URI, a torch on/off value,
 * a toast message, gallery opening and page closing.
 */
package com.valrevan.gps.module.main.viewModel

sealed class RecordEffect {
    data class NavigateToConfirm(val videoUri: String) : RecordEffect()
    data class ToggleTorch(val enabled: Boolean) : RecordEffect()
    data class ShowToast(val message: String) : RecordEffect()
    data object OpenGallery : RecordEffect()
    data object ClosePage : RecordEffect()
    /** 录制达到时长上限。 */
    data object StopRecordingByTimeout : RecordEffect()
}
