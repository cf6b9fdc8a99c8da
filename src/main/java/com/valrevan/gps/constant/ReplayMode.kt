/*
 * Names the two replay modes, track playback (0) and real-time (1), as a source-retained IntDef
 * that lint uses to check annotated Int values.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(ReplayMode.TRACK_MODE, ReplayMode.REAL_TIME_MODE)
@Retention(AnnotationRetention.SOURCE)
annotation class ReplayMode {

    companion object {

        const val TRACK_MODE = 0
        const val REAL_TIME_MODE = 1
    }
}
