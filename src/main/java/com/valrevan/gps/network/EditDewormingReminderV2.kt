/*
 * Forwards the DewormingBean to the separate NetworkApi.service.editDewormingReminderV2 method,
 * returning its result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean

suspend fun editDewormingReminderV2(dewormingBean: DewormingBean) = NetworkApi.service.editDewormingReminderV2(dewormingBean)
