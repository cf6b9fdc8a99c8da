package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * AnalysisListScreen 相关 Composable 的 lambda 缓存实例
 */
object AnalysisListSingletonsKt {

    /**
     * LazyItemScope 的 content 参数
     * 对应 AnalysisListScreen.kt 中 item { } 的 lambda
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        AnalysisListHeader()
    }
}
