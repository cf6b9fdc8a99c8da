package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * A request that threw, as a failed reply (ret 0, code -1) carrying the exception's message, so
 * getResult reports it like any other failure.
 */
fun <T> Exception.apiException(): BaseResponse<T> = BaseResponse(msg = message ?: toString())
