package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils

import java.util.HashMap

class LoadSleepDataTask(
    private val carId: String,
    private val startDate: String,
    private val endDate: String,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["carId"] = carId
        // The start bound is 00:00:00 and the end bound 23:59:59 of their date before UTC conversion.
        params["startTime"] = DateUtils.toUtcString("$startDate 00:00:00")
        params["endTime"] = DateUtils.toUtcString("$endDate 23:59:59")
        model.sleepDataLiveData.value = NetworkApi.getSleepDate(params)
    }
}
