package com.valrevan.gps.listener

/**
 * Button actions of the command views: 1 wait/confirm/cancel, 2 send/retry, 3 retry, 4 close,
 * 5 switch.
 */
fun interface CommandActionListener {
    fun onAction(action: Int)
}
