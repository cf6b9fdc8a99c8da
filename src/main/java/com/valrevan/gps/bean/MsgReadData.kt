package com.valrevan.gps.bean

/**
 * Unread state of the two message tabs.
 */
data class MsgReadData(
    val alarmMsg: Boolean = false,
    val notificationMsg: Boolean = false,
)
