/*
 * Source-retained IntDef for voice quality: 0 is common and 1 is high definition. Lint flags any
 * other Int passed as a VoiceQuality.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(VoiceQuality.COMMON, VoiceQuality.HIGH)
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceQuality {

    companion object {

        /**
         * 普通
         */
        const val COMMON = 0

        /**
         * 高清
         */
        const val HIGH = 1
    }
}
