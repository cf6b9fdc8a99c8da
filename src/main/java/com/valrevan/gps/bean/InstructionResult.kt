package com.valrevan.gps.bean

/**
 * @use 接口返回状态码结果
 */
data class InstructionResult(
    // 返回的状态码
    val resCode: Int,
    // 参数结果
    val paramValue: String = "",
    val paramKv: Any,
)
