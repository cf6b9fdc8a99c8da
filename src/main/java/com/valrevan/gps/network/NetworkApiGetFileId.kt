/*
 * Sends a GetSTSBean request to the service and returns the FileID list it responds with.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getFileId(request: GetSTSBean): BaseResponse<List<FileID>> {
    return service.getFileId(request)
}
