package com.valrevan.gps.bean.request

import android.os.Parcelable
import com.valrevan.gps.persistence.AppSession
import kotlinx.android.parcel.Parcelize

/**
 * Title: 发送指令请求后台参数类
 */
@Parcelize
data class CommandRecordRequest(
    val pageIndex: Int = 1,
    val sendType: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val orderTypeList: List<Int>? = null,
    val stateList: List<Int>? = null,
    val pageSize: Int = 20,
    val carId: String = AppSession.getPreferenceDeviceId(),
) : Parcelable
