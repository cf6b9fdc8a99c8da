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
        // Both bounds are midnight of their date before UTC conversion, so the end bound is the
        // start of endDate, not its end.
        params["startTime"] = DateUtils.toUtcString("$startDate 00:00:00")
        params["endTime"] = DateUtils.toUtcString("$endDate 00:00:00")
        model.sleepDataLiveData.value = NetworkApi.getSleepDate(params)
    }
}
