package com.valrevan.gps.listener

/** First right-hand action of the navigation bar. */
fun interface NaviRight1Listener {
    fun onClick()
}
