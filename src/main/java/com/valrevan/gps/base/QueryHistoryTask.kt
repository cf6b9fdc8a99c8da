/*
 * Builds a history query from the constructor values and publishes the network result to
 * historyResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.network.NetworkApi

class QueryHistoryTask(
    private val label: String,
    private val savedCommand: String,
    private val startIndex: Int,
    private val pageSize: Int,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        // Parameters map by position: label to startTime, savedCommand to endTime, startIndex to
        // interval, pageSize to sceneType.
        val request = HistoryRequest(
            startTime = label,
            endTime = savedCommand,
            interval = startIndex,
            sceneType = pageSize,
        )
        model.historyResult.value = NetworkApi.queryHistory(request)
    }
}
