/*
 * Immutable snapshot of recording status, elapsed milliseconds and flash toggle.
 */
package com.valrevan.gps.module.main.viewModel

data class BehaviorRecordState(
    val isRecording: Boolean = false,
    val elapsedMs: Long = 0L,
    val flashEnabled: Boolean = false
)
