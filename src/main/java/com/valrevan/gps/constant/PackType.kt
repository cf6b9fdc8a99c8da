/*
 * Gives service package types as string codes checked by @StringDef. Matching is string equality,
 * so "1" matches BASE_SERVICE while the Int 1 or " 1" does not.
 */
package com.valrevan.gps.constant

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * describe: 服务包 type
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    PackType.BASE_SERVICE,
    PackType.FREE_SERVICE,
    PackType.PLATFORM_SERVICE,
    PackType.ACTIVATION_SERVICE,
    PackType.VOICE_SERVICE,
    PackType.HD_VOICE_SERVICE,
    PackType.TRACK_SERVICE,
    PackType.FRIEND_SERVICE,
    PackType.DATA_RECOVERY
)
annotation class PackType {

    companion object {
        const val BASE_SERVICE: String = "1"//基础服务包
        const val FREE_SERVICE: String = "2"//免费服务包
        const val PLATFORM_SERVICE: String = "3"//平台服务
        const val ACTIVATION_SERVICE: String = "4"//套餐设备兑换码
        const val VOICE_SERVICE: String = "5"//设备语音转文本
        const val HD_VOICE_SERVICE: String = "6"//设备文本转语音
        const val TRACK_SERVICE: String = "7"//轨迹服务
        /**
         * No code "8" is defined, so the list goes from 7 straight to 9. A value of "8" matches
         * none of these constants.
         */
        const val FRIEND_SERVICE: String = "9"//轨迹伴侣服务
        const val DATA_RECOVERY: String = "10"//恢复数据
    }

}
