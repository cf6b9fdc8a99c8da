/*
 * Builds a request map holding a report id and its agreement result, then submits it through the
 * service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * 提交报告的同意结果
 */
suspend fun agreeResult(reportId: String, agreeResult: Int): BaseResponse<String> {
    val pushData = HashMap<String, Any>()
    pushData["reportId"] = reportId
    pushData["agreeResult"] = agreeResult
    return NetworkApi.service.agreeResult(pushData)
}
