/*
 * Sealed set of navigation and UI side effects, so a when over them can cover every case.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem

/**
 * 导航 事件
 */
sealed class NavigationEvent {
    data object OpenSidebar : NavigationEvent()
    data object ShowDialog : NavigationEvent()
    /**
     * Holds the same ArticleDetailItem type that HomeEvent.ClickArticle carries.
     */
    data class NavigateToDetail(val article: ArticleDetailItem) : NavigationEvent()
    data class ShowToast(val message: String) : NavigationEvent()
    data object NavigateToArticles : NavigationEvent()
}
