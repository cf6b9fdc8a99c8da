/*
 * Fetches the FriendNotice for a target user id with the given map type, delegating to the
 * service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getFriendInfo(
    targetUserId: String,
    mapType: Int,
): BaseResponse<FriendNotice> {
    return service.getFriendInfo(targetUserId, mapType)
}
