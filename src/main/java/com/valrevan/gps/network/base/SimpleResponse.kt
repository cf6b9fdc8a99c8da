package com.valrevan.gps.network.base

/**
 * A BaseResponse body read without its data, for BaseResponse<Void> results.
 */
data class SimpleResponse(var ret: Int = 0,
                          var code: Int = -1,
                          var total: Int = 0,
                          var accOnCount: Int = 0,
                          val msg: String? = null) {

    fun toLzyResponse(): BaseResponse<Void> = BaseResponse(ret, code, total, accOnCount, msg ?: "", null)
}
