/*
 * Closed set of recording inputs: start, stop, elapsed-time updates in milliseconds, flash
 * toggling, back and gallery clicks, a validated video URI, and an error message.
 */
package com.valrevan.gps.module.main.viewModel

sealed class RecordIntent {
    data object StartRecording : RecordIntent()
    data object StopRecording : RecordIntent()
    data class UpdateElapsed(val elapsedMs: Long) : RecordIntent()
    data object ToggleFlash : RecordIntent()
    data object ClickBack : RecordIntent()
    data object ClickGallery : RecordIntent()
    data class VideoValidated(val videoUri: String) : RecordIntent()
    data class ShowError(val message: String) : RecordIntent()
}
