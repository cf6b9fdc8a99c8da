/*
 * Turns debug logging off entirely: isDebugEnabled returns false, so logDebug and both DebugLog
 * wrappers neither format nor log anything.
 */
package com.valrevan.gps.util

import android.util.Log
import java.util.Locale

/**
 * 检查是否启用调试日志，当前始终关闭
 */
fun isDebugEnabled(): Boolean {
    return false
}

/**
 * 格式化日志消息，没有参数时直接返回原文
 */
fun formatMessage(fmt: String, vararg args: Any?): String {
    if (args.isEmpty()) {
        // Without arguments the text is returned as is, so a stray '%' in a plain message is never
        // parsed as a format specifier.
        return fmt
    }
    return String.format(Locale.getDefault(), fmt, *args)
}

/**
 * 条件性调试日志 - 仅在启用调试日志时输出
 */
fun logDebug(tag: String, fmt: String, vararg args: Any?) {
    if (isDebugEnabled()) {
        // 仅在启用调试时才进行字符串格式化
        val message = formatMessage(fmt, *args)
        Log.d(tag, message)
    }
}

/**
 * The same conditional debug log, called as DebugLog.logDebug / DebugLog.d.
 */
object DebugLog {
    fun logDebug(tag: String, fmt: String, vararg args: Any?) = com.valrevan.gps.util.logDebug(tag, fmt, *args)

    fun d(tag: String, msg: String) = com.valrevan.gps.util.logDebug(tag, msg)
}
