/*
 * Requests one page of Coupons for the given status and sort order.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Coupons
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getCouponList(
    pageIndex: Int,
    status: Int,
    sort: Int
): BaseResponse<Coupons> {
    // The page size is fixed at 20, so callers choose only the page, status and sort.
    return service.getCouponList(pageIndex, 20, status, sort)
}
