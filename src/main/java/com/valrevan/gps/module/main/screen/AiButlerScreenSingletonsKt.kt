package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valrevan.gps.R
import com.valrevan.gps.util.dimensionDp

/**
 * AiButlerScreen 相关 Composable 的 lambda 缓存实例
 */
object AiButlerScreenSingletonsKt {

    /**
     * LazyItemScope 的 content 参数
     * 对应 AiButlerScreen.kt 中 item { } 的 lambda
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        AiButlerHeader()
    }

    /**
     * LazyItemScope 的 content 参数 - 间距区域
     * 对应 AiButlerScreen.kt 中间距区域的 lambda
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(dimensionDp(R.dimen.D))
        )
    }
}
