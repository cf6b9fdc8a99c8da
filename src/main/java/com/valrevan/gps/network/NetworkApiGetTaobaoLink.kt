/*
 * Calls service.getTaobaoLink with no arguments and returns the wrapped TaobaoLink as received.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.TaobaoLink
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getTaobaoLink(): BaseResponse<TaobaoLink> =
    service.getTaobaoLink()
