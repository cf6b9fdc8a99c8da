/*
 * Integer result codes. Most numbered errors are negative, while OK (200) and UNAUTHORIZED (401)
 * reuse HTTP status numbers and SUCCESS is 1. CUSTOM_FIRST and VALUE_IS_NULL start a 600 range.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode{
    companion object{
        const val JSON_ERROR = -1
        const val ERROR_1001 = -1001 //json解析错误
        const val ERROR_1002 = -1002 //token过期
        const val ERROR_1004 = -1004 //登录账号异常
        const val ERROR_4013 = -4013 //设备在别的手机绑定，请先解绑后再进行操作
        const val ERROR_4015 = -4015 //此设备已绑定，不可重复操作
        const val ERROR_4999 = -4999 //服务器异常
        /**
         * Positive, unlike every other numbered ERROR_ constant here.
         */
        const val ERROR_50112 = 50112
        const val ERROR_10003 = -10003 // 未找到该群
        const val ERROR_138 = -138 // 请先绑定邮箱
        const val UNAUTHORIZED = 401 // 未登录，重新登录
        const val OK = 200 // 正常状态
        const val SUCCESS = 1
        const val CUSTOM_FIRST = 600
        const val VALUE_IS_NULL = 601
    }
}
