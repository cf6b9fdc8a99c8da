package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.CategoryBean

/**
 * 文章列表状态
 *
 * @property categories 分类列表
 * @property articles 文章列表
 * @property currentCategory 当前选中的分类
 * @property pageIndex 当前页码
 * @property isLoading 是否正在加载
 * @property isRefreshing 是否正在刷新
 * @property isLoadingMore 是否正在加载更多
 * @property hasMore 是否还有更多数据
 * @property searchInput 搜索输入内容
 * @property keyword 搜索关键词
 * @property error 错误信息
 */
data class EncyclopediaArticleState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val categories: List<CategoryBean> = emptyList(),
    val articles: List<ArticleDetailItem> = emptyList(),
    val currentCategory: CategoryBean = CategoryBean(),
    val pageIndex: Int = 0,
    val hasMore: Boolean = true,
    val searchInput: String = "",
    val keyword: String = "",
    val error: String? = null,
)
