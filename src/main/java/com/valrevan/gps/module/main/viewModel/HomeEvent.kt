/*
 * Sealed set of home screen actions, so a when over HomeEvent can be exhaustive without an else
 * branch.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem

/**
 * 首页 事件
 */
sealed class HomeEvent {
    data object FetchHomeData : HomeEvent()      // 刷新数据
    data object ClickSidebar : HomeEvent()       // 打开侧边栏
    data object ClickService : HomeEvent()       // 在线客服
    data object ClickMore : HomeEvent()          // 点击更多
    /**
     * The only home event with a payload, the tapped ArticleDetailItem.
     */
    data class ClickArticle(val article: ArticleDetailItem) : HomeEvent() // 进入详情页
}
