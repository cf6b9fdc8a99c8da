/*
 * Deletes system messages by putting the label id list under the key "ids" and publishing the
 * network result to systemMsgResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

class DeleteSystemMsgTask(
    private val label: List<String>,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val savedMap = HashMap<String, Any>()
        savedMap["ids"] = label
        model.systemMsgResult.value = NetworkApi.deleteSystemMsg(savedMap)
    }
}
