/*
 * Shows the analysis result for one task and records whether the user agrees with the report. A
 * Start intent stores the task and report ids, then loadAnalysis fetches the result for the
 * currently selected pet and folds it into state; a blank task id or a failed request clears
 * loading and shows a toast instead. Like and dislike write 1 or 0 into agreeResult right away,
 * then send it to the server, and a failed request only shows a toast without changing the stored
 * vote.
 */
package com.valrevan.gps.module.main.viewModel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch

class AnalysisReportViewModel : BaseViewModel<AnalysisReportState, FeedbackIntent, PageEvent>(AnalysisReportState()) {
    private fun reduceLoading(current: AnalysisReportState): AnalysisReportState {
        return current.copy(isLoading = true)
    }

    /**
     * agreeResult comes from the bean's boolean: true becomes 1, false becomes 0, and a null
     * result or null flag leaves it null.
     */
    private fun reduceResult(result: AnalysisBean?, current: AnalysisReportState): AnalysisReportState {
        // Reduce：接口成功后只更新状态。
        return current.copy(isLoading = false, result = result, agreeResult = result?.agreeResult?.let(::boolToInt))
    }

    private fun reduceError(current: AnalysisReportState): AnalysisReportState {
        return current.copy(isLoading = false)
    }

    private fun reduceStart(intent: FeedbackIntent.Start, current: AnalysisReportState): AnalysisReportState {
        // Reduce：初始化 taskId/reportId。
        return current.copy(taskId = intent.taskId, reportId = intent.reportId)
    }

    private fun reduceAgree(agree: Int, current: AnalysisReportState): AnalysisReportState {
        return current.copy(agreeResult = agree)
    }

    override suspend fun onIntent(intent: FeedbackIntent) {
        when (intent) {
            is FeedbackIntent.Start -> {
                updateState { reduceStart(intent, it) }
                // Runs after reduceStart so that loadAnalysis reads the task id this intent just
                // stored.
                loadAnalysis()
            }

            FeedbackIntent.ClickLike -> submitAgree(1)
            FeedbackIntent.ClickDislike -> submitAgree(0)
        }
    }

    private fun loadAnalysis() {
        viewModelScope.launch {
            updateState { reduceLoading(it) }
            // Without a task id there is nothing to request, so loading is cleared and a generic
            // toast is shown.
            if (state.taskId.isBlank()) {
                updateState { reduceError(it) }
                sendEffect(PageEvent.ShowToast(StringUtils.getString(R.string.df)))
                return@launch
            }
            // With no selected pet the request still goes out, using an empty pet id.
            val petId = AppSession.selectedPet?.petId.orEmpty()
            val result = NetworkApi.getAnalysisResult(petId, state.taskId)
            result.onSuccess { bean -> updateState { reduceResult(bean, current = it) } }
                .onFailure {
                    updateState { reduceError(it) }
                    // Uses the failure's message when there is one, and the generic string
                    // otherwise.
                    sendEffect(PageEvent.ShowToast(it.message ?: StringUtils.getString(R.string.df)))
                }
        }
    }

    /**
     * The vote is written to state before the request, so the UI shows it at once; a blank report
     * id ignores the click entirely.
     */
    private fun submitAgree(agree: Int) {
        val reportId = state.reportId
        if (reportId.isBlank()) return
        updateState { reduceAgree(agree, it) }
        viewModelScope.launch {
            NetworkApi.agreeResult(reportId, agree)
                .onFailure { sendEffect(PageEvent.ShowToast(it.message ?: StringUtils.getString(R.string.df))) }
        }
    }

    private fun boolToInt(value: Boolean): Int = if (value) 1 else 0
}
