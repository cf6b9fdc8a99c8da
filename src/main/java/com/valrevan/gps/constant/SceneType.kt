/*
 * Lists the device scene codes as a source-retained IntDef, so lint checks that an annotated Int
 * holds one of these nine values. TextManger.getDeviceState compares a device's sceneType with
 * PHONE to decide whether an empty activation time matters.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    SceneType.PHONE,
    SceneType.PERSON,
    SceneType.ANIMAL,
    SceneType.WIRELESS,
    SceneType.WIREVOICE,
    SceneType.WIRE,
    SceneType.PET,
    SceneType.PET_WIFI,
    SceneType.PET_P2_P5
)
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    /**
     * The codes are not contiguous: after PET (7) they jump to 10 and 15. An annotated Int such as
     * 8, 9 or 11 therefore fails the lint check.
     */
    companion object {
        /**
         * 手机
         */
        const val PHONE = 1

        /**
         * 个人定位器
         */
        const val PERSON = 2

        /**
         * 动物定位器
         */
        const val ANIMAL = 3

        /**
         * 无线门磁
         */
        const val WIRELESS = 4

        /**
         * 无线声感
         */
        const val WIREVOICE = 5

        /**
         * 有线门磁
         */
        const val WIRE = 6

        /**
         * 宠物机
         */
        const val PET = 7

        /**
         * 宠物机（wifi版）
         */
        const val PET_WIFI = 10

        /**
         * 宠物机（P2_P5）
         */
        const val PET_P2_P5 = 15
    }
}
