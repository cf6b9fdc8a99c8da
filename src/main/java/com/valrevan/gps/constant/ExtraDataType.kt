/*
 * Defines int codes that @IntDef lets lint enforce wherever this annotation is applied; UNKNOWN,
 * at -1, sits outside the 0-based pair.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(ExtraDataType.UNKNOWN, ExtraDataType.POWER, ExtraDataType.VOLTAGE)
@Retention(AnnotationRetention.SOURCE)
annotation class ExtraDataType {
    companion object {
        const val UNKNOWN = -1
        const val POWER = 0
        const val VOLTAGE = 1
    }
}
