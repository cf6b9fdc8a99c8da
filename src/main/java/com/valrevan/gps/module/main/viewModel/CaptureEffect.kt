package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.R

/**
 * Capture screen MVI effects.
 * One-time events that should not be part of state.
 */
sealed class CaptureEffect {
    /** Navigate to main screen with the scan result */
    data class NavigateToMain(val result: String) : CaptureEffect()
    /** Navigate to login screen */
    data object NavigateToLogin : CaptureEffect()
    /** Navigate to bind device screen */
    data object NavigateToBindDevice : CaptureEffect()
    /** Navigate to pet welcome screen */
    data object NavigateToPetWelcome : CaptureEffect()
    /** Show a toast message */
    data class ShowToast(val message: String, val iconRes: Int = R.drawable.ic_smile_happy) : CaptureEffect()
    /** Finish the activity */
    data object Finish : CaptureEffect()
    /** Resume scanning */
    data object ResumeScanner : CaptureEffect()
    /** Request bluetooth permission */
    data object RequestBluetoothPermission : CaptureEffect()
    /** Request storage permission */
    data object RequestStoragePermission : CaptureEffect()
}
