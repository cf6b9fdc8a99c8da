/*
 * Immutable paged-list snapshot of AnalysisBean items: separate first-load, refresh and load-more
 * flags, page position, a more-available flag and error text.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.AnalysisBean

data class AnalysisListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val items: List<AnalysisBean> = emptyList(),
    val pageNum: Int = 0,
    val hasMore: Boolean = true,
    val error: String? = null
)
