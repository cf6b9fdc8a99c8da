/*
 * Fetches the home popup list and passes the service's response back unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.network.base.BaseResponse

/**
 * 首页弹窗列表
 */
suspend fun homePopListRequest(): BaseResponse<List<HomePopData>> {
    return NetworkApi.service.getHomePopList()
}
