/*
 * Defines the two map layer codes, normal 1 and satellite 2. @IntDef lets lint flag any other Int
 * used where this annotation is applied.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 地图图层类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(LayerType.NORMAL, LayerType.SATELLITE)
annotation class LayerType {
    companion object {
        const val NORMAL: Int = 1//普通
        const val SATELLITE: Int = 2//卫星
    }
}
