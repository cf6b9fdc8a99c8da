/*
 * Intents for the service tab: fetch home data, open a tapped article, or tap the report or
 * behavior entries.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem

sealed class ServiceTabEvent {
    // 获取首页数据
    data object FetchHomeData : ServiceTabEvent()

    // 点击文章详情
    data class ArticleDetailClick(val article: ArticleDetailItem) : ServiceTabEvent()

    data object ClickIReport : ServiceTabEvent()

    // 点击行为
    data object ClickBehavior : ServiceTabEvent()
}
