/*
 * Integer vehicle states: the negative values mark devices not in service, 0 is offline, 1 to 5
 * are online variants and 6 is not located. ColorManger keys its icon maps on these values.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class CarStatus{
    companion object{
        /** 未激活 **/
        const val NOT_ACTIVATED = -1
        /** 过期 **/
        const val EXPIRE = -2
        /** 离线 **/
        const val OFFLINE = 0
        /** 在线 **/
        const val ONLINE = 1
        /** 在线运动 **/
        const val ONLINE_MOVING = 2
        /** 在线静止 **/
        const val ONLINE_STATIC = 3
        /** 在线超速 **/
        const val ONLINE_SPEEDING = 4
        /** 在线怠速 **/
        const val ONLINE_IDLE_SPEED = 5
        /** 未定位 **/
        const val NOT_LOCATION = 6

    }
}
