/*
 * Builds a clickable Modifier whose taps reach onClick at most once per intervalMs. Inside one
 * replace group it remembers a MutableState<Long> for the last accepted click time, starting at 0,
 * and a MutableInteractionSource, then gives clickable a new ThrottledClickActionThree that reads
 * and writes that time through the companion helpers. Since the time lives in remembered state,
 * the throttle window survives recomposition though the action object is rebuilt each time.
 */
package com.valrevan.gps.module.replay.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ThrottledClickModifierThree(
    val enabled: Boolean,
    val intervalMs: Long,
    val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    fun clickableThrottled(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(736693928)
        if (isTraceInProgress()) {
            traceEventStart(736693928, changed, -1, "com.valrevan.gps.module.main.component.commonClick.<anonymous> (commonClick.kt:17)")
        }
        // Each rememberedValue call takes the next slot, so state then interaction source must
        // keep this order in every composition for the casts below to hold.
        var rememberedState = composer.rememberedValue()
        if (rememberedState === Composer.Empty) {
            rememberedState = mutableStateOf(0L)
            composer.updateRememberedValue(rememberedState)
        }
        val lastClickState = rememberedState as MutableState<Long>
        var interactionSource = composer.rememberedValue()
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // A null indication gives no press feedback; with enabled false, clickable ignores taps
        // and the action never runs.
        return modifier.clickable(
            interactionSource as MutableInteractionSource,
            null,
            enabled,
            onClick = ThrottledClickActionThree(intervalMs, lastClickState, onClick)
        ).also {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
        }
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return clickableThrottled(modifier, composer, changed)
    }

    companion object {
        fun readLastClick(state: MutableState<Long>): Long {
            return state.value
        }

        fun writeLastClick(state: MutableState<Long>, value: Long) {
            state.value = value
        }
    }
}
