/*
 * Queries the last command for the stored device and publishes it, tagged with the searched label.
 */
package com.valrevan.gps.base

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class QueryLastCommandTask(
    private val label: String,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val savedCommand = AppSession.preferenceDeviceId
        // With no preferenceDeviceId saved, no request is made and lastCommandResult keeps its old
        // value.
        if (StringUtils.isEmpty(savedCommand)) return
        val result = NetworkApi.queryLastCommand(label, savedCommand)
        // searchValue is set before publishing, and only when a value is present.
        result.getOrNull()?.searchValue = label
        model.lastCommandResult.value = result
    }
}
