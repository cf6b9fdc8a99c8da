/*
 * Queries the minimum point interval for queryId, publishes the result, and on success stores
 * minPointTime in AppSession and as an integer under upload_duration.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.parseIntOrDefault

class PointDurationUploadCoroutine(
    private val queryId: String,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        val result = NetworkApi.queryPointDuration(queryId)
        viewModel.pointDurationLiveData.value = result
        // Observers are notified before either value is stored.
        val time = result.getOrNull()
        if (time != null) {
            AppSession.setMMKVvalue(time.minPointTime)
            PreferenceStore.put("upload_duration", time.minPointTime.parseIntOrDefault())
        }
    }
}
