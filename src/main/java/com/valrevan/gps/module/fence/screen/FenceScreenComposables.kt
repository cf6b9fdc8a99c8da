/*
 * Holds one composable lambda instance in an object, so the same instance is reused. When invoked,
 * it may return early based on $changed and $composer.j(). Otherwise it calls x0.b with the
 * fenceManager string resource, the color r1.b.j() and the titleTextSize dimension from
 * spDimension. That call is wrapped in trace start and end calls when tracing is in progress.
 */
package com.valrevan.gps.module.fence.screen

import androidx.compose.foundation.layout.g0
import androidx.compose.material3.x0
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.k
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.r1
import androidx.compose.ui.res.j
import androidx.compose.ui.text.font.o
import com.valrevan.gps.R
import com.valrevan.gps.util.spDimension

object FenceScreenComposables {
    var `fenceManagerLambda`: (g0, k, Int) -> Unit =
        composableLambdaInstance(1232711941, false) g@{ scope: g0, `$composer`: k, `$changed`: Int ->
            if (`$changed` and 0b0001_0001 == 0b0001_0000 && `$composer`.j()) {
                `$composer`.L()
                return@g
            }
            if (isTraceInProgress()) {
                traceEventStart(1232711941, `$changed`, -1, "com.valrevan.gps.module.fence.screen.ComposableSingletons\$FenceManagerScreenKt.lambda\$1232711941.<anonymous> (FenceManagerScreen.kt:316)")
            }
            x0.b(
                j.a(
                    R.string.fenceManager,
                    `$composer`,
                    0
                ), null, r1.b.j(),
                spDimension(R.dimen.titleTextSize, `$composer`, 0), null, o.b.a(),
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 196992, 0, 131026
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (g0, k, Int) -> Unit
}
