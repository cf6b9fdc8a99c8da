/*
 * Turns ServiceTabEvent intents into AIButlerState updates and one-shot NavigationEffects.
 * FetchHomeData runs three requests one after another in a single coroutine: the article list, the
 * viability trend and the activity statistics. Each request writes its own slice of state, and
 * isLoading brackets the whole batch. Click intents map straight to navigation effects, except the
 * report click, which is gated by a legacy-device check.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.LocaleUtils
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class AIButlerViewModel : BaseViewModel<AIButlerState, ServiceTabEvent, NavigationEffect>(
    initialState = AIButlerState(
        articles = emptyList(),
        activeScores = emptyList(),
        activityStatistic = null
    )
) {

    /** The screen's own events, none here; the effects go to the activity alone (effectFlow hands each to one collector). */
    val eventFlow = emptyFlow<NavigationEffect>()

    override suspend fun onIntent(intent: ServiceTabEvent) {
        when (intent) {
            is ServiceTabEvent.FetchHomeData -> {
                loadScreenData()
            }
            is ServiceTabEvent.ArticleDetailClick -> {
                // A null article id is sent as an empty string.
                sendEffect(NavigationEffect.NavigateToDetail(articleId = intent.article.id ?: ""))
            }

            is ServiceTabEvent.ClickIReport -> {
                if (AppSession.currentDevice?.isLegacyDevice() == true) {
                    // On a legacy device a toast is shown instead of navigating to the report.
                    sendEffectBuilder { NavigationEffect.ShowToast(StringUtils.getString(R.string.legacy_device_unsupported)) }
                } else {
                    sendEffect(NavigationEffect.NavigateToAIReport)
                }
            }

            is ServiceTabEvent.ClickBehavior -> {
                sendEffect(NavigationEffect.NavigateToBehavior)
            }
        }
    }

    private fun loadScreenData() {

        // A failure returned as a Result does not stop the later requests, and isLoading is still
        // cleared at the end.
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            val articlesResult = NetworkApi.queryArticleList(
                pageIndex = 1,
                pageSize = 10,
                carId = AppSession.preferenceDeviceId,
                lang = LocaleUtils.getLanguageCode()
            )
            articlesResult.onSuccess { articles ->
                val withUrls = attachImageUrls(articles ?: emptyList())
                // Image URLs are resolved for all ten fetched articles, but only the first two are
                // kept in state.
                updateState { copy(articles = withUrls.take(2)) }
            }.onFailure { e ->
                val msg = e.message ?: StringUtils.getString(R.string.default_error_message)
                // The error field holds only the latest message, so a later failure overwrites an
                // earlier one.
                updateState { copy(error = msg) }
                sendEffect(NavigationEffect.ShowToast(msg))

            }
            // 活跃度趋势
            val res = NetworkApi.queryViabilityTrend(AppSession.preferenceDeviceId)
            res.onSuccess { points ->
                updateState { copy(activeScores = points ?: emptyList()) }
            }.onFailure { e ->
                val msg = e.message ?: StringUtils.getString(R.string.default_error_message)
                updateState { copy(error = msg) }
                sendEffect(NavigationEffect.ShowToast(msg))
            }

            // 活动统计
            val r1 = NetworkApi.getActivityStatistics(AppSession.preferenceDeviceId)
            // A statistics failure leaves the previous activityStatistic in place and sets neither
            // an error nor a toast.
            r1.onSuccess { stats ->
                updateState { copy(activityStatistic = stats) }
            }.onFailure {
                // 失败时忽略
            }

            updateState { copy(isLoading = false) }
        }
    }

    private suspend fun attachImageUrls(articles: List<ArticleDetailItem>): List<ArticleDetailItem> {
        // Null and blank ids are dropped and duplicates are merged, so each file is requested
        // once; for example ["a", "", "a", null] becomes ["a"].
        val fileIds = articles.mapNotNull { it.fileId?.takeIf { id -> id.isNotBlank() } }.distinct()
        if (fileIds.isEmpty()) return articles
        val res = NetworkApi.getUrl(fileIds, ttl = 3600, publicUrl = true)
        val urlList = res.getOrNull()
        // If the URL lookup fails, the articles are returned unchanged and keep their existing
        // fileUrl.
        if (urlList == null) {
            return articles
        }
        // Keys are stringified; if an id repeats in the response, associate keeps the last entry.
        val fileIdToUrl = urlList.associate { "${it.fileId}" to it.url }
        return articles.map { item ->
            val resolved = item.fileId?.let { fileIdToUrl[it] } ?: item.fileUrl
            val finalUrl = resolved
            item.copy(fileUrl = finalUrl)
        }
    }

}
