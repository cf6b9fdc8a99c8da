/*
 * One-off article effects: open a detail page, or show a toast message.
 */
package com.valrevan.gps.module.main.viewModel

sealed class ArticleEffect {
    data class NavigateToDetail(val articleId: String, val isMemberOnly: Boolean) : ArticleEffect()
    data class ShowToast(val message: String) : ArticleEffect()
}
