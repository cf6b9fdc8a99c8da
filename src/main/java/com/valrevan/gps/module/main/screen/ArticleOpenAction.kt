/*
 * A click handler bound to one article: calling it sends a ClickArticle event carrying that
 * article to the view model.
 */
package com.valrevan.gps.module.main.screen

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleEvent
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel

internal class ArticleOpenAction(
    private val viewModel: EncyclopediaArticleViewModel,
    private val item: ArticleDetailItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendIntent(EncyclopediaArticleEvent.ClickArticle(item))
    }
}
