/*
 * Fetches the list of base packages by delegating straight to the service call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryBasePackage(): BaseResponse<List<PackageBean>> {
    return service.queryBasePackage()
}
