/*
 * Sends the caller-built map unchanged to NetworkApi.service.bindPhone, returning a BaseResponse
 * carrying BindPhoneBean.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindPhoneBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 绑定手机号
 */
suspend fun bindPhone(request: HashMap<String, Any>): BaseResponse<BindPhoneBean> {
    return NetworkApi.service.bindPhone(request)
}
