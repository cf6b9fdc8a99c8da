/*
 * Provides a no-ripple click modifier that drops repeat taps arriving too soon after the last
 * accepted one. Modifier.commonClick builds a CommonClickModifier, whose throttledClick remembers
 * the last accepted time per call site and attaches a ThrottledClickAction as the clickable
 * handler. Each tap compares SystemClock.elapsedRealtime against that stored time before
 * forwarding to onClick.
 */
package com.valrevan.gps.module.main.component

import android.os.SystemClock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Holds only configuration and is rebuilt on each composition; the throttle state lives in
 * remembered values, not in this object.
 */
class CommonClickModifier(
    private val enabled: Boolean,
    private val throttleMillis: Long,
    private val onClick: () -> Unit
) {
    @Composable
    fun throttledClick(modifier: Modifier): Modifier {
        // Starts at 0, so the first tap passes as long as the device's uptime in milliseconds is
        // at least throttleMillis.
        val lastClickTime = remember { mutableStateOf(0L) }
        // Remembered so the clickable keeps one interaction source across recompositions even
        // though no indication is drawn.
        val interactionSource = remember { MutableInteractionSource() }

        // When enabled is false, clicks are not delivered at all, so the throttle never runs.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = ThrottledClickAction(
                intervalMillis = throttleMillis,
                onClick = onClick,
                lastClickTime = lastClickTime
            )
        )
    }

    /**
     * A new instance is created on each recomposition, but it shares the remembered state, so the
     * throttle window survives recomposition.
     */
    private class ThrottledClickAction(
        private val intervalMillis: Long,
        private val onClick: () -> Unit,
        private val lastClickTime: MutableState<Long>
    ) : () -> Unit {
        override fun invoke() {
            performClick()
        }

        // Ignores clicks that arrive within intervalMillis of the last accepted click.
        private fun performClick() {
            // elapsedRealtime is unaffected by wall-clock changes, so adjusting the system time
            // cannot reopen or lengthen the window.
            val now = SystemClock.elapsedRealtime()
            // With a 500ms interval, a tap at 10000 passes, one at 10300 is dropped without
            // updating the time, and one at 10500 passes because the check uses >=.
            if (now - getLastClickTime(lastClickTime) >= intervalMillis) {
                setLastClickTime(lastClickTime, now)
                onClick()
            }
        }
    }

    /**
     * Thin accessors that read and write the state's value.
     */
    private companion object {
        fun getLastClickTime(state: MutableState<Long>): Long = readLastClickTime(state)
        fun setLastClickTime(state: MutableState<Long>, value: Long) {
            writeLastClickTime(state, value)
        }

        private fun readLastClickTime(state: MutableState<Long>): Long = state.value
        private fun writeLastClickTime(state: MutableState<Long>, value: Long) {
            state.value = value
        }
    }
}

/**
 * A click without ripple that ignores repeat taps within throttleMillis of the last accepted one.
 */
@Composable
fun Modifier.commonClick(
    enabled: Boolean = true,
    throttleMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = CommonClickModifier(enabled, throttleMillis, onClick).throttledClick(this)
