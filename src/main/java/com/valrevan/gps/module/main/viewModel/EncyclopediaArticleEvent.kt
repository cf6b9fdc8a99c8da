package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.CategoryBean

/**
 * 文章列表事件
 */
sealed class EncyclopediaArticleEvent {
    /** 刷新 */
    data object Refresh : EncyclopediaArticleEvent()

    /** 加载更多 */
    data object LoadMore : EncyclopediaArticleEvent()

    /** 搜索输入变化 */
    data class SearchInputChanged(val keyword: String) : EncyclopediaArticleEvent()

    /** 提交搜索 */
    data object SubmitSearch : EncyclopediaArticleEvent()

    /** 切换分类 */
    data class ChangeCategory(val category: CategoryBean) : EncyclopediaArticleEvent()

    /** 点击文章 */
    data class ClickArticle(val article: ArticleDetailItem) : EncyclopediaArticleEvent()
}
