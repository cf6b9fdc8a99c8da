/*
 * Gives Int codes for the coordinate system or map provider. The values are not contiguous: 4 and
 * 5 are unused and Gaode is 6. They therefore cannot serve as array indices and must be compared
 * against these constants.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 地图类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(MapType.ORIGINAL, MapType.BAIDU, MapType.GOOGLE, MapType.BING, MapType.GAODE)
annotation class MapType {
    companion object {
        const val ORIGINAL: Int = 0 //原始坐标系

        const val BAIDU: Int = 1 //百度
        const val GOOGLE: Int = 2 //谷歌
        const val BING: Int = 3//必应
        const val GAODE: Int = 6//高德
    }

}
