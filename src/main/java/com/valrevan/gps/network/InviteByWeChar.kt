/*
 * Suspending NetworkApi extension that calls service.inviteByWeChar with no arguments and returns
 * its untyped BaseResponse.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.inviteByWeChar(): BaseResponse<Any> {
    return service.inviteByWeChar()
}
