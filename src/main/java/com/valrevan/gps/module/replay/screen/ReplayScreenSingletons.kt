/*
 * Holds one composable lambda, built once by composableLambdaInstance with a fixed key and shared
 * by every caller through a static field. Given a g0 receiver, a composer and change bits, it
 * either skips to its group end or calls x0.b with the replay_label string, r1.b.j() and the
 * replay_label_text_size dimension read through spDimension.
 */
package com.valrevan.gps.module.replay.screen

import androidx.compose.foundation.layout.g0
import androidx.compose.material3.x0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.r1
import androidx.compose.ui.text.font.o

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.spDimension

object ReplayScreenSingletons {
    /**
     * Declared var, so assigning a new lambda changes it for every later reader.
     */
    @JvmField
    var replayLabelContent: Function3<g0, Composer, Int, Unit> =
        composableLambdaInstance(
            -1249503255,
            false,
            { _: g0, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // Taken when changed masked with 0x11 equals 16 and the composer is skipping:
                    // changed 16 skips, 17 or 0 composes; the g0 receiver is never read.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1249503255, changed, -1, "com.valrevan.gps.module.replay.screen.ComposableSingletons\$ReplayScreenKt.lambda\$-1249503255.<anonymous> (ReplayScreen.kt:551)")
                    }
                    // StringUtils.getString resolves the label from application resources rather
                    // than through the composer, on each composition.
                    x0.b(
                        StringUtils.getString(R.string.replay_label),
                        null,
                        r1.b.j(),
                        spDimension(R.dimen.replay_label_text_size, composer, 0),
                        null,
                        o.b.a(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196992,
                        0,
                        131026
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        ) as Function3<g0, Composer, Int, Unit>
}
