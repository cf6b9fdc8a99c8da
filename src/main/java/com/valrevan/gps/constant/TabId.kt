/*
 * Gives each main tab a fixed lowercase string id and wraps the five ids in a source-retained
 * StringDef. Lint then checks that an annotated String is one of them.
 */
package com.valrevan.gps.constant

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@StringDef(TabId.HOME, TabId.DATA, TabId.INFORMATION,TabId.MINE, TabId.MSG)
@Retention(AnnotationRetention.SOURCE)
annotation class TabId {
    companion object {
        /**
         * 首页
         */
        const val HOME = "home"

        /**
         * 数据
         */
        const val DATA = "data"

        /**
         * 信息
         */
        const val INFORMATION = "information"

        /**
         * 消息
         */
        const val MSG = "msg"

        /**
         * 我的
         */
        const val MINE = "mine"
    }
}
