/*
 * One-shot screen effects: open an article by id, open the AI report or behavior screen, or show a
 * toast.
 */
package com.valrevan.gps.module.main.viewModel

sealed class NavigationEffect {
    data class NavigateToDetail(val articleId: String) : NavigationEffect()
    data object NavigateToAIReport : NavigationEffect()
    data object NavigateToBehavior : NavigationEffect()
    data class ShowToast(val message: String) : NavigationEffect()
}
