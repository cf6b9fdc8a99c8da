/*
 * Passes the file ids, ttl and publicUrl flag unchanged to service.getUrl and returns an ImageBean
 * list response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getUrl(
    fileIds: List<String>,
    ttl: Int,
    publicUrl: Boolean
): BaseResponse<List<ImageBean>> =
    service.getUrl(fileIds, ttl, publicUrl)
