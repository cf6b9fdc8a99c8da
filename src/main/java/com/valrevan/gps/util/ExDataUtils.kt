package com.valrevan.gps.util

import com.valrevan.gps.constant.TextManger

/**
 * Reads a device status's exData, a list of "key=value" entries joined by ";"
 * (e.g. "power=85;v=12500;terminalChargingStatus=1").
 */
object ExDataUtils {

    /**
     * The value stored under key, or "" when exData is null or has no such entry.
     */
    @JvmStatic
    fun getValue(exData: String?, key: String): String {
        exData?.split(";")?.forEach { entry ->
            val index = entry.indexOf('=')
            if (index > 0 && entry.substring(0, index).trim() == key) return entry.substring(index + 1).trim()
        }
        return ""
    }

    fun getExValue(exData: String?, key: String): String = getValue(exData, key)

    fun getExDataValue(exData: String?, key: String): String = getValue(exData, key)

    /**
     * The name of a point type (TextManger.pointTypeDes), or defaultName when it has none.
     */
    fun formatPointType(pointType: Int, defaultName: String): String = TextManger.pointTypeDes[pointType] ?: defaultName
}
