/*
 * Loads a paged list of analysis results for the pet selected in AppSession. The first page is
 * loaded when the view model is created. Refresh reloads page 1 with the pull-to-refresh flag, and
 * LoadMore appends the next page. All three go through loadPage, which replaces or appends items,
 * records the page number and treats a full page as a sign that more pages exist. Clicking an item
 * navigates to its report only when it is a successful result with both ids present.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class AnalysisListViewModel :
    BaseViewModel<AnalysisListState, ListAction, ViewEvent>(AnalysisListState()) {

    init {
        viewModelScope.launch {
            loadPage(reset = true, userRefresh = false)
        }
    }

    override suspend fun onIntent(intent: ListAction) {
        when (intent) {
            ListAction.Refresh -> loadPage(reset = true, userRefresh = true)
            ListAction.LoadMore -> loadPage(reset = false, userRefresh = false)
            is ListAction.ClickItem -> {
                val item = intent.item
                // Items that are not successful, or that lack a task id or report id, are ignored
                // without any feedback.
                if (item.isSuccessResult) {
                    val taskId = item.taskId.orEmpty()
                    val reportId = item.reportId.orEmpty()
                    if (taskId.isNotBlank() && reportId.isNotBlank()) {
                        sendEffect(ViewEvent.NavigateReport(taskId = taskId, reportId = reportId))
                    }
                }
            }
        }
    }

    private suspend fun loadPage(reset: Boolean, userRefresh: Boolean) {
        // A new load is dropped while a refresh or load-more is still running.
        if (state.isLoadingMore || state.isRefreshing) return

        // Load-more stops after a short page, or when nothing has been loaded yet.
        if (!reset && (!state.hasMore || state.items.isEmpty())) return

        // For example, after pages 1 and 2 pageNum is 2, so load-more asks for page 3. A reset
        // always asks for page 1.
        val nextPage = if (reset) 1 else state.pageNum + 1
        // The full-screen isLoading flag is set only for a non-user reset with an empty list. A
        // user refresh sets isRefreshing instead.
        updateState { current ->
            current.copy(
                isLoading = reset && current.items.isEmpty() && !userRefresh,
                isRefreshing = reset && userRefresh,
                isLoadingMore = !reset,
                error = null,
            )
        }

        // When no pet is selected, an empty petId is sent.
        val petId = AppSession.selectedPet?.petId.orEmpty()
        NetworkApi.queryAnalysisList(
            petId = petId,
            pageNum = nextPage,
            pageSize = PAGE_SIZE,
        ).onSuccess { response ->
            val data = response?.toList() ?: emptyList()
            // With PAGE_SIZE 10, a page of 10 items keeps hasMore true and a page of 7 sets it
            // false. A total that is an exact multiple of 10 needs one more, empty, request before
            // hasMore turns false.
            updateState { current ->
                val newItems = if (reset) data else current.items + data
                current.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    items = newItems,
                    pageNum = nextPage,
                    hasMore = data.size >= PAGE_SIZE,
                    error = null,
                )
            }
        }.onFailure { throwable ->
            val message = throwable.message ?: StringUtils.getString(R.string.v5)
            // On failure the existing items and pageNum are kept, so a later load-more retries the
            // same page.
            updateState { current ->
                current.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    error = message,
                )
            }
            sendEffect(ViewEvent.ShowToast(message))
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
