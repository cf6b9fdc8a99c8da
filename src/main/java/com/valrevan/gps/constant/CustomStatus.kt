/*
 * Integer states for customised controls: 0 means not yet known, 1–2 and 3–4 are on/off pairs for
 * switch and defence, and 5 means real-time location.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class CustomStatus {
    companion object{
        /** 初始化 **/
        const val UNKNOWN = 0
        /** 开关开 **/
        const val SWITCH_ON = 1
        /** 开关关 **/
        const val SWITCH_OFF = 2
        /** 设防 **/
        const val DEFENCE_ON = 3
        /** 撤防 **/
        const val DEFENCE_OFF = 4
        /** 实时定位**/
        const val LOCATION_NOW = 5
    }
}
