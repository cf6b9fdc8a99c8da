/*
 * Integer identifiers for device commands, running from 1 to 47 without gaps. Setting commands
 * often have separate query codes, for example SHOCK 19 with QUERY_SHOCK 26, and SOS_ALARM 31 with
 * QUERY_SOS_ALARM 32. Switch-like features are split into separate on and off codes, such as
 * REMOTE_ON 13 and REMOTE_OFF 14.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class CommandType {
    companion object {
        const val WORK_MODE = 1 // 工作模式设置
        const val SOS_NUM = 2 // 号码设置
        const val REBOOT = 3 // 重启设备
        const val RECOVERY = 4 // 恢复出厂
        const val LOCATION = 5
        const val QUERY_LATITUDE = 6
        const val QUERY_PARAMS = 7
        const val QUERY_STATUS = 8

        const val QUERY_GPRS = 9
        const val QUERY_VERSION = 10

        const val CENTER_NUM = 11 // 中心号码设置
        const val GASOLINE_CONTROL = 12 // 断油电方式控制
        const val REMOTE_ON = 13
        const val REMOTE_OFF = 14
        const val GASOLINE_ON = 15
        const val GASOLINE_OFF = 16
        const val LBS = 17  // 查询lbs
        const val LED = 18  // 闪灯设置
        /**
         * Shares its name with AlarmType.SHOCK (14) but belongs to a separate numbering, so the
         * two must not be mixed.
         */
        const val SHOCK = 19 // 震动设置
        const val VOICE_CONTROL = 20  // 语音监听设置
        const val ICCID = 21  // 查询ICCID号
        const val ALARM_ON = 22  // 布防
        const val ALARM_OFF = 23  // 撤防
        const val WIFI = 24
        const val LOCATION_TYPE = 25
        const val QUERY_SHOCK = 26
        const val QUERY_SOS = 27
        const val QUERY_LOCATION = 28
        const val QUERY_REMOTE = 29
        const val TIMING_SWITCH = 30
        const val SOS_ALARM = 31
        const val QUERY_SOS_ALARM = 32
        const val QUERY_TIMING_SWITCH = 33
        const val TTS = 34
        const val CALL = 35
        const val QUERY_CALL = 36
        const val QUERY_PERSISTENT_VOICE = 37
        const val QUERY_CONTROL_VOICE = 38
        const val RECORD = 39
        /**
         * Separate from REMOTE_ON (13) and REMOTE_OFF (14).
         */
        const val REMOTE = 40 // 远程开锁

        const val DEFENCE = 41
        const val UPDATE = 42
        const val OTA = 43
        const val LOOK_PET = 44
        const val LED_SEARCH = 45
        const val SOUND_SEARCH = 46
        const val FIRMWARE_VERSION = 47
    }
}
