/*
 * Immutable data for one screen: loading flag, articles, viability scores, optional activity
 * statistic, vitality value and optional error.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.ViabilityScore
import com.valrevan.gps.bean.data.ActivityStatistic

/**
 * Every field has a default, so AIButlerState() is an idle, empty state with vitality 82.
 */
data class AIButlerState(
    val isLoading: Boolean = false,
    val articles: List<ArticleDetailItem> = emptyList(),
    val activeScores: List<ViabilityScore> = emptyList(),
    val activityStatistic: ActivityStatistic? = null,
    val vitalityValue: Int = 82,
    val error: String? = null
)
