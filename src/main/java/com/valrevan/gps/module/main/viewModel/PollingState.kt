/*
 * Poll outcomes: still running, stopped with a message, succeeded with two IDs, or failed with a
 * message and retry mode.
 */
package com.valrevan.gps.module.main.viewModel

sealed class PollingState {
    data object InProgress : PollingState()
    data class StopPolling(val message: String) : PollingState()
    data class Success(val taskId: String, val reportId: String) : PollingState()
    data class Failed(val message: String, val retryMode: RetryMode) : PollingState()
}
