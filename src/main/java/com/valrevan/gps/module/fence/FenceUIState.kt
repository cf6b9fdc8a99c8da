/*
 * Holds fence screen render state; defaults set maxBoundNum to 10, maxActiveCount to 2, and every
 * counter to zero.
 */
package com.valrevan.gps.module.fence

data class FenceUIState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val items: List<FenceListItem> = emptyList(),
    val maxBoundNum: Long = 10,
    val maxActiveCount: Int = 2,
    val currentActiveCount: Int = 0,
    val stateVersion: Long = 0,
)
