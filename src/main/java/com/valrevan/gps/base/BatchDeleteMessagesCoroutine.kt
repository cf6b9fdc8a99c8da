/*
 * Sends the given message ids to the batch-delete endpoint and publishes the result on the view
 * model's homeHealthyLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.network.NetworkApi

class BatchDeleteMessagesCoroutine(
    private val messageIds: String,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        val body =
            ReadMessageRequest(null, messageIds)
        viewModel.homeHealthyLiveData.value = NetworkApi.batchDelete(body)
    }
}
