/*
 * Passes the coupon type and user id to the service and returns its CouponBean list response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getCoupons(type: Int, userId: String): BaseResponse<List<CouponBean>> {
    return service.getCoupons(type, userId)
}
