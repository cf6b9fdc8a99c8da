/*
 * Drives the service tab through BaseViewModel: each HomeEvent either starts the home-data load or
 * emits a one-time NavigationEvent. The load sets isLoading, fetches ten articles, resolves their
 * image URLs in one batch call and keeps two, then fetches taobaoLink. isLoading is cleared after
 * both requests. An article failure becomes error state plus a toast, and a link failure falls
 * back to the constant link.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.LocaleUtils
import kotlinx.coroutines.launch

class ServiceTabViewModel :
    BaseViewModel<ServiceTabState, HomeEvent, NavigationEvent>(ServiceTabState()) {

    override suspend fun onIntent(intent: HomeEvent) {
        when (intent) {
            HomeEvent.FetchHomeData -> loadHomeData()
            HomeEvent.ClickSidebar -> sendEffect(NavigationEvent.OpenSidebar)
            is HomeEvent.ClickArticle -> sendEffect(NavigationEvent.NavigateToDetail(intent.article))
            HomeEvent.ClickService -> sendEffect(NavigationEvent.ShowDialog)
            HomeEvent.ClickMore -> sendEffect(NavigationEvent.NavigateToArticles)
        }
    }

    /**
     * Launches in viewModelScope and returns at once; the two requests then run one after the
     * other inside that coroutine.
     */
    private fun loadHomeData() {
        viewModelScope.launch {
            updateState {
                copy(isLoading = true)
            }
            // 仅当设备已绑定时才带上 carId
            val petCarId =
                AppSession.getSelectedPet()?.carId?.takeIf { AppSession.getSelectedPet()?.deviceBound == true }
            val lang = LocaleUtils.getLanguageCode()

            NetworkApi.queryArticleList(pageIndex = 1, pageSize = 10, carId = petCarId, lang = lang)
                .onSuccess { articles ->
                    val articlesWithUrl = fetchArticleImages(articles ?: emptyList())
                    updateState {
                        // Keeps the first two articles, or an empty list; for example, 5 results
                        // keep 2 and 0 results give an empty list.
                        copy(articles = articlesWithUrl.take(2).ifEmpty { null } ?: emptyList())
                    }
                }.onFailure { e ->
                    val errorMsg = e.message ?: StringUtils.getString(R.string.v5)
                    updateState {
                        copy(error = errorMsg)
                    }
                    sendEffect(NavigationEvent.ShowToast(errorMsg))
                }

            // 淘宝链接
            NetworkApi.getTaobaoLink().onSuccess { link ->
                updateState {
                    // A null link or null url falls back to ConstantUrl.TaobaoLink().
                    copy(taobaoLink = link?.url ?: ConstantUrl.TaobaoLink())
                }
            }.onFailure {
                updateState {
                    copy(taobaoLink = ConstantUrl.TaobaoLink())
                }
            }

            // This runs after both requests, whether or not they succeeded.
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * 批量获取文章图片 URL
     */
    private suspend fun fetchArticleImages(items: List<ArticleDetailItem>): List<ArticleDetailItem> {
        // Null and blank ids are dropped and duplicates merged, so [a, a, "", null] becomes [a].
        val fileIds = items.mapNotNull { it.fileId?.takeIf { id -> id.isNotBlank() } }.distinct()

        // With no ids, no request is made and the items come back unchanged.
        if (fileIds.isEmpty()) return items

        // All ids go in one call; if it fails, the original items are returned.
        return NetworkApi.getUrl(fileIds, 3600, true).getOrNull()?.let { urlData ->
            val urlMap = urlData.associate { it.fileId.toString() to it.url }
            // Order and count are preserved, and an item whose fileId has no URL keeps its
            // existing fileUrl.
            items.map { item ->
                item.copy(fileUrl = item.fileId?.let { urlMap[it] } ?: item.fileUrl)
            }
        } ?: items
    }
}
