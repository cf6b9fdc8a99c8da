/*
 * Source-retained IntDef for the three setting categories: push, alarm and ring, coded 0 to 2.
 * Lint rejects other Int values passed where a SettingType is expected.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(SettingType.PUSH_TYPE, SettingType.ALARM_TYPE,SettingType.RING_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SettingType {

    companion object {
        /**
         * 推送设置
         */
        const val PUSH_TYPE = 0

        /**
         * 告警设置
         */
        const val ALARM_TYPE = 1

        /**
         * 响铃设置
         */
        const val RING_TYPE = 2
    }
}
