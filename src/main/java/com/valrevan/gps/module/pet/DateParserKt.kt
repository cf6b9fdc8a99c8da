/*
 * Converts a timestamp string to a LocalDate in the device's default zone. It tries a UTC parse
 * through DateUtils, then an ISO-8601 date-time with an offset, then a leading yyyy-MM-dd part;
 * anything else gives null.
 */
package com.valrevan.gps.module.pet

import android.os.Build
import androidx.annotation.RequiresApi
import com.valrevan.gps.util.DateUtils
import java.time.LocalDate

/**
 * Forwards unchanged to parseLocalDate, so null or empty input gives null.
 */
fun parseLocalDateSafe(dateStr: String?): LocalDate? {
    return parseLocalDate(dateStr)
}
/**
 * 解析多种时间格式（ISO8601带Z / 带偏移 / 本地格式）
 */
@RequiresApi(Build.VERSION_CODES.O)
fun parseLocalDate(notificationTime: String?): LocalDate? {
    if (notificationTime.isNullOrEmpty()) return null

    // 先尝试 UTC 格式
    val utcDate = DateUtils.parseUtcDate(notificationTime)
    if (utcDate != null) {
        // The epoch millis are moved into the system zone, so a UTC instant near midnight can fall
        // on the neighbouring local day.
        val instant = java.time.Instant.ofEpochMilli(utcDate.time)
        return instant.atZone(java.time.ZoneId.systemDefault()).toLocalDate()
    }

    // 兜底：尝试本地特定格式
    return try {
        // 尝试 ISO8601 OffsetDateTime（带时区偏移的格式）
        java.time.OffsetDateTime.parse(notificationTime)
            .atZoneSameInstant(java.time.ZoneId.systemDefault())
            .toLocalDate()
    } catch (e: Exception) {
        try {
            // 尝试本地格式 "yyyy-MM-dd"
            val datePart = notificationTime.split(" ").firstOrNull() ?: return null
            java.time.LocalDate.parse(datePart, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } catch (e: Exception) {
            null
        }
    }
}
