package com.valrevan.gps.listener

/** Second right-hand action of the navigation bar. */
typealias NaviRight2Listener = () -> Unit
