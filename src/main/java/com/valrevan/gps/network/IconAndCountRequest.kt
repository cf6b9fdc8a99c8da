/*
 * Fetches icons and counts as a FriendService and returns the service's response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.FriendService
import com.valrevan.gps.network.base.BaseResponse

/**
 * 获取图标和数量
 */
suspend fun iconAndCountRequest(): BaseResponse<FriendService> {
    return NetworkApi.service.getIconAndCount()
}
