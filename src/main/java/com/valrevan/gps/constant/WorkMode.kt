/*
 * Lists device work-mode codes from UNKNOWN (-1) through PERFORMANCE_MODE (8) under a
 * source-retained IntDef, so lint checks annotated Int values. Codes 6 to 8 are all real-time
 * variants, split by device generation and reporting behavior.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    WorkMode.UNKNOWN,
    WorkMode.CLOSE_MODE,
    WorkMode.POWER_MODE,
    WorkMode.CAPABILITY_MODE,
    WorkMode.NORMAL_MODE,
    WorkMode.SECOND_MODE,
    WorkMode.MANUAL_MODE,
    WorkMode.REAL_TIME,
    WorkMode.AWAIT_MODE,
    WorkMode.PERFORMANCE_MODE
)
@Retention(AnnotationRetention.SOURCE)
annotation class WorkMode {

    companion object {

        // 未获取到模式
        const val UNKNOWN = -1

        // 关机模式
        const val CLOSE_MODE = 0

        // 省电模式
        const val POWER_MODE = 1

        // 超省电模式
        const val CAPABILITY_MODE = 3

        // 普通模式
        const val NORMAL_MODE = 2

        // 二代APP
        const val SECOND_MODE = 4

        // 手动模式
        const val MANUAL_MODE = 5

        // 实时模式(T2等新款)
        const val REAL_TIME = 6

        // 实时模式（3代设备等待上报模式【放的不动,定位间隔】）
        const val AWAIT_MODE = 7

        // 实时模式（3代设备性能模式【放的动,定位间隔】）
        const val PERFORMANCE_MODE = 8

        // 后台下发其他模式
        const val OTHER_MODE = -2
    }
}
