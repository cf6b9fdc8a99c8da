/*
 * Holds paging state for one list: the loaded items, the current page starting at 1, and the
 * loading and more-data flags.
 */
package com.valrevan.gps.module.replay

data class SubTabState(
    val items: List<RecordItem> = emptyList(),
    val page: Int = 1,
    val isLoading: Boolean = false,
    val hasMore: Boolean = true,
    val isInitialized: Boolean = false
)
