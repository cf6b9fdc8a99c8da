/*
 * Turns each NavigationEvent from a collected flow into a call on one of four host callbacks, so a
 * screen can react to its view model's one-off effects. Dispatch runs on the collecting coroutine,
 * one event at a time in emission order.
 */
package com.valrevan.gps.module.main.screen

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.module.main.viewModel.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector

class ServiceTabEffectCollector(
    private val onArticleClick: (ArticleDetailItem) -> Unit,
    private val onOpenSidebar: () -> Unit,
    private val onShowToast: (String) -> Unit,
    private val onShowDialog: () -> Unit,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        handleEffect(value)
    }

    private suspend fun handleEffect(effect: NavigationEvent) {
        // NavigateToArticles produces no callback here; the other four cases each map to exactly
        // one callback.
        when (effect) {
            is NavigationEvent.NavigateToDetail -> onArticleClick(effect.article)
            is NavigationEvent.OpenSidebar -> onOpenSidebar()
            is NavigationEvent.ShowToast -> onShowToast(effect.message)
            is NavigationEvent.ShowDialog -> onShowDialog()
            is NavigationEvent.NavigateToArticles -> Unit
        }
    }
}
