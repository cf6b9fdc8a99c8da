/*
 * Fetches command records by sending the whole CommandRecordRequest object to the service as it
 * is, with no local changes.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CommandRecord
import com.valrevan.gps.bean.request.CommandRecordRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCommandRecord(request: CommandRecordRequest): BaseResponse<List<CommandRecord>> {
    return service.queryCommandRecord(request)
}
