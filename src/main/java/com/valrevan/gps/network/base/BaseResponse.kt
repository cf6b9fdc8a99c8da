/*
 * Reply envelope parsed by Gson, where ret or code equal to 1 marks success and data carries the
 * payload.
 */
package com.valrevan.gps.network.base

data class BaseResponse<T>(var ret: Int = 0,
                           var code: Int = -1,
                           var total: Int = 0,
                           var accOnCount: Int = 0,
                           val msg: String,
                           val data: T? = null)
