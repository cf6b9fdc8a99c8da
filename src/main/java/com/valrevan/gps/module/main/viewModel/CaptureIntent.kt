package com.valrevan.gps.module.main.viewModel

/**
 * Capture screen MVI intents.
 * User actions that can be dispatched to the ViewModel.
 */
sealed class CaptureIntent {
    /** Scanner returned a result */
    data class OnScanResult(val data: String) : CaptureIntent()
    /** User clicked the bind device button */
    data object BindDevice : CaptureIntent()
    /** User clicked the bind bluetooth button */
    data object BindBluetooth : CaptureIntent()
    /** Dismiss the error dialog */
    data object DismissErrorDialog : CaptureIntent()
    /** User cancelled */
    data object Cancel : CaptureIntent()
    /** User skipped */
    data object Skip : CaptureIntent()
    /** Dismiss the bottom dialog */
    data object DismissBottomDialog : CaptureIntent()
    /** User requested to show bottom dialog */
    data object ShowBottomDialog : CaptureIntent()
    /** User clicked the flash toggle button */
    data object ToggleFlash : CaptureIntent()
    /** User clicked to pick from album */
    data object PickFromAlbum : CaptureIntent()
}
