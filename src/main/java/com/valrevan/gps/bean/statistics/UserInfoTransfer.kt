/*
 * Mutable record of string fields, each defaulting to empty, with no Parcelable support.
 */
package com.valrevan.gps.bean.statistics

data class UserInfoTransfer(
    var userId: String = "",
    var name: String = "",
    var carName: String = "",
    var allCount: String = "",
    var underCount: String = "",
    var startTime: String = "",
    var endTime: String = ""
)
