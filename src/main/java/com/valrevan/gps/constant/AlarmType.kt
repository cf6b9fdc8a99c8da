/*
 * Integer alarm type codes held in the companion of a source-retained annotation. The values are
 * not contiguous, so code must compare against the constants rather than loop over a range.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class AlarmType{
    companion object{
        /** SOS报警 **/
        const val ALARM_MASTER = 0

        /** 超速报警 **/
        const val OVER_SPEED_ALARM = 1

        /** 电子围栏报警 **/
        const val ELECTRIC_FENCE = 2

        /** ACC开报警 **/
        const val ACC_FIRES = 3

        /** ACC关报警 **/
        const val ACC_FLAME_OUT = 4

        /**静止阀值报警**/
        const val STATIC_THRESHOLD = 8

        /**离线报警**/
        const val OFFLINE_ALARM = 9

        /**疲劳驾驶**/
        const val FATIGUE_DRIVE = 10

        const val POWER_OFF = 13
        const val SHOCK = 14

        const val IDLE_SPEED = 20
        const val LOW_BATTERY = 21
        /**
         * The only negative alarm code, so it cannot collide with the non-negative codes above.
         */
        const val DISASSEMBLE = -3

    }
}
