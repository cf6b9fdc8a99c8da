/*
 * Pairs a dialog's message text with a RetryMode value.
 */
package com.valrevan.gps.module.main.viewModel

data class BehaviorAnalysisDialogState(
    val message: String,
    val retryMode: RetryMode,
)
