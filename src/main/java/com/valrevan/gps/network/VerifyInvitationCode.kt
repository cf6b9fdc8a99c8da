/*
 * Sends the code to NetworkApi.service and returns its wrapped string reply, so callers must be in
 * a coroutine.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

// 验证邀请码
suspend fun verifyInvitationCode(invitationCode: String): BaseResponse<String> {

    return NetworkApi.service.verifyInvitationCode(invitationCode)
}
