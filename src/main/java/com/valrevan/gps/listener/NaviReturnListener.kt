package com.valrevan.gps.listener

/**
 * Return (back) action of the navigation bar.
 */
fun interface NaviReturnListener {
    fun onReturn()
}
