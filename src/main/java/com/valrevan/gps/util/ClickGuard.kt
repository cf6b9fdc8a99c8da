package com.valrevan.gps.util

object ClickGuard {

    /**
     * True for a click less than 1 second after the last one passed (ThrottleGate).
     */
    fun isFastClick(): Boolean = ThrottleGate.isThrottled()
}
