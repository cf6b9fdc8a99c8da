/*
 * Integer result codes after sending a command: 1 to 4 describe the send step, 10 and 11 describe
 * the device's reply, and -1 means no reply was reported.
 */
package com.valrevan.gps.constant

/**
 * 发送指令后返回的 code
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommandCode {
    companion object {
        /**发送指令成功**/
        const val SEND_SUCCESS = 1

        /** 指令已下发，等待设备处理 **/
        const val SEND_FILE = 2

        /** 不支持此功能 **/
        const val NOT_SUPPORT = 3

        /** 系统繁忙，稍后重试 **/
        const val WAIT_RETRY = 4

        /** 接收指令成功 **/
        const val REPLY_SUCCESS = 10

        /** 接收指令失败 **/
        const val REPLY_FILE = 11

        /** 指令未上报 **/
        const val NO_REPLY = -1
    }
}
