package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 数据总览
 */
@Parcelize
data class DataOverview(
    var driveCount: Int = 0,
    var driveMeter: Float = 0f,
    var driveSecond: Int = 0,//行驶时间 单位秒
    var endTime : String? = null,
    var index : String? = null,
    var startTime : String? = null
) : Parcelable
