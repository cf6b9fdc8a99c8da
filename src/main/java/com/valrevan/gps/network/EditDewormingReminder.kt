/*
 * Forwards the DewormingBean to NetworkApi.service.editDewormingReminder and returns that suspend
 * call's result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean

suspend fun editDewormingReminder(dewormingBean: DewormingBean) = NetworkApi.service.editDewormingReminder(dewormingBean)
