/*
 * Forwards the caller's map unchanged to the deworming reminder delete call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun deleteDewormingReminder(request: HashMap<String, Any>): BaseResponse<String> =
    NetworkApi.service.deleteDewormingReminder(request)
