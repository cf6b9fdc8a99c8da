/*
 * Renders one row of an article lazy list: it takes the article at the row index and passes
 * showEncyclopediaArticleCard a remembered ArticleOpenAction as the click handler.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel

private class ArticleItemContent(
    private val items: List<ArticleDetailItem>,
    private val viewModel: EncyclopediaArticleViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val article = items[index]
        // The action is keyed on viewModel and article, so one instance is reused across
        // recompositions until either changes.
        val openArticle = remember(viewModel, article) {
            ArticleOpenAction(viewModel, article)
        }

        showEncyclopediaArticleCard(
            article = article,
            onArticleClick = openArticle,
        )
    }
}
