package com.valrevan.gps.listener

/** Clean (clear) action of the navigation bar. */
typealias NaviCleanListener = () -> Unit
