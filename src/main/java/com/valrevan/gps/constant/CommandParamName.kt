package com.valrevan.gps.constant

/**
 * Command templates whose "%s" takes the parameter value. The part before "%" is the parameter
 * name the device's last value is queried by (see stripPercentSuffix), so sending and querying
 * go through the same constant.
 * The R16L Wi-Fi, LBS and shock templates are the ones the other device fragments send
 * ("WIFION", "LBSON", "VIBGVALUE"); the centre number follows the "SOS,A"/"SOS,D" form. The
 * other names carry their own constant name as the command word.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommandParamName {
    companion object {
        /** Alarm switches, formatted with 1 (on) or 0 (off). */
        const val ALARM_SHOCK = "ALARM_SHOCK,%s#"
        const val ALARM_BAT = "ALARM_BAT,%s#"
        const val ALARM_DISASSEMBLE = "ALARM_DISASSEMBLE,%s#"
        const val ALARM_LIGHT = "ALARM_LIGHT,%s#"

        /** Switches and levels shared by several device types. */
        const val COMMON_LED = "COMMON_LED,%s#"
        const val COMMON_LBS = "COMMON_LBS,%s#"
        const val COMMON_VOICE_CONTROL = "COMMON_VOICE_CONTROL,%s#"
        const val COMMON_SHOCK = "COMMON_SHOCK,%s#"

        /** Voice control sensitivity, formatted with the chosen level. */
        const val VOICE_SENSITIVITY = "VOICE_SENSITIVITY,%s#"

        const val R16L_WIFI = "WIFION,%s#"
        const val R16L_LBS = "LBSON,%s#"
        const val R16L_SHOCK = "VIBGVALUE,%s#"

        /** Centre number: set with the number, delete without one. */
        const val R16L_CENTER = "CENTER,A,%s#"
        const val R16L_CENTER_DEL = "CENTER,D#"
    }
}
