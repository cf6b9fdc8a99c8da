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
    // Both bounds are pinned to 00:00:00 of their day, then converted to UTC.
    params["startTime"] = DateUtils.toUtcString("$startDate 00:00:00")
    params["endTime"] = DateUtils.toUtcString("$endDate 00:00:00")
    vm.activeDateLiveData().value = NetworkApi.getActiveDate(params)
}
