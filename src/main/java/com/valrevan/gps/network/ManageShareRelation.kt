/*
 * Suspending NetworkApi extension that passes the request map to service.manageShareRelation and
 * returns its response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.manageShareRelation(request: HashMap<String, Any>): BaseResponse<String> {
    return service.manageShareRelation(request)
}
