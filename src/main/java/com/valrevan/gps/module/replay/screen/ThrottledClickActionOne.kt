/*
 * Turns a click into onAction(ReplayAction.SelectQuickDate(level)) at most once per intervalMs,
 * keeping the last accepted time in lastClickState via ThrottledZoomModifier's helpers.
 */
package com.valrevan.gps.module.replay.screen

import android.os.SystemClock

import androidx.compose.runtime.MutableState

import com.valrevan.gps.module.replay.ReplayAction

class ThrottledClickActionOne(
    val intervalMs: Long,
    val lastClickState: MutableState<Long>,
    val onAction: (ReplayAction) -> Unit,
    val level: Int
) : () -> Unit {

    // Ignores clicks that arrive within intervalMs of the last accepted one
    fun performClick() {
        val now = SystemClock.elapsedRealtime()
        // E.g. interval 500, last accept 10000: a click at 10300 is dropped and the time kept; one
        // at 10500 sends the action.
        if (now - ThrottledZoomModifier.readLastClick(lastClickState) >= intervalMs) {
            ThrottledZoomModifier.writeLastClick(lastClickState, now)
            onAction(ReplayAction.SelectQuickDate(level))
        }
    }

    override fun invoke() {
        performClick()
    }
}
