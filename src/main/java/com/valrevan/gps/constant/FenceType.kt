/*
 * Lists fence shapes as int codes that @IntDef lets lint enforce on annotated values.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The five codes run without gaps from 0 to 4, so a new shape would take 5.
 */
@IntDef(
    FenceType.CIRCLE,
    FenceType.POLY,
    FenceType.DIVISION,
    FenceType.SQUARE,
    FenceType.HEXAGON
)
@Retention(AnnotationRetention.SOURCE)
annotation class FenceType {
    companion object {
        const val CIRCLE = 0      // 圆形围栏
        const val POLY = 1        // 多边形围栏
        const val DIVISION = 2     // 行政区域围栏
        const val SQUARE = 3      // 矩形围栏
        const val HEXAGON = 4      // 六边形围栏
    }
}
