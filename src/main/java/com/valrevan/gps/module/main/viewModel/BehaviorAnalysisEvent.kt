/*
 * One-off behavior-analysis events that close the page, move to other screens or show a toast.
 */
package com.valrevan.gps.module.main.viewModel

sealed class BehaviorAnalysisEvent {
    data object ClosePage : BehaviorAnalysisEvent()
    data object NavigateBehaviorHome : BehaviorAnalysisEvent()
    data object NavigateBehaviorRecord : BehaviorAnalysisEvent()
    data object NavigateAnalysisList : BehaviorAnalysisEvent()
    data class ShowToast(val message: String) : BehaviorAnalysisEvent()
    /**
     * Opening a report needs both a task ID and a report ID.
     */
    data class NavigateAnalysisReport(
        val taskId: String,
        val reportId: String
    ) : BehaviorAnalysisEvent()
}
