/*
 * Watches pairs of scroll indices and sends LoadMore to the view model when the pair sits near the
 * end and the state allows another page.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.runtime.State

import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleEvent
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleState
import com.valrevan.gps.module.main.viewModel.EncyclopediaArticleViewModel

import kotlinx.coroutines.flow.FlowCollector

private class PagingScrollCollector(
    private val viewModel: EncyclopediaArticleViewModel,
    private val stateHolder: State<EncyclopediaArticleState>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val range = value
        // For example, (8, 10) passes because 8 >= 8, (7, 10) does not, and a second value of 0
        // never does.
        val firstVisibleIndex = range.first
        val lastVisibleIndex = range.second
        // Request the next page once the position is within two items of the end
        if (lastVisibleIndex > 0 && firstVisibleIndex >= lastVisibleIndex - 2) {
            val articleState = stateHolder.value
            // No page is requested while loading or refreshing, or when no pages remain.
            if (articleState.hasMore && !articleState.isLoadingMore && !articleState.isRefreshing && !articleState.isLoading) {
                viewModel.sendIntent(EncyclopediaArticleEvent.LoadMore)
            }
        }
    }
}
