/*
 * Fetches the membership list with no arguments and returns the service response as is.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryMemberShipList(): BaseResponse<List<MemberShipBean>> {
    return NetworkApi.service.queryMemberShipList()
}
