/*
 * Drives an article list screen: it loads the category list, then pages articles for the current
 * category and search keyword, replacing each article's image address with one fetched in a batch
 * lookup by file id. Events arrive through onIntent, which updates state through updateState or
 * sends one-off effects such as navigation and toasts. Every article load goes through
 * loadArticles, and loadJob tracks the latest one so that a reset replaces older requests. The
 * category list is awaited before the first page, so the first request uses a settled category.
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 文章列表 ViewModel
 */
class EncyclopediaArticleViewModel :
    BaseViewModel<EncyclopediaArticleState, EncyclopediaArticleEvent, ArticleEffect>(
        EncyclopediaArticleState(
            categories = listOf(defaultCategory()),
            currentCategory = defaultCategory()
        )
    ) {
    //每页数量
    private val pageSize = 10

    /**
     * Job of the latest article load; cancelling it on reset stops a slow older response from
     * overwriting newer results.
     */
    private var loadJob: Job? = null

    init {
        startInitialLoad()
    }

    fun startInitialLoad() {
        viewModelScope.launch {
            updateState { copy(isLoading = true, error = null) }
            // Awaited first so currentCategory is settled before the first page request reads it;
            // a failure here does not stop the article load.
            loadCategoryList()
            loadArticles(true)
        }
    }

    override suspend fun onIntent(intent: EncyclopediaArticleEvent) {
        when (intent) {
            EncyclopediaArticleEvent.Refresh -> loadArticles(true, true)
            EncyclopediaArticleEvent.LoadMore -> loadArticles(false)
            is EncyclopediaArticleEvent.ChangeCategory -> {
                val normalizedCategory = intent.category.validate()
                // Reselecting the current category id does nothing, so there is no redundant
                // reload.
                if (state.currentCategory.id != normalizedCategory.id) {
                    updateState { copy(currentCategory = normalizedCategory) }
                    loadArticles(true)
                }
            }
            is EncyclopediaArticleEvent.ClickArticle -> {
                val id = intent.article.id
                // Articles without an id produce no navigation.
                if (!id.isNullOrBlank()) {
                    sendEffect(ArticleEffect.NavigateToDetail(id, intent.article.isMemberArticle))
                }
            }
            is EncyclopediaArticleEvent.SearchInputChanged -> updateState { copy(searchInput = intent.keyword) }
            EncyclopediaArticleEvent.SubmitSearch -> {
                val keyword = state.searchInput.trim()
                // A new search starts from the first category, or from the default when the list
                // is empty.
                updateState {
                    copy(
                        keyword = keyword,
                        currentCategory = categories.firstOrNull() ?: defaultCategory()
                    )
                }
                loadArticles(true)
            }
        }
    }

    fun loadArticles(reset: Boolean, topLoading: Boolean = false) {
        // A reset replaces any running load; a load-more is skipped while a refresh or load-more is
        // running. isLoading is not checked, so the initial load still goes through.
        if (reset) loadJob?.cancel() else if (state.isLoadingMore || state.isRefreshing) return
        // Load-more needs at least one loaded page and a previous page that was full.
        if (!reset && (!state.hasMore || state.articles.isEmpty())) return

        loadJob = viewModelScope.launch {
            // Read when the coroutine runs: a load-more after page 2 requests page 3, and a reset
            // requests page 1.
            val pageIndex = if (reset) 1 else state.pageIndex + 1
            // Inside copy, isLoading on the right is the previous value. During the initial load
            // (isLoading true), a plain reset keeps the full-screen loader and leaves isRefreshing
            // false. A later Refresh (topLoading true, isLoading false) shows only the refresh
            // indicator.
            updateState {
                copy(
                    isLoading = isLoading && !topLoading,
                    isRefreshing = reset && !isLoading,
                    isLoadingMore = !reset,
                    error = null
                )
            }

            NetworkApi.queryArticleList(
                pageIndex,
                pageSize,
                AppSession.preferenceDeviceId,
                LocaleUtils.getLanguageCode(),
                state.currentCategory.id,
                state.keyword
            ).onSuccess { pageData ->
                val resolvedList = resolveImageUrls(pageData.orEmpty())
                // Drops the result if a newer reset cancelled this job in the meantime.
                ensureActive()
                // hasMore turns false on a short page: 7 items against pageSize 10 ends paging,
                // while exactly 10 allows one more request.
                updateState {
                    copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        articles = if (reset) resolvedList else articles + resolvedList,
                        pageIndex = pageIndex,
                        hasMore = resolvedList.size >= pageSize,
                        error = null
                    )
                }
            }.onFailure {
                ensureActive()
                val message = it.message ?: StringUtils.getString(R.string.v5)
                updateState {
                    copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = message
                    )
                }
                sendEffect(ArticleEffect.ShowToast(message))
            }
        }
    }

    /**
     * 按 fileId 批量获取图片地址，取到的地址优先于原有 fileUrl；
     * 获取失败时原样返回列表。
     */
    private suspend fun resolveImageUrls(items: List<ArticleDetailItem>): List<ArticleDetailItem> {
        // Blank and repeated file ids are dropped, so items sharing an id need only one lookup
        // entry.
        val missingIds = items.mapNotNull { it.fileId?.takeIf { id -> id.isNotBlank() } }.distinct()
        if (missingIds.isEmpty()) return items
        // A failed lookup returns the list unchanged, and items whose id is missing from the reply
        // keep their existing fileUrl.
        val linkMap = NetworkApi.getUrl(missingIds, 3600, true)
            .getOrNull()?.associate { it.fileId.toString() to it.url } ?: return items
        return items.map { item -> item.copy(fileUrl = item.fileId?.let { linkMap[it] } ?: item.fileUrl) }
    }

    suspend fun loadCategoryList() {
        NetworkApi.queryCategoryList(LocaleUtils.getLanguageCode())
            .onSuccess { rawList ->
                val list = rawList?.toList().orEmpty().categoriesWithDefault()
                // Keeps the selection if its id is still in the new list; otherwise falls back to
                // the first entry.
                val currentCategory = state.currentCategory.takeIf { c -> list.any { it.id == c.id } }
                    ?: list.firstOrNull()
                    ?: defaultCategory()
                updateState {
                    copy(categories = list, currentCategory = currentCategory.validate())
                }
            }.onFailure {
                // On failure only the default category remains and the error is shown; isLoading
                // is left for the following article load to clear.
                val message = it.message ?: StringUtils.getString(R.string.v5)
                updateState {
                    copy(
                        categories = listOf(defaultCategory()),
                        currentCategory = defaultCategory(),
                        error = message
                    )
                }
                sendEffect(ArticleEffect.ShowToast(message))
            }
    }
}
