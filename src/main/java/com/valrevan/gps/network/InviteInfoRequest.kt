/*
 * Queries invite info by passing the caller-built request map straight to the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

/**
 * 查询邀请信息
 */
suspend fun inviteInfoRequest(request: HashMap<String, Any>): BaseResponse<InviteInfo> {
    return NetworkApi.service.getInviteInfo(request)
}
