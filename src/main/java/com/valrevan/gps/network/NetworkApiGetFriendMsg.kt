/*
 * Fetches one page of FriendNotice messages for a phone number, forwarding the caller's page index
 * and size to the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getFriendMsg(
    pageIndex: Int,
    pageSize: Int,
    phoneNumber: String
): BaseResponse<List<FriendNotice>> {
    return service.getFriendMsg(pageIndex, pageSize, phoneNumber)
}
