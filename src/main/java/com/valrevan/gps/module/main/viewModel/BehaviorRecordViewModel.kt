/*
 * Drives the behaviour recording page: whether recording is on, the elapsed time capped at ten
 * seconds, and the flash toggle. Most intents simply become effects for the page, such as closing
 * it, opening the gallery, showing the confirm screen or a toast. Elapsed updates are clamped, and
 * reaching the cap while recording turns recording off and emits a timeout effect so the page
 * stops the recorder itself.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.base.BaseViewModel

class BehaviorRecordViewModel :
    BaseViewModel<BehaviorRecordState, RecordIntent, RecordEffect>(BehaviorRecordState()) {
    /**
     * A new recording always starts its timer from zero.
     */
    private fun reduceStartRecording(current: BehaviorRecordState): BehaviorRecordState =
        current.copy(isRecording = true, elapsedMs = 0L)

    /**
     * Flips the flash flag, not the recording flag.
     */
    private fun reduceToggleRecording(current: BehaviorRecordState): BehaviorRecordState =
        current.copy(flashEnabled = !current.flashEnabled)

    private fun reduceDuration(position: Long, current: BehaviorRecordState): BehaviorRecordState =
        current.copy(elapsedMs = position)

    override suspend fun onIntent(intent: RecordIntent) {
        when (intent) {
            RecordIntent.ClickBack -> {
                sendEffect(RecordEffect.ClosePage)
            }

            RecordIntent.ClickGallery -> {
                sendEffect(RecordEffect.OpenGallery)
            }

            RecordIntent.ToggleFlash -> {
                updateState { reduceToggleRecording(it) }
                // Reads the flag after the update, so the torch effect carries the new setting.
                sendEffect(RecordEffect.ToggleTorch(state.flashEnabled))
            }

            RecordIntent.StartRecording -> {
                updateState { reduceStartRecording(it) }
            }

            RecordIntent.StopRecording -> {
                // A stop while not recording leaves state untouched.
                if (state.isRecording) {
                    updateState { it.copy(isRecording = false) }
                }
            }

            is RecordIntent.UpdateElapsed -> {
                // An elapsed of 12500 is clamped to 10000 and a negative value to 0.
                val duration = intent.elapsedMs.coerceIn(0L, 10000L)
                updateState { reduceDuration(duration, current = it) }
                // The isRecording check makes the timeout effect fire only once, because recording
                // is already off for any later update at the cap.
                if (duration >= 10000L && state.isRecording) {
                    updateState { it.copy(isRecording = false) }
                    sendEffect(RecordEffect.StopRecordingByTimeout)
                }
            }

            is RecordIntent.VideoValidated -> {
                sendEffect(RecordEffect.NavigateToConfirm(intent.videoUri))
            }

            is RecordIntent.ShowError -> {
                sendEffect(RecordEffect.ShowToast(intent.message))
            }
        }
    }

    companion object

}
