/*
 * User actions on the analysis loading screen: start with a video URI and three selection values,
 * or answer the dialog.
 */
package com.valrevan.gps.module.main.viewModel

/**
 * Three of the four actions are dialog clicks that carry no data.
 */
sealed class BehaviorAnalysisLoadingIntent {
    /** 开始分析 */
    data class StartAnalysis(
        val videoUri: String,
        val sceneValue: String,
        val petStatusValue: String,
        val videoObjectValue: String
    ) : BehaviorAnalysisLoadingIntent()

    /** 点击弹窗返回 */
    data object ClickDialogBack : BehaviorAnalysisLoadingIntent()

    /** 点击弹窗继续分析 */
    data object ClickDialogRetry : BehaviorAnalysisLoadingIntent()

    /** 点击弹窗返回分析列表页 */
    data object ClickBackToList : BehaviorAnalysisLoadingIntent()
}
