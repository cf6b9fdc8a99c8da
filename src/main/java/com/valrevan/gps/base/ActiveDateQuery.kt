package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils

suspend fun ActiveDateQuery(
    imei: String,
    startDate: String,
    endDate: String,
    vm: BaseApiViewModel
) {
    val params = HashMap<String, Any>()
    params["carId"] = imei
    // The start bound is pinned to 00:00:00 and the end bound to 23:59:59 of their day, then converted to UTC.
    params["startTime"] = DateUtils.toUtcString("$startDate 00:00:00")
    params["endTime"] = DateUtils.toUtcString("$endDate 23:59:59")
    vm.activeDateLiveData().value = NetworkApi.getActiveDate(params)
}
