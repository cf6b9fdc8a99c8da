/*
 * Immutable state of a service tab: a loading flag, the articles, an optional link and an optional
 * error message.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem

data class ServiceTabState(
    val isLoading: Boolean = false,
    val articles: List<ArticleDetailItem> = emptyList(),
    val taobaoLink: String? = null,
    val error: String? = null
)
