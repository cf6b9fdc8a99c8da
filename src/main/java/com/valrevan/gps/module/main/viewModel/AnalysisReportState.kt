package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.AnalysisBean

/**
 * 分析报告状态
 */
data class AnalysisReportState(
    val isLoading: Boolean = false,
    val taskId: String = "",
    val reportId: String = "",
    val result: AnalysisBean? = null,
    val agreeResult: Int? = null,
)
