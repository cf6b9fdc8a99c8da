/*
 * Defines the voice mode codes as a source-retained IntDef whose nine values run from -2 to 8.
 * Negative codes select the settings modes, 0 closes, and the comments below group the other codes
 * by device family.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    VoiceState.PACKAGE,
    VoiceState.SENSITIVITY,
    VoiceState.CLOSE,
    VoiceState.VOICE_CONTROL,
    VoiceState.PERSISTENT,
    VoiceState.MANUAL,
    VoiceState.REQUESTING_PERSISTENT,
    VoiceState.REQUESTING_CONTROL,
    VoiceState.REQUESTING_MANUAL
)
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceState {

    /**
     * The codes skip 4 and 5, so lint rejects those values. The three REQUESTING constants are
     * declared out of numeric order: 7, then 6, then 8.
     */
    companion object {

        // 灵敏度降噪开关模式
        const val SENSITIVITY = -2

        // 音量设置模式
        const val PACKAGE = -1

        // 语音控制模式
        const val VOICE_CONTROL = 1

        // ============ 语音狗工作模式 ============

        // 关闭模式
        const val CLOSE = 0

        // ============ 控制狗 ============
        // 持续模式
        const val PERSISTENT = 2

        // 手动监听模式
        const val MANUAL = 3

        // ============ 泡泡狗 ============
        // 持续模式
        const val REQUESTING_PERSISTENT = 7

        // 手动监听模式
        const val REQUESTING_CONTROL = 6

        // loading状态
        const val REQUESTING_MANUAL = 8

    }
}
