/*
 * Describes a history track query over a start and end time that can be passed as a Parcelable.
 */
package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

/**
 * Omitted pointTypes, filter, mapType and deviceId are read from AppSession at construction.
 */
@Parcelize
data class HistoryRequest(
    /*开始时间*/
    var startTime: String,
    /*结束时间*/
    var endTime: String,
    /*点类型*/
    var pointTypes: List<Int> = AppSession.isTracking(),
    /*轨迹过滤*/
    var filter: Boolean = AppSession.getAddress(),
    /*省略点*/
    var interval: Int,
    /*地图类型*/
    var mapType: Int = AppSession.isOnline(),
    /*设备ID*/
    var deviceId: String = AppSession.getPreferenceDeviceId(),
    var sceneType: Int//行程类型
) : Parcelable
