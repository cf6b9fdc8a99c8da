package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.PetInfo

/**
 * 生活记录 状态
 */
data class LifeTabState(
    val isLoading: Boolean = false,
    val petInfo: PetInfo? = null,
    val petBackgroundUrl: String? = null,
    val dailyTip: String = "",
    val isEmptyState: Boolean = false,
    val error: String? = null
)
