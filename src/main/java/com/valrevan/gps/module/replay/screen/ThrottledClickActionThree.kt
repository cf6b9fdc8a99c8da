/*
 * Runs onClick at most once per intervalMs, keeping the last accepted click time in lastClickState
 * through ThrottledClickModifierThree's helpers.
 */
package com.valrevan.gps.module.replay.screen

import android.os.SystemClock

import androidx.compose.runtime.MutableState

class ThrottledClickActionThree(
    val intervalMs: Long,
    val lastClickState: MutableState<Long>,
    val onClick: () -> Unit
) : () -> Unit {

    // Ignores clicks that arrive within intervalMs of the last accepted one
    fun performClick() {
        val now = SystemClock.elapsedRealtime()
        // E.g. interval 500, last accept 10000: a click at 10300 is dropped and the time kept; one
        // at 10500 runs.
        if (now - ThrottledClickModifierThree.readLastClick(lastClickState) >= intervalMs) {
            ThrottledClickModifierThree.writeLastClick(lastClickState, now)
            onClick()
        }
    }

    override fun invoke() {
        performClick()
    }
}
