/*
 * Takes no arguments and returns the BirthdayGif response from NetworkApi.service without
 * inspecting it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BirthdayGif
import com.valrevan.gps.network.base.BaseResponse

/**
 * 生日礼物图标
 */
suspend fun birthdayGiftIcon(): BaseResponse<BirthdayGif> {
    return NetworkApi.service.birthdayGiftIcon()
}
