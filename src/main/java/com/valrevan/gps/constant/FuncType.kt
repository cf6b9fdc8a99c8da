/*
 * Gives each function entry an int code, listed in @IntDef so lint flags any annotated value
 * outside the set. The thirty-three codes are distinct and fill the range -20 to 12 without gaps,
 * so a new one would take 13 or -21 depending on its sign, and it must also be added to the
 * @IntDef list.
 */
package com.valrevan.gps.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 功能类型分类
 * 如果添加了新的功能，保证数字唯一，负数表示点击后指令无状态，正数表示某些功能的开关
 */
@IntDef(
    FuncType.UNBIND,
    FuncType.VOICE,
    FuncType.TRACK,
    FuncType.UPLOAD,
    FuncType.FENCE,
    FuncType.STATISTICS,
    FuncType.ALARM,
    FuncType.HIGH_VOICE,
    FuncType.TARGET,
    FuncType.HEALTHY,
    FuncType.MEMBBERSHIP,
    FuncType.PETPROFILE,
    FuncType.AIHEALTHY,
    FuncType.VIB_ALARM,
    FuncType.REBOOT,
    FuncType.PET,
    FuncType.MONITOR_REAL,
    FuncType.WIFI,
    FuncType.NAVI,
    FuncType.CONTROL,
    FuncType.MONITOR,
    FuncType.HELP,
    FuncType.EXTRA_SERVICE,
    FuncType.TRIP_HISTORY,
    FuncType.DETAIL,
    FuncType.QUERY,
    FuncType.MORE,
    FuncType.WORK_MODE,
    FuncType.LJDW,
    FuncType.SOUND,
    FuncType.LIGHT,
    FuncType.REAL_TRACE,
    FuncType.LOCATION,
)
@Retention(AnnotationRetention.SOURCE)
annotation class FuncType {
    companion object {
        /**
         * Zero is neither negative nor positive, so UNBIND falls in neither group of the sign
         * rule.
         */
        const val UNBIND = 0 // 解除绑定
        const val VOICE = 1      // 语音监听
        const val TRACK = 2      // 定位
        const val UPLOAD = 3     // 数据上传间隔
        const val FENCE = 4      // 电子围栏
        const val STATISTICS = 5      // 步数报表
        const val ALARM = 6      // 闹钟设置
        const val HIGH_VOICE = 7  // 高清语音
        const val TARGET = 8      // 步数目标
        const val HEALTHY = 9    // 健康数据
        const val MEMBBERSHIP = 10        // 会员特权 ========
        const val PETPROFILE = 12        // 宠物档案
        /**
         * Declared after PETPROFILE, though its code is one lower.
         */
        const val AIHEALTHY = 11

        const val VIB_ALARM = -18      // 震动闹钟
        const val REBOOT = -16      // 重启设备
        const val PET = -17        // 宠物惊喜 ========

        const val MONITOR_REAL = -19 // 实时监控

        const val WIFI = -20      // wifi定位

        /**
         * Codes -1 through -15 run consecutively in declaration order.
         */
        const val NAVI = -1
        const val CONTROL = -2
        const val MONITOR = -3
        const val HELP = -4
        const val EXTRA_SERVICE = -5
        const val TRIP_HISTORY = -6
        const val DETAIL = -7
        const val QUERY = -8
        const val MORE = -9
        const val WORK_MODE = -10
        const val LJDW = -11
        const val SOUND = -12
        const val LIGHT = -13
        const val LOCATION = -14
        const val REAL_TRACE = -15
    }
}
