package com.valrevan.gps.listener

/** Cancel action of the navigation bar. */
typealias NaviCancelListener = () -> Unit
