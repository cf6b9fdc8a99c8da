/*
 * Takes no arguments and suspends until NetworkApi.service returns a list of BirthdayBean entries.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BirthdayBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 生日特效
 */
suspend fun birthdayEffect(): BaseResponse<List<BirthdayBean>> {
    return NetworkApi.service.birthdayEffect()
}
